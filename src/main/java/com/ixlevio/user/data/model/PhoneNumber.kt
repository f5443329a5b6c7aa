/*
 * Gson model of a phone number: its id, the number, and whether OTP verification passed.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class PhoneNumber {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("otp_verified")
    var otpVerified: Boolean = false
    @SerializedName("number")
    var number: String = ""
}
