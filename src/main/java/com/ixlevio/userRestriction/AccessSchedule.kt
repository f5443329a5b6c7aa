/*
 * Gson target for one access window; each field maps from a snake_case JSON key and stays null
 * when that key is absent.
 */
package com.ixlevio.userRestriction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccessSchedule(
    @SerializedName("accessible")
    val isAccessible: Boolean? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("end_time")
    val endTime: String? = null,
    @SerializedName("time_to_refresh")
    val timeToRefreshInSec: Long? = null
)
