/*
 * Describes one alert subscription from JSON; property names differ from their JSON keys, so
 * renaming one means editing its SerializedName.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("id")
    val subscriptionId: Long? = null,
    @SerializedName("kind")
    val alertKind: String? = null,
    @SerializedName("alert_name")
    val alertName: String? = null,
    @SerializedName("details")
    val alertDetails: String? = null,
    @SerializedName("notification_topics")
    val alertNotificationTopic: AlertNotificationTopic? = null,
    @SerializedName("alert_id")
    val alertId: Long?=null


)
