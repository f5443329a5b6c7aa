/*
 * Error event type that passes its message and optional data straight to BaseEvent.
 */
package ui

import com.ixlevio.common.eventbus.BaseEvent

class ErrorEvent(message: String, data: Any?) : BaseEvent(message, data) {

    companion object{}
}
