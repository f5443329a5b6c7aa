/*
 * Gson maps the start_time and end_time JSON fields to nullable millisecond times that callers
 * pass to Date.
 */
package inputreport

import com.google.gson.annotations.SerializedName

class InputRequestResponseData {
    @SerializedName("start_time")
    val startTime: Long? = 0

    @SerializedName("end_time")
    val endTime: Long? = startTime
}
