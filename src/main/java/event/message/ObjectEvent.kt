/*
 * Carries a message string and payload through the event-bus base class.
 */
package event.message

import com.ixlevio.common.eventbus.BaseEvent

class ObjectEvent : BaseEvent {

    constructor(message: String, data: Any) : super(message, data)

    companion object
}
