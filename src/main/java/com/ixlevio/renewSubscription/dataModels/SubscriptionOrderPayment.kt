/*
 * Gson-mapped payment record for a subscription order, with ids, payment mode, a Double amount and
 * a list of payment links, all nullable.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionOrderPayment(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("unique_id")
    val uniqueId: String? = null,
    @SerializedName("payment_mode")
    val paymentMode: String? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("payment_links")
    val paymentLinks: List<PaymentLink>? = null
)
