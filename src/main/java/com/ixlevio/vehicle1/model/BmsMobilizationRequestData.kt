/*
 * One entry of the data list in BmsMobilizationRequestResponseModel; Gson maps JSON keys such as
 * creator_email and type onto differently named properties.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw Long values, unconverted.
 */
data class BmsMobilizationRequestData(
    @SerializedName("creator_email")
    val email: String? = null,

    @SerializedName("updated_at")
    val updatedAt: Long? = null,

    @SerializedName("created_at")
    val createdAt: Long? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("type")
    val itemType: String? = null,

    @SerializedName("value")
    val value: Boolean? = null,
)
