/*
 * Gson-mapped discount code with its value and minimum duration rule.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isDefaultDurationItem alone has no serialized name and is a var, so code can change it after
 * parsing; it starts false.
 */
@Keep
data class SubscriptionDiscountCode(
    @SerializedName("value")
    val discountValue: Int? = null,
    @SerializedName("code")
    val discountCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("duration_unit")
    val durationUnit: String? = null,
    @SerializedName("minimum_duration_value")
    val minimumDurationValue: Int? = null,
    var isDefaultDurationItem: Boolean = false
)
