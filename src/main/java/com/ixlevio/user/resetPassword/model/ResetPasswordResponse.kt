/*
 * Gson reply to a password reset: a message and the user's data, either of which may be null.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(

    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: ResetPasswordUserModel? = null

)
