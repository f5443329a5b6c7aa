/*
 * Gson model holding only the success flag of a reset reply.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class ResetResponse {
    @SerializedName("success")
    var success: Boolean? = false
}
