/*
 * Each method forwards to a single call on the view, the context or an extension, and none keeps
 * any state between calls.
 */
package app.helpers

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.tint.hide
import app.ui.tint.show
import extensions.toTextRequestBody
import okhttp3.RequestBody

/**
 * View helpers for callers that use static calls, Java ones among them.
 */
object ViewUtils {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    /**
     * Hidden views are GONE when [gone] is true, else INVISIBLE.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, gone: Boolean) {
        // visible wins over gone: (false, false) gives INVISIBLE and keeps the view's space, while
        // (false, true) gives GONE.
        view.visibility = if (visible) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
    }

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    fun getString(context: Context, @StringRes resId: Int): String = context.getString(resId)

    @JvmStatic
    fun toRequestBody(value: String): RequestBody = value.toTextRequestBody()

    @JvmStatic
    fun tintCursor(view: TextView, color: Int) {
        // A view with no cursor drawable is left as it is.
        view.textCursorDrawable?.setTint(color)
    }

    @JvmStatic
    fun tintHandle(view: TextView, color: Int) {
        // The middle, left and right handles are tinted alike, and any of them that is null is
        // skipped.
        view.textSelectHandle?.setTint(color)
        view.textSelectHandleLeft?.setTint(color)
        view.textSelectHandleRight?.setTint(color)
    }
}
