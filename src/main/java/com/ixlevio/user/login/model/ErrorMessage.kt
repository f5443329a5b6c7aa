/*
 * Gson model that holds the server's error text from its "message" field.
 */
package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @SerializedName("message")
    var errorMessage: String? = null
)
