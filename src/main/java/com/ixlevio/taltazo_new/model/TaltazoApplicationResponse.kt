/*
 * Maps a JSON reply with a success flag, payment link and id; when absent, status is false and the
 * others are null.
 */
package com.ixlevio.taltazo_new.model

import com.google.gson.annotations.SerializedName

data class TaltazoApplicationResponse(
    @SerializedName("success") val status: Boolean? = false,
    @SerializedName("payment_link") val deepLink: String? = null,
    @SerializedName("id") val taltazoId: String? = null

)
