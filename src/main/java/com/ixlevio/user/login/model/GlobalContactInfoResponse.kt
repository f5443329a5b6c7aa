/*
 * Gson-parsed support contact record with country code, email, phone and a default flag, keyed by
 * snake_case JSON names.
 */
package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent JSON keys leave it null.
 */
data class GlobalContactInfoResponse(
    @SerializedName("country_code")
    val countryCode: String? = null,

    @SerializedName("email")
    val supportEmailId: String? = null,

    @SerializedName("phone_number")
    val supportPhoneNo: String? = null,

    @SerializedName("default")
    val isDefaultInfo: Boolean? = null,
)
