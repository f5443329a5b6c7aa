/*
 * Gson model of the reply to adding a phone number; "phone_id" fills id, and missing keys keep the
 * defaults.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class AddNumberResponse {
    @SerializedName("success")
    var success: Boolean = false

    @SerializedName("phone_id")
    var id: Long? = 0

    @SerializedName("message")
    var message: String? = ""

    @SerializedName("number")
    var number: String? = ""
}
