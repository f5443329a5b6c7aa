package passbook.exception

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Event carrying a failure message; the payload defaults to null.
 */
class PassbookFailureException(message: String, o: Any? = null) : BaseEvent(message, o) {
  companion object
}
