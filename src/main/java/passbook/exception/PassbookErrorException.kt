/*
 * BaseEvent carrying a message and data, both required at construction.
 */
package passbook.exception

import com.ixlevio.common.eventbus.BaseEvent

class PassbookErrorException(message: String, data: Any?) : BaseEvent(message, data) {
  companion object
}
