/*
 * Event-bus event for subscription list loading, failure and refresh, carrying a message string
 * and an optional payload.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.ixlevio.common.eventbus.BaseEvent

class SubscriptionListEvents : BaseEvent {

    constructor(message: String, data: Any?) : super(message, data)
    /**
     * Message-only form, for events that carry no payload.
     */
    constructor(message: String) : super(message)

    companion object {
        const val SUBSCRIPTIONS_LIST_RECEIVED_SUCCESS = "subscriptions_list_received_success"
        const val SUBSCRIPTIONS_LIST_RECEIVE_FAILED = "subscriptions_list_received_failed"
        const val REFRESH_SUBSCRIPTIONS_LIST = "refresh_subscriptions_list"
    }
}
