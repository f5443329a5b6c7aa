package com.ixlevio.drivers.model.creation

import ea.c_2

/**
 * Every field is nullable and defaults to null. vehicleId is sent under "assigned_to", not a
 * vehicle key. licenseIssueDate and dob are Long values, while initialIssueDate is a String, so
 * the two kinds of dates are encoded differently.
 */
data class DriverCreateRequest(
    @c_2("name")
    var name: String? = null,
    @c_2("phone_number")
    var phoneNumber: String? = null,
    @c_2("driver_country_code")
    var driverCountryCode: String? = null,
    @c_2("aadhar_number")
    var adharNumber: String? = null,
    @c_2("license_number")
    var licenseNumber: String? = null,
    @c_2("guarantor_name")
    var guarantorName: String? = null,
    @c_2("guarantor_phone_number")
    var guarantorPhoneNumber: String? = null,
    @c_2("guarantor_country_code")
    var guarantorCountryCode: String? = null,
    @c_2("assigned_to")
    var vehicleId: Long? = null,
    @c_2("license_status")
    var licenseStatus: String? = null,
    @c_2("license_issue_date")
    var licenseIssueDate: Long? = null,
    @c_2("dob")
    var dob: Long? = null,
    @c_2("initial_issue_place")
    var initialIssuePlace: String? = null,
    @c_2("initial_issue_date")
    var initialIssueDate: String? = null
)
