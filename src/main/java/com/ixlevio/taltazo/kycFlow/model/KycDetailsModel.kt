package com.ixlevio.taltazo.kycFlow.model

import ea.c_2

/**
 * Each property is annotated with c_2 carrying its exact key, so renaming a property leaves the
 * mapped key unchanged. Every field is nullable, so absent keys stay null.
 */
data class KycDetailsModel(
    @c_2("first_name")
    var first_name: String? = null,
    @c_2("last_name")
    var last_name: String? = null,
    @c_2("pan_number")
    var pan_number: String? = null,
    @c_2("email")
    var email: String? = null,
    @c_2("pan_url")
    var pan_url: String? = null,
    @c_2("aadhar_number")
    var aadhar_number: String? = null,
    @c_2("address_line_1")
    var address_line_1: String? = null,
    @c_2("address_line_2")
    var address_line_2: String? = null,
    @c_2("pin_code")
    var pin_code: String? = null,
    @c_2("city")
    var city: String? = null,
    @c_2("state")
    var state: Int? = null,
    @c_2("aadhar_front_url")
    var aadhar_front_url: String? = null,
    @c_2("aadhar_back_url")
    var aadhar_back_url: String? = null,
)
