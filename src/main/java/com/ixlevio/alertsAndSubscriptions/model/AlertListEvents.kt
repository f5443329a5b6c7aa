/*
 * Defines a BaseEvent subtype built from a message with optional data, plus message constants for
 * alert list and filter outcomes.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.ixlevio.common.eventbus.BaseEvent

class AlertListEvents : BaseEvent {
    constructor(message: String) : super(message)

    /**
     * The data argument may be null.
     */
    constructor(message: String, data: Any?) : super(message, data)

    /**
     * Compile-time string constants usable as the message argument to either constructor.
     */
    companion object {
        const val ALERTS_LIST_RECEIVE_FAILED        = "alert_list_received_failed"
        const val ALERTS_FILTER_RECEIVE_FAILED      = "alert_filters_received_failed"
        const val ALERTS_DETAIL_LIST_RECEIVED       = "alert_detail_list_received"
    }
}
