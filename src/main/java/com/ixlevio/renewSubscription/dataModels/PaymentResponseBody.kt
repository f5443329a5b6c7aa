/*
 * Holds one payment record parsed from JSON by Gson. @SerializedName maps each property to a
 * snake_case key. Every field is nullable, so a missing key is left null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentResponseBody(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("payment_link")
    val paymentLink: String? = null,
    @SerializedName("reference_id")
    val referenceId: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("expire_by")
    val expireBy: Int? = null,
    @SerializedName("expired_at")
    val expiredAt: Int? = null,
    @SerializedName("cancelled_at")
    val cancelledAt: Int? = null
)
