package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Every field is nullable; createdAtEpoch is a number while createdAt is a string.
 */
@Keep
data class AlertDetailCommentsModel(
    @c_2("id")
    val commentId: Int?,
    @c_2("description")
    val commentDescription: String?,
    @c_2("created_at")
    val createdAt: String?,
    @c_2("created_by")
    val createdBy: String?,
    @c_2("created_at_epoch")
    val createdAtEpoch: Long?
)
