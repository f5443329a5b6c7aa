/*
 * Gson body asking the server to log out the numeric user_id.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class LogoutAccountRequest(
    @SerializedName("user_id")
    val userId: Int
)
