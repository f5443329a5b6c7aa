package com.ixlevio.documents.models

import ea.c_2

/**
 * Every field defaults to null, so callers set only what applies; the strings in c_2 are the wire
 * keys and must not be renamed.
 */
data class AddConsignerRequest(
    @c_2("name") val name: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("country_code") val countryCode: String? = null,
    @c_2("phone_number") val phoneNumber: String? = null,
    @c_2("password") val password: String? = null,
    @c_2("password_confirmation") val passwordConfirmation: String? = null,
    @c_2("number") val number: String? = null,
    @c_2("display_number") val displayNumber: String? = null

) : AddEntityRequestModel
