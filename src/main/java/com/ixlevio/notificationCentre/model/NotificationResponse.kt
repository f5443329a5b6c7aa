package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Notification list stays null when the data key is missing.
 */
@Keep
data class NotificationResponse(
    @c_2("success")
    val success: Boolean? = null,
    @c_2("data")
    val notificationList: List<NotificationModel>? = null
)
