/*
 * Wraps a success flag and the notification list that Gson reads from the JSON data key.
 */
package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val notificationList: List<NotificationModel>? = null
)
