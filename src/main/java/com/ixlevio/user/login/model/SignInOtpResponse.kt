/*
 * Gson fills this from a sign-in OTP reply, mapping each snake_case JSON key onto a property. The
 * class has a no-argument constructor, so keys missing from the reply keep these defaults: false
 * for the two flags and null for the rest.
 */
package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UserDataResponse

class SignInOtpResponse {
    @SerializedName(value = "is_signup")
    var isSignUp: Boolean = false

    @SerializedName(value = "success")
    var isSuccess: Boolean = false

    @SerializedName(value = "last_updated_at")
    var lastUpdatedAt: Long? = null

    @SerializedName(value = "message")
    var message: String? = null

    @SerializedName(value = "number")
    var number: String? = null

    @SerializedName("phone_id")
    var phoneId: Long? = null

    @SerializedName(value = "user")
    var userDataResponse: UserDataResponse? = null
}
