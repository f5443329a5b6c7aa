/*
 * Wraps the discount reply, reading the JSON status key into success and data into the discount
 * details.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionsDiscountResponseModel(
    @SerializedName("status") val success: Boolean? = null,
    @SerializedName("data") val subscriptionDiscountData: SubscriptionDiscountData? = null
)
