/*
 * Drives a bottom sheet's state from bus messages and reports its state back on the same bus.
 * Construction sets up the sheet behavior and registers the controller, so release must be called
 * to unregister it. An "expand_bottomsheet" or "collapse_bottomsheet" message changes the state.
 * The nested callback then turns a collapsed state into a "show_add_button" event and an expanded
 * state into a "hide_add_button" event.
 */
package geofence.edit

import android.view.View
import android.widget.LinearLayout
import app.helpers.DimenUtils
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import geofence.GeofenceEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BottomSheetController(private val bottomSheet: LinearLayout) {
    /**
     * Fixed peek height of 230 dp, converted to pixels once at construction.
     */
    private val peekHeight: Int = DimenUtils.dpToPx(230f)
    private lateinit var bottomSheetBehavior: com.ixlevio.common.widget.ImprovedBottomSheetBehavior<LinearLayout>

    init {
        setupBehavior()
        registerToBus(this)
    }

    private fun setupBehavior() {
        bottomSheetBehavior = com.ixlevio.common.widget.ImprovedBottomSheetBehavior.from(bottomSheet)
        // The peek height is set from a posted runnable, so it is applied after the current work
        // on the sheet's thread rather than during construction.
        bottomSheet.post { applyPeekHeight() }
        bottomSheetBehavior.setBottomSheetCallback(BottomSheetStateCallback())
    }

    private fun applyPeekHeight() {
        bottomSheetBehavior.peekHeight = peekHeight
    }

    fun release() {
        unregisterFromBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(geofenceEvent: GeofenceEvent) {
        val msg = geofenceEvent.message
        // Other messages are ignored.
        if (msg == "expand_bottomsheet") {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else if (msg == "collapse_bottomsheet") {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    class BottomSheetStateCallback : com.ixlevio.common.widget.ImprovedBottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the collapsed and expanded states post events; dragging, settling and any other
            // state are ignored.
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> EventBus.getDefault()
                    .post(
                        GeofenceEvent("show_add_button")
                    )
                BottomSheetBehavior.STATE_EXPANDED -> EventBus.getDefault()
                    .post(
                        GeofenceEvent("hide_add_button")
                    )
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // no-op
        }
    }
}
