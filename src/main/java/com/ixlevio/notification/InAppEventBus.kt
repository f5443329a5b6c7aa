/*
 * Defines a card-manager notifier event with a message and an optional payload, plus two message
 * strings for dashboard campaigns being received or declined.
 */
package com.ixlevio.notification

import com.ixlevio.common.events.CardManagerNotifierEvent

class InAppEventBus : CardManagerNotifierEvent {
    companion object {
        const val DASHBOARD_CAMPAIGN_RECEIVED = "dashboard_campaign_received"

        const val DASHBOARD_CAMPAIGN_DECLINED = "dashboard_campaign_declined"
    }

    constructor(message: String, `object`: Any?) : super(message, `object`)
    constructor(message: String) : super(message)
}
