/*
 * Gson model of a basic reply holding a success flag and an error text.
 */
package com.ixlevio.cards.service

import com.google.gson.annotations.SerializedName

class CardDefaultResponse {
    @SerializedName("success")
    var success: Boolean? = null

    @SerializedName("error")
    var error: String? = null
}
