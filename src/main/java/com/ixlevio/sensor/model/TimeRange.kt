package com.ixlevio.sensor.model

import ea.c_2

/**
 * Both bounds are optional; the picker stores them in seconds.
 */
data class TimeRange(
    @c_2("start_time")
    val startTimeRange: Long? = null,
    @c_2("end_time")
    val endTimeRange: Long? = null
)
