package movement.report

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapToStartSmoothScroller internal constructor(context: Context) :
    LinearSmoothScroller(context) {
    /**
     * Always returns SNAP_TO_START in place of the base class value.
     */
    override fun getVerticalSnapPreference(): Int {

        return SNAP_TO_START
    }
}
