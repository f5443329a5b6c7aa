package com.ixlevio.common.base

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragment whose dialog comes from createDialog in the theme of getThemeResId;
 * applyWindowStyle styles its window once it is shown.
 */
abstract class BaseDialogFragment : DialogFragment() {

    open fun getThemeResId(): Int = 0

    open fun createDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), getThemeResId())

    open fun applyWindowStyle() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog(savedInstanceState)

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }
}
