/*
 * Gson model of the subscription list reply, holding a success flag, the subscriptions under
 * "data" and a total count.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class SubscriptionListResponseModel(
    @SerializedName("success")
    val isSuccess: Boolean? = null,

    @SerializedName("data")
    val subscriptionList: List<Subscription>? = null,
    @SerializedName("total_count")
    val totalSubscriptionCount: Int? = null
)
