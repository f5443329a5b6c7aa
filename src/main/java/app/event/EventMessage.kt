/*
 * Bus event carrying a message; null is stored as empty text.
 */
package app.event

import com.ixlevio.common.eventbus.BaseEvent

class EventMessage(message: String?) : BaseEvent(message.orEmpty()) {

    companion object
}
