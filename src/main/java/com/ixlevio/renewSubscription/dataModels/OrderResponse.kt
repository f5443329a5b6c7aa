/*
 * Wraps the order list under key data with a Boolean status; a missing key leaves null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderResponse(
    @SerializedName("data")
    val orderListData: List<OrderDetailModel>? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
