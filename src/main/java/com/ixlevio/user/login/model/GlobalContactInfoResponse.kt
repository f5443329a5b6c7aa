package com.ixlevio.user.login.model

import qc.c_2

/**
 * Every field defaults to null, so a reply missing any key still parses and callers must handle
 * each absent value.
 */
data class GlobalContactInfoResponse(
    @c_2("country_code")
    val countryCode: String? = null,

    @c_2("email")
    val supportEmailId: String? = null,

    @c_2("phone_number")
    val supportPhoneNo: String? = null,

    @c_2("default")
    val isDefaultInfo: Boolean? = null,
)
