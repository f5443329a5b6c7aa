/*
 * Wraps one OrderDetailData under key data with a Boolean status, both null when absent.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderDetailResponseModel(
    @SerializedName("data")
    val orderDetailData: OrderDetailData? = null,
    @SerializedName("status")
    val status: Boolean? = null
)
