/*
 * Builds analytics EventParams for notification events, stamping each one with the campaign name
 * and the current time in epoch milliseconds as text.
 */
package com.ixlevio.notification

import app.analytics.EventParams

object NotificationDataUtil {

    fun getBundleForNotificationEvent(
        campaignName: String?,
        failureReason: String? = null
    ): EventParams {
        val params = EventParams()
        params.putString("campaign_name", campaignName)
        params.putString("ts", System.currentTimeMillis().toString())
        // failure_reason is added only when one is given, so a call without it omits that key.
        failureReason?.let { params.putString("failure_reason", it) }
        return params
    }
}
