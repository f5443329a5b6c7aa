/*
 * Bus event for fleet submissions; SUCCESS and FAILURE are the message strings for the two
 * outcomes.
 */
package app.fleet.events

import com.ixlevio.common.eventbus.BaseEvent

class FleetEventMessage : BaseEvent {
    constructor(message: String) : super(message)

    constructor(message: String, `object`: Any?) : super(message, `object`)

    companion object {
        const val SUCCESS = "fleet_submit_success"
        const val FAILURE = "fleet_submit_failure"
    }
}
