/*
 * Gson model for the nested "request_body" of a PaymentLink. PaymentLink reads its amount as a
 * Double, but here amount and expire_by are Int, so Gson expects whole JSON numbers for them.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentRequestBody(
    @SerializedName("amount")
    val amount: Int? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("reference_id")
    val referenceId: String? = null,

    @SerializedName("expire_by")
    val expireBy: Int? = null,

    @SerializedName("callback_url")
    val callbackUrl: String? = null,

    @SerializedName("callback_method")
    val callbackMethod: String? = null
)
