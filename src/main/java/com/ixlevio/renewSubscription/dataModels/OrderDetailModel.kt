package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import ea.c_2

@Keep
data class OrderDetailModel(
    @c_2("id")
    val orderId: Int? = null,
    @c_2("order_type")
    val orderType: String? = null,
    @c_2("created_at")
    val createdAt: Long? = null,
    @c_2("updated_at")
    val updatedAt: Long? = null,
    @c_2("status")
    val orderStatus: String? = null,
    @c_2("payment_status")
    val paymentStatus: String? = null,
    @c_2("payment_link_url")
    val paymentLinkUrl: String? = null
)
