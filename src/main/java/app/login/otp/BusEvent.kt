/*
 * Bus event that carries a message key and an optional payload.
 */
package app.login.otp

import com.ixlevio.common.eventbus.BaseEvent

class BusEvent : BaseEvent {

    companion object {}

    constructor(message: String) : super(message)

    constructor(message: String, data: Any?) : super(message, data)
}
