package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Filter list stays null when the data key is absent, not empty.
 */
@Keep
data class NotificationFilterResponse(
    @c_2("success")
    val success: Boolean? = null,
    @c_2("data")
    val notificationFilterList: List<NotificationFilter>? = null
)
