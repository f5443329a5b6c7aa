/*
 * Holds the success flag and count Gson decodes from a count reply; absent keys stay null.
 */
package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationCountResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("count")
    val count: Int? = null
)
