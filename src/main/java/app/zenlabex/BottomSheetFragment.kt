/*
 * Makes a dialog bottom sheet open fully expanded with swiping turned off, using a white
 * background and a window that resizes for the keyboard. After the view is created, setup is
 * posted with a 500 ms delay, by which time the view should sit inside the sheet's
 * CoordinatorLayout parent. Setup then swaps in a LockableBottomSheetBehavior.
 */
package app.zenlabex

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.R
import com.ixlevio.common.base.LockableBottomSheetBehavior
import app.helpers.KeyboardUtils

abstract class BottomSheetFragment : BottomSheetDialogFragment() {

    private fun scheduleSheetSetup() {
        view?.postDelayed({ configureBottomSheet() }, 500)
    }

    private fun configureBottomSheet() {
        // Requires the parent's layout params to be CoordinatorLayout.LayoutParams; if the view
        // has no parent yet, nothing happens.
        view?.parent?.let { parent ->
            (parent as View).layoutParams?.let { lp ->
                (lp as CoordinatorLayout.LayoutParams).behavior = LockableBottomSheetBehavior<View>()
            }
            // The sheet opens fully expanded with swiping turned off, so it can only be closed
            // from code; the new behavior places it at its next layout.
            BottomSheetBehavior.from(view?.parent as View).apply {
                // The cast below holds because the behavior was just replaced.
                state = BottomSheetBehavior.STATE_EXPANDED
                (this as LockableBottomSheetBehavior<View>).setSwipeEnabled(false)
            }
            parent.requestLayout()
        }
    }

    private fun setBackgroundRes(@DrawableRes bgRes: Int) {
        // Returns early when a view exists but the fragment has no context.
        if (view != null && context == null) return
        requireView().background = ContextCompat.getDrawable(requireContext(), bgRes)
    }

    override fun applyWindowStyle() {
        dialog?.window?.apply { KeyboardUtils.setAdjustResize(this) }

        setBackgroundRes(R.drawable.bg_savings_calculator_white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scheduleSheetSetup()
    }

}
