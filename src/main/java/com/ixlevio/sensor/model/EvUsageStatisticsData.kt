/*
 * Holds one named statistic with its current and previous values, decoded by Gson.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isLastItem has no SerializedName and is var, so it can be set after decoding.
 */
@Keep
data class EvUsageStatisticsData(

    @SerializedName("name")
    val statisticName: String? = null,
    @SerializedName("current")
    val currentValue: CurrentValue? = null,
    @SerializedName("previous")
    val previousValue: PreviousValue? = null,
    var isLastItem: Boolean = false
)
