package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Both fields are nullable, so check success and data before reading comments.
 */
@Keep
data class AlertDetailCommentsListResponse(
    @c_2("success")
    val success: Boolean?,
    @c_2("data")
    val data: CommentList?
)
