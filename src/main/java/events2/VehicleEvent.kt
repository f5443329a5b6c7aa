/*
 * A BaseEvent that carries a message and an arbitrary payload object.
 */
package events2

import com.ixlevio.common.eventbus.BaseEvent

class VehicleEvent(message: String, `object`: Any) : BaseEvent(message, `object`){
    companion object
}
