/*
 * Adds the scroll listener to the card's view tree observer when the watched view attaches to a
 * window. Detach events are ignored.
 */
package app.dialog.adddocument

import android.view.View
import android.view.ViewTreeObserver
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard

class ScrollListenerAttacher(
    private val attachedView: View,
    private val card: LocoConstraintLayoutCard,
    private val listener: ViewTreeObserver.OnScrollChangedListener,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Unregistering first makes this act on one attach only.
        attachedView.removeOnAttachStateChangeListener(this)
        card.viewTreeObserver?.addOnScrollChangedListener(listener)
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
