/*
 * Gson model of a billing-status payload: which entity it concerns, whether billing is enabled,
 * and a message.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key absent from the JSON stays null after parsing.
 */
@Keep
data class BillingStatusDataModel(
    @SerializedName("entity_type")
    val entityType: String? = null,
    @SerializedName("entity_id")
    val entityId: Int? = null,
    @SerializedName("billing_enabled")
    val billingEnabled: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
