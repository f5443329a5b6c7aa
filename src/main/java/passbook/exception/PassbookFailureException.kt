/*
 * BaseEvent carrying a message, with data defaulting to null when omitted.
 */
package passbook.exception

import com.ixlevio.common.eventbus.BaseEvent

class PassbookFailureException(message: String, data: Any? = null) : BaseEvent(message, data) {
  companion object
}
