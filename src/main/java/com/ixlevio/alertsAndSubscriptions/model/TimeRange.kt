package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Kept from shrinking; times stay as raw strings with no parsing or ordering check between start
 * and end.
 */
@Keep
data class TimeRange(
        @c_2("endTime")
        var endTime: String? = null,
        @c_2("startTime")
        var startTime: String? = null
)
