/*
 * Gson body for a password change, sending the email together with the new password and the
 * current one.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("current_password")
    val currentPassword: String
)
