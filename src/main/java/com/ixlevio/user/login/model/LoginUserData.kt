/*
 * Holds the authentication_token value that Gson reads from a login reply.
 */
package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName

data class LoginUserData(
    @SerializedName("authentication_token") var authToken: String? = null
)
