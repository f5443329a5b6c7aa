/*
 * Event built from a message and optional payload through the matching BaseEvent constructor; its
 * constant names the alert deep-link message.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.ixlevio.common.eventbus.BaseEvent

class AlertDeepLinkEvents : BaseEvent {
    constructor(message: String) : super(message)
    constructor(message: String, eventData: Any?) : super(message, eventData)

    companion object{
        const val ALERT_DEEPLINK_RECEIVED = "alert_deeplink_received"
    }
}
