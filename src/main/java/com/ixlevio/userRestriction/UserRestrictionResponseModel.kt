/*
 * Wraps an optional AccessSchedule for Gson; lastDataReceivedTs, unlike the schedule, is mutable
 * and is keyed by its field name.
 */
package com.ixlevio.userRestriction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserRestrictionResponseModel(
    @SerializedName("access_schedule")
    val accessSchedule: AccessSchedule? = null,
    var lastDataReceivedTs: Long? = null
)
