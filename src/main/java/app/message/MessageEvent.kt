/*
 * Event-bus event carrying a message string and, optionally, any payload object.
 */
package app.message

import com.ixlevio.common.eventbus.BaseEvent

class MessageEvent : BaseEvent {
    constructor(message: String) : super(message)

    constructor(message: String, payload: Any?) : super(message, payload)

    companion object Constants
}
