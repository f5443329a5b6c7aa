/*
 * Carries one subscription payload that Gson fills from JSON: form field definitions, subscription
 * notifications and the SMS flag.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
import notification.model.Notification

/**
 * Each field defaults to null, so keys missing from the JSON stay null.
 */
data class SubscriptionData(

    @SerializedName("form_fields")
    var alertConfig: List<SubscriptionFieldsModel>? = null,

    @SerializedName("subscription_notifications")
    var subscriptionNotification: ArrayList<Notification>? = null,

    @SerializedName("sms_enabled")
    var smsEnabled: Boolean? = null
)
