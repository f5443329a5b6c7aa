/*
 * A bus event that carries a message string and an optional payload of any type.
 */
package movement.list

import com.ixlevio.common.eventbus.BaseEvent

class MovementReportEvent(message:String,data : Any?) : BaseEvent(message,data) {
    companion object {
        /**
         * The message used when a movement row is tapped.
         */
        const val INDIVIDUAL_MOVEMENT_SELECTED = "individual_movement_selected"
    }
}
