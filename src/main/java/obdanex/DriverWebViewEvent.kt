/*
 * Event carrying a message string and an optional payload between the presenter and its activity.
 */
package obdanex

import com.ixlevio.common.eventbus.BaseEvent

class DriverWebViewEvent : BaseEvent {
    constructor(message: String) : super(message)

    constructor(message: String, `object`: Any) : super(message, `object`)

    companion object
}
