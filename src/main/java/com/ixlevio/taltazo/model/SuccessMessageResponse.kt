/*
 * Holds a reply that Gson maps into a message text and a success flag.
 */
package com.ixlevio.taltazo.model

import com.google.gson.annotations.SerializedName

data class SuccessMessageResponse(

    @SerializedName("message")
    val message: String,

    @SerializedName("success")
    val success: Boolean
)
