/*
 * A device event that hands its message and data unchanged to BaseEvent.
 */
package device

import com.ixlevio.common.eventbus.BaseEvent

class DeviceEvent(message: String, data: Any?): BaseEvent(message, data) {
    companion object
}
