/*
 * Gson model of a time window whose start and end stay unparsed strings.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeRange(
        @SerializedName("endTime")
        var endTime: String? = null,
        @SerializedName("startTime")
        var startTime: String? = null
)
