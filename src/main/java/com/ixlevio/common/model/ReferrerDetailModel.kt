/*
 * Maps the JSON keys message, id and success onto non-nullable fields of the same names.
 */
package com.ixlevio.common.model

import com.google.gson.annotations.SerializedName

data class ReferrerDetailModel(
    @SerializedName("message") val message: String,
    @SerializedName("id") val id: String,
    @SerializedName("success") val success: Boolean
)
