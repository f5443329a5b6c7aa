/*
 * An optional start and end of a time window, serialized as start_time and end_time.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class TimeRange(
    @SerializedName("start_time")
    val startTimeRange: Long? = null,
    @SerializedName("end_time")
    val endTimeRange: Long? = null
)
