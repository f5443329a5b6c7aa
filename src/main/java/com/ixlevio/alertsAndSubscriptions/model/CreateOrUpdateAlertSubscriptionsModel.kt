/*
 * Wraps the alert subscriptions under the "alert_subscriptions" key, with the list null by
 * default.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class CreateOrUpdateAlertSubscriptionsModel(
    @SerializedName("alert_subscriptions")
    val alertSubscriptions: ArrayList<AlertSubscriptions>? = null
)
