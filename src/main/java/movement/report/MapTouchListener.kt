/*
 * On each touch-down, closes the location fragment's map options when that fragment is set; every
 * call, even with a null event, returns true.
 */
package movement.report

import android.view.MotionEvent
import com.ixlevio.common.widget.TouchSupportMapFragment

class MapTouchListener internal constructor(private val fragment: MovementReportFragment) :
    TouchSupportMapFragment.TouchInterceptor {
    override fun onTouch(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                fragment.locationFragment?.closeMapOptions()
            }

        }
        return true
    }
}
