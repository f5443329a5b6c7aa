/*
 * Gson model of a reply carrying a success flag and one SubscriptionData under "data".
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class SubscriptionResponseDataModel(
    @SerializedName("success")
    val isSuccess: Boolean? = null,
    @SerializedName("data")
    var subscriptionData: SubscriptionData? = null

)
