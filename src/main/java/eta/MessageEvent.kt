/*
 * Event type that hands a message and optional payload straight to BaseEvent.
 */
package eta

import com.ixlevio.common.eventbus.BaseEvent

class MessageEvent(message: String, data: Any?) : BaseEvent(message, data) {
    companion object
}
