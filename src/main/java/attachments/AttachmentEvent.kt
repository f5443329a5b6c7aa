/*
 * Carries a message string as an event for the common event bus.
 */
package attachments

import com.ixlevio.common.eventbus.BaseEvent

class AttachmentEvent(message: String) : BaseEvent(message) {
    companion object
}
