/*
 * Dashboard bus event; both constructors pass a message and an optional object to BaseEvent.
 */
package app.dashboard.events

import com.ixlevio.common.eventbus.BaseEvent

class DashboardEventMessage : BaseEvent {
    constructor(message: String) : super(message)

    constructor(message: String, `object`: Any?) : super(message, `object`)

    companion object
}
