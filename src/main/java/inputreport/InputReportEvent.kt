/*
 * Carries a message and an optional payload through BaseEvent's constructor.
 */
package inputreport

import com.ixlevio.common.eventbus.BaseEvent

class InputReportEvent(message: String, data: Any?) : BaseEvent(message, data) {
    companion object
}
