/*
 * Gson model of a login reply in which every field is nullable, so any key missing from the JSON
 * leaves its field null.
 */
package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("user")
    var user: LoginUserData? = null,

    @SerializedName("message")
    var errorMessage: String? = null,

    @SerializedName("is_signup")
    var isSignUp: Boolean? = null,

    @SerializedName("success")
    var success: Boolean? = null
)
