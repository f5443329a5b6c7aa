/*
 * Gson model of a card detail reply holding the request, a success flag and a message, each null
 * when absent.
 */
package com.ixlevio.cards.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardDetailResponse {

    @SerializedName("request")
    @Expose
    var request: Request? = null
    @Expose
    @SerializedName("success")
    var isSuccess: Boolean? = null
    @SerializedName("message")
    @Expose
    var message: String? = null

}
