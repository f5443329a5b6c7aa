package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import ea.c_2

/**
 * All fields default to null; id and timeStamp are Long, so callers must handle missing values.
 */
@Keep
data class NotificationModel(
    @c_2("id")
    val id: Long? = null,

    @c_2("title")
    val title: String? = null,

    @c_2("description")
    val description: String? = null,

    @c_2("deeplink")
    val deeplink: String? = null,

    @c_2("kind")
    val kind: String? = null,

    @c_2("ts")
    val timeStamp: Long? = null
)
