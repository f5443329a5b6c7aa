/*
 * Event built on BaseEvent that carries a message, optional data and, only through the
 * three-argument constructor, a passbook type that outside code can read but not set.
 */
package passbook.exception

import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.vehicle1.passbook.PassbookController

class PassbookActionException : BaseEvent {
  var controller: PassbookController.PassbookType? = null
    private set

  constructor(message: String) : super(message)
  constructor(message: String, data: Any?) : super(message, data)
  constructor(message: String, controller: PassbookController.PassbookType?, data: Any?) : super(
    message, data
  ) {
    this.controller = controller
  }

  companion object
}
