package app.zenlabex

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlevio.R
import com.ixlevio.common.base.BaseDialogFragment

/**
 * Base class that makes every subclass show in a BottomSheetDialog using the white bottom sheet
 * theme. A subclass that inflates its own content may hand it over with setView; until the
 * fragment owns its view, that view is the fragment's view.
 */
abstract class BottomSheetDialogFragment : BaseDialogFragment() {
    private var sheetView: View? = null

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), getThemeResId())
    }

    override fun getThemeResId(): Int {
        return R.style.BottomSheetDialogThemeWhite
    }

    fun setView(view: View) {
        sheetView = view
    }

    override fun getView(): View? = super.getView() ?: sheetView

}
