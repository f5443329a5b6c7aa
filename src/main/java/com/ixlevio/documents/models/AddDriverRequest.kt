package com.ixlevio.documents.models

import ea.c_2

/**
 * All fields are optional; only name, country code and phone number are sent.
 */
data class AddDriverRequest(
    @c_2("name") val name: String? = null,
    @c_2("country_code") val countryCode: String? = null,
    @c_2("phone_number") val phoneNumber: String? = null
) : AddEntityRequestModel
