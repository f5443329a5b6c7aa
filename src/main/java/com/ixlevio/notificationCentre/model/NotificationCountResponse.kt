package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Every field is nullable with a default, so absent JSON keys leave nulls instead of failing.
 */
@Keep
data class NotificationCountResponse(
    @c_2("success")
    val success: Boolean? = null,
    @c_2("count")
    val count: Int? = null
)
