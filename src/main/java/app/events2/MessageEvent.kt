/*
 * Event that carries only a message string, passed to BaseEvent.
 */
package app.events2

import com.ixlevio.common.eventbus.BaseEvent

class MessageEvent(message: String) : BaseEvent(message) {
    companion object
}
