/*
 * Models one order as Gson parses it: its type, status, timestamps, currency and amounts, plus
 * nested payment records and line items.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: orderStatus reads status, netAmount reads
 * total_amount and totalAmount reads gross_amount. Any absent key leaves its field null.
 */
@Keep
data class OrderDetailData(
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
    @SerializedName("payments")
    val orderPaymentDetail: List<OrderPaymentDetail>? = null,
    @SerializedName("line_items")
    val lineItemList: List<OrderDetailLineItem>? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("total_amount")
    val netAmount: Double? = null,
    @SerializedName("gross_amount")
    val totalAmount: Double? = null,
    @SerializedName("total_discount")
    val totalDiscount: Double? = null
)
