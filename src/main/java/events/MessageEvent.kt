/*
 * Defines an event that hands a message and optional data to BaseEvent.
 */
package events

import com.ixlevio.common.eventbus.BaseEvent

class MessageEvent : BaseEvent {
 constructor(message: String, data: Any?) : super(message, data)

 companion object
}
