package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only what applies; the strings in SerializedName are the wire
 * keys and must not be renamed.
 */
data class AddConsignerRequest(
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("password_confirmation") val passwordConfirmation: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("display_number") val displayNumber: String? = null

) : AddEntityRequestModel
