/*
 * Holds when a payment was received, as a Long, and its transaction id; both are null if absent.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentLinks(
    @SerializedName("payment_received_at")
    val paymentReceivedAt: Long? = null,
    @SerializedName("transaction_id")
    val transactionId: String? = null
)
