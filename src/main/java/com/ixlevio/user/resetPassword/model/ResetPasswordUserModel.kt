/*
 * User data nested in a reset reply; here user_id arrives as a string, and
 * new_authentication_token maps to token.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordUserModel(
    @SerializedName("user_id"                 ) val userID                : String? = null,
    @SerializedName("phone_number"            ) val phoneNumber           : String? = null,
    @SerializedName("new_authentication_token") val token               : String? = null

)
