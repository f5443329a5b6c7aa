package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import ea.c_2

/**
 * Both the amount and the payment links default to null, not zero or empty, when missing.
 */
@Keep
data class OrderPaymentDetail(
    @c_2("transaction_id")
    val transactionId: String? = null,
    @c_2("amount")
    val transactionAmount: Long? = null,
    @c_2("payment_mode")
    val paymentMode: String? = null,
    @c_2("proof_file_name_url")
    val receiptDownloadUrl: String? = null,
    @c_2("payment_links")
    val paymentLinks : List<PaymentLinks>?=null
)
