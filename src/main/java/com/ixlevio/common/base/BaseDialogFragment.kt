package com.ixlevio.common.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragment whose dialog comes from createDialog in the theme of getThemeResId and whose
 * content is the layout of getLayoutId, when it names one; applyWindowStyle styles its window once
 * it is shown.
 */
abstract class BaseDialogFragment : DialogFragment() {

    open fun getThemeResId(): Int = 0

    open fun createDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), getThemeResId())

    open fun applyWindowStyle() {}

    open fun getLayoutId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (getLayoutId() != 0) inflater.inflate(getLayoutId(), container, false)
        else super.onCreateView(inflater, container, savedInstanceState)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog(savedInstanceState)

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }
}
