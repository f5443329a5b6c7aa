/*
 * Holds a payment record parsed by Gson; JSON keys like proof_file_name_url map to differently
 * named properties.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A missing payment_links key leaves paymentLinks null rather than empty.
 */
@Keep
data class OrderPaymentDetail(
    @SerializedName("transaction_id")
    val transactionId: String? = null,
    @SerializedName("amount")
    val transactionAmount: Long? = null,
    @SerializedName("payment_mode")
    val paymentMode: String? = null,
    @SerializedName("proof_file_name_url")
    val receiptDownloadUrl: String? = null,
    @SerializedName("payment_links")
    val paymentLinks : List<PaymentLinks>?=null
)
