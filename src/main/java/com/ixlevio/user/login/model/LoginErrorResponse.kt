/*
 * Gson model that wraps an ErrorMessage under the JSON key "body".
 */
package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName

data class LoginErrorResponse(
    @SerializedName("body")
    var dataBody: ErrorMessage
)
