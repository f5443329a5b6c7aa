package app.zenlabex

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlevio.R
import com.ixlevio.common.base.BaseDialogFragment

/**
 * Base class that makes every subclass show in a BottomSheetDialog using the white bottom sheet
 * theme.
 */
abstract class BottomSheetDialogFragment : BaseDialogFragment() {
    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), getThemeResId())
    }

    override fun getThemeResId(): Int {
        return R.style.BottomSheetDialogThemeWhite
    }

}
