package com.ixlevio.documents.models

import ea.c_2

/**
 * Like the consigner request without vehicle number fields; both password fields are sent as
 * given, unchecked here.
 */
data class AddUserRequest(
    @c_2("name") val name: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("country_code") val countryCode: String? = null,
    @c_2("phone_number") val phoneNumber: String? = null,
    @c_2("password") val password: String? = null,
    @c_2("password_confirmation") val passwordConfirmation: String? = null

) : AddEntityRequestModel
