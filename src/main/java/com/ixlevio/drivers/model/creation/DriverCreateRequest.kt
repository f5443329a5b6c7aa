/*
 * Holds the fields for creating a driver. Each property is nullable and defaults to null, so a
 * caller can set only the values it has. Gson maps each property to the key named in its
 * annotation.
 */
package com.ixlevio.drivers.model.creation

import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from their property names, such as vehicleId, which is sent as
 * assigned_to. licenseIssueDate and dob are Long values, while initialIssueDate is a String.
 */
data class DriverCreateRequest(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("driver_country_code")
    var driverCountryCode: String? = null,
    @SerializedName("aadhar_number")
    var adharNumber: String? = null,
    @SerializedName("license_number")
    var licenseNumber: String? = null,
    @SerializedName("guarantor_name")
    var guarantorName: String? = null,
    @SerializedName("guarantor_phone_number")
    var guarantorPhoneNumber: String? = null,
    @SerializedName("guarantor_country_code")
    var guarantorCountryCode: String? = null,
    @SerializedName("assigned_to")
    var vehicleId: Long? = null,
    @SerializedName("license_status")
    var licenseStatus: String? = null,
    @SerializedName("license_issue_date")
    var licenseIssueDate: Long? = null,
    @SerializedName("dob")
    var dob: Long? = null,
    @SerializedName("initial_issue_place")
    var initialIssuePlace: String? = null,
    @SerializedName("initial_issue_date")
    var initialIssueDate: String? = null
)
