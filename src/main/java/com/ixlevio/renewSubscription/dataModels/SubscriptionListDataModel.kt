/*
 * Holds one page of a subscription list response: a status flag, data entries and pagination, each
 * null when its key is missing.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import app.billing.Pagination
import app.billing.SubscriptionData
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionListDataModel(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val data: List<SubscriptionData>? = null,
    @SerializedName("pagination")
    val pagination: Pagination? = null,
)
