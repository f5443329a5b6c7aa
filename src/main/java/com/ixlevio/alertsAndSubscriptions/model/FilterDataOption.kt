/*
 * Carries a filter key with an optional start and end time, all nullable, as read by Gson.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class FilterDataOption(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("start_time")
    val startTime: Long? = null,
    @SerializedName("end_time")
    val endTime: Long? = null,
)
