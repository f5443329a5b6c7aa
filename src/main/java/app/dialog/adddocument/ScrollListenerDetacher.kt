/*
 * When the watched view detaches from its window, removes the scroll listener from the card's view
 * tree observer and unregisters itself, so it acts once; attach events are ignored.
 */
package app.dialog.adddocument

import android.view.View
import android.view.ViewTreeObserver
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard

class ScrollListenerDetacher(
    private val attachedView: View,
    private val card: LocoConstraintLayoutCard,
    private val listener: ViewTreeObserver.OnScrollChangedListener,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        card.viewTreeObserver?.removeOnScrollChangedListener(listener)
    }
}
