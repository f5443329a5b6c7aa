package app.ui.tint

import android.view.View
import androidx.appcompat.app.AppCompatActivity

// The same helpers in the form many callers use, with the receiver passed as the first argument.
fun hide(view: View?) { view?.hide() }
fun show(view: View?) { view?.show() }
fun invisible(view: View?) { view?.invisible() }
fun applyVisibility(view: View?, allowed: Boolean, hideOnDisallowed: Boolean = true) {
    view?.applyVisibility(allowed, hideOnDisallowed)
}
fun registerToBus(subscriber: Any) = subscriber.registerToBus()
fun unregisterFromBus(subscriber: Any) = subscriber.unregisterFromBus()
fun setActionBarBackground(activity: AppCompatActivity?) = activity.setActionBarBackground()
fun setEnabledWithListener(view: View, enabled: Boolean, clickListener: View.OnClickListener?) =
    view.setEnabledWithListener(enabled, clickListener)
fun toUpperLocale(text: String) = text.toUpperLocale()
