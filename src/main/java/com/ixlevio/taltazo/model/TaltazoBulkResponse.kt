/*
 * Gson model of a bulk reply: a success flag plus the nested Message map.
 */
package com.ixlevio.taltazo.model

import com.google.gson.annotations.SerializedName

class TaltazoBulkResponse(

    @SerializedName("success")
    var success: Boolean,

    @SerializedName("message")
    var message: Message
)
