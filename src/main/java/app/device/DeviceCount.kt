/*
 * Gson model of assigned and unassigned device totals; a missing key leaves its total null.
 */
package app.device

import com.google.gson.annotations.SerializedName

data class DeviceCount(
    @SerializedName("assigned")
    val assignedDeviceCount: Int? = null,
    @SerializedName("unassigned")
    val unassignedDeviceCount: Int? = null
)
