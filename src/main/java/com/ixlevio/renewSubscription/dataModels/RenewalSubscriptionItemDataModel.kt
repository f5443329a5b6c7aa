/*
 * Wraps one page of renewal subscription items from a JSON response: a status flag, the item list
 * under "data", and its pagination details.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import app.billing.Pagination
import app.billing.RenewalSubscriptionItemInfo
import com.google.gson.annotations.SerializedName

@Keep
data class RenewalSubscriptionItemDataModel(
        @SerializedName("status")
        val status: Boolean? = null,
        @SerializedName("data")
        val data: List<RenewalSubscriptionItemInfo>? = null,
        @SerializedName("pagination")
        val pagination: Pagination? = null
)
