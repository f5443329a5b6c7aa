/*
 * Stores day-wise lists of string maps and converts a single map into a TimeRange.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@Keep
data class DayWiseTimeRangeModel(

    @SerializedName("day_wise_time_range")
    var dayWiseTimeRangeModel: HashMap<String, ArrayList<HashMap<String, String>>>? = null
) {
    companion object {
        /**
         * Round-trips the map through a JSON tree, so keys bind to TimeRange's JSON field names
         * and unknown keys are ignored.
         */
        fun getTimeRangeFromHashMap(response: Map<String, String>): TimeRange {
            return Gson().fromJson(
                Gson().toJsonTree(response).toString(),
                TimeRange::class.java
            )
        }
    }
}
