/*
 * Wraps the system InputMethodManager: setupKeyboard sets the window to resize for the keyboard,
 * then focuses the view and asks for the keyboard, while hideKeyboard closes it by the view's
 * window token.
 */
package app.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/** Showing and hiding the soft keyboard. */
object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(view: View?, context: Context?) {
        // A null context, or one that gives no input method service, returns without doing
        // anything.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        view?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    @JvmStatic
    fun focusAndShowKeyboard(context: Context?, view: View?) {
        view ?: return
        // Focus comes first, since showSoftInput works on the focused view.
        view.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun setupKeyboard(activity: Activity?, view: View?) {
        activity?.window?.let { setAdjustResize(it) }
        focusAndShowKeyboard(activity, view)
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun setAdjustResize(window: Window?) {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
