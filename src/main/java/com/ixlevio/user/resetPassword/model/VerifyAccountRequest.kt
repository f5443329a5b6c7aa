/*
 * Gson body sending an OTP to verify the account of a numeric user_id.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class VerifyAccountRequest(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("otp")
    val otp: String
)
