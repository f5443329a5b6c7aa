package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Success is nullable, so a response without the field gives null, not false.
 */
@Keep
data class AlertDetailAddCommentResponseModel(
    @c_2("success")
    val success: Boolean?,
)
