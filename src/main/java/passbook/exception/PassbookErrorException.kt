package passbook.exception

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Event whose second value is passed to BaseEvent as its payload.
 */
class PassbookErrorException(message: String, controller: Any?) : BaseEvent(message, controller) {
  companion object
}
