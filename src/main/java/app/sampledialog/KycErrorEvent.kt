/*
 * An event that carries a message string, passed unchanged to BaseEvent.
 */
package app.sampledialog

import com.ixlevio.common.eventbus.BaseEvent

class KycErrorEvent(message: String) : BaseEvent(message) {
    companion object
}
