/*
 * Gson model of a unit-change reply: a success flag and a data string.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class UnitChangeResponse(
        @SerializedName("success")
        var success: Boolean? = false,
        @SerializedName("data")
        var data: String? = ""
)
