/*
 * Wraps the discount_codes JSON array as a nullable list of SubscriptionDiscountCode entries.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionDiscountData(
    @SerializedName("discount_codes")
    val discountCodesList: List<SubscriptionDiscountCode>? = null
)
