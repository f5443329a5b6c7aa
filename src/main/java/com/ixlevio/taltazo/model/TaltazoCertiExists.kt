/*
 * Gson fills these properties from the JSON "message" and "success" keys.
 */
package com.ixlevio.taltazo.model

import com.google.gson.annotations.SerializedName

data class TaltazoCertiExists(

    @SerializedName("message")
    val message: String,

    @SerializedName("success")
    val success: Boolean

)
