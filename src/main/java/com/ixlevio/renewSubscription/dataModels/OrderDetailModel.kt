/*
 * Holds one order as Gson reads it; every property defaults to null, so a missing JSON key leaves
 * it null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * createdAt and updatedAt are Long, so those keys must hold numbers.
 */
@Keep
data class OrderDetailModel(
    @SerializedName("id")
    val orderId: Int? = null,
    @SerializedName("order_type")
    val orderType: String? = null,
    @SerializedName("created_at")
    val createdAt: Long? = null,
    @SerializedName("updated_at")
    val updatedAt: Long? = null,
    @SerializedName("status")
    val orderStatus: String? = null,
    @SerializedName("payment_status")
    val paymentStatus: String? = null,
    @SerializedName("payment_link_url")
    val paymentLinkUrl: String? = null
)
