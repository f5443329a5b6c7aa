/*
 * Pairs a phone number and email read by Gson; either may be null.
 */
package com.ixlevio.landing.landingdashboard.model

import com.google.gson.annotations.SerializedName

data class ContactInfo(
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("email_id") var emailId: String? = null
)
