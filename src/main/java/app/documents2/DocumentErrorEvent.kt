/*
 * Event-bus event carrying only a message string.
 */
package app.documents2

import com.ixlevio.common.eventbus.BaseEvent

class DocumentErrorEvent(message: String) : BaseEvent(message) {
    companion object {
    }
}
