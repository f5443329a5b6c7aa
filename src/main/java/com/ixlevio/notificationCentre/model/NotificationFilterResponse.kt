/*
 * Wraps a success flag and the filter list that Gson reads from the JSON data key; either may be
 * null.
 */
package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationFilterResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val notificationFilterList: List<NotificationFilter>? = null
)
