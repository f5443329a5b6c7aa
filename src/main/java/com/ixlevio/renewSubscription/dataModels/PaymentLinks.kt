package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import ea.c_2

/**
 * Both fields default to null, so either may be absent when parsed from the response.
 */
@Keep
data class PaymentLinks(
    @c_2("payment_received_at")
    val paymentReceivedAt: Long? = null,
    @c_2("transaction_id")
    val transactionId: String? = null
)
