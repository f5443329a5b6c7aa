package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Both fields may be null when the server omits them.
 */
@Keep
data class NotificationFilter(
    @c_2("key")
    val key: String? = null,
    @c_2("display_name")
    val displayName: String? = null
)
