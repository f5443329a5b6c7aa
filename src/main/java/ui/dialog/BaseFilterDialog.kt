/*
 * Base for filter-style dialogs whose subclasses supply the content view, cancelability and a
 * full-screen flag. onCreateDialog wraps the content view in a titleless plain Dialog;
 * onActivityCreated later reshapes its window and applies cancelability, so those settings win
 * over the ones set at creation.
 */
package ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.helpers.DimensionUtils
import app.ui.tint.hideWindowStatusBar
import com.ixlevio.R

abstract class BaseFilterDialog : DialogFragment() {

    var filterDialog: Dialog? = null
        private set

    open fun isCancellable(): Boolean = true
    /**
     * Subclasses that keep the default createContentView need to override this, since 0 names no
     * layout resource.
     */
    open fun getLayoutResId(): Int = 0
    open fun isFullScreen(): Boolean = false

    open fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    // 5 percent of the screen width
    fun getHorizontalMargin(): Int {
        // Integer division drops the remainder first: a 1080 px wide screen gives 10 per percent
        // and a 50 px margin, and a 1079 px screen gives the same.
        val marginPercent = 5
        val onePercentWidth = DimensionUtils.getScreenWidth(context) / 100
        return marginPercent * onePercentWidth
    }

    @SuppressLint("InflateParams")
    open fun createContentView(): View? {
        val activity = activity
        val inflater = activity?.layoutInflater
        // The throwaway LinearLayout only supplies layout params for the inflated root, which is
        // not attached to it; with no activity this returns null, and the !! in onCreateDialog
        // then throws.
        return inflater?.inflate(getLayoutResId(), LinearLayout(activity), false)
    }

    fun applyHorizontalMargins(layout: ConstraintLayout) {
        // The cast throws unless the layout's params are ConstraintLayout params; the margins are
        // changed in place on that same object.
        val lp = layout.layoutParams as ConstraintLayout.LayoutParams
        lp.setMargins(getHorizontalMargin(), lp.topMargin, getHorizontalMargin(), lp.bottomMargin)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                if (isFullScreen()) {
                    with(window) {
                        clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        hideWindowStatusBar(this)
                        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                    }
                } else {
                    window.run {
                        attributes.windowAnimations = R.style.DialogWindowAnimation
                        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
            // This runs after onCreateDialog, so it replaces the setCanceledOnTouchOutside(false)
            // set there.
            dialog.setCancelable(isCancellable())
            dialog.setCanceledOnTouchOutside(isCancellable())
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val view = createContentView()!!
        val context = view.context
        filterDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setContentView(view)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        return filterDialog as Dialog
    }
}
