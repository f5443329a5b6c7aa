/*
 * Gson body for a forgotten-password request, where the email, the country code and the phone
 * number are each optional; Gson leaves null fields out by default.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("email"         ) val email       : String? = null,
    @SerializedName("country_code"  ) val countryCode : String? = null,
    @SerializedName("phone_number"  ) val phoneNumber : String? = null

)
