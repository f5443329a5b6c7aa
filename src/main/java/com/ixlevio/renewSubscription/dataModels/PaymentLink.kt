/*
 * Gson model for one payment link record, mapping snake_case JSON keys to camelCase properties.
 * Timestamps are read as Long and the amount as Double, while "request_body" and "response_body"
 * are parsed into nested PaymentRequestBody and PaymentResponseBody objects. Every property is
 * nullable with a null default, so missing keys leave fields null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentLink(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("active")
    val active: Boolean? = null,

    @SerializedName("unique_id")
    val uniqueId: String? = null,

    @SerializedName("created_at")
    val createdAt: Long? = null,

    @SerializedName("created_by")
    val createdBy: String? = null,

    @SerializedName("updated_at")
    val updatedAt: Long? = null,

    @SerializedName("updated_by")
    val updatedBy: String? = null,

    @SerializedName("remote_id")
    val remoteId: String? = null,

    @SerializedName("reference_id")
    val referenceId: String? = null,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("expiring_at")
    val expiringAt: Long? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("request_body")
    val paymentRequestBody: PaymentRequestBody? = null,

    @SerializedName("response_body")
    val paymentResponseBody: PaymentResponseBody? = null
)
