/*
 * One installation record of a device: the vehicle number, plus the assignment and unassignment
 * times held as Long values.
 */
package app.device

import com.google.gson.annotations.SerializedName

data class DeviceHistory(
    @SerializedName("vehicle_number")
    val vehicleNumber: String? = null,
    @SerializedName("assigned_at")
    val assignedAt: Long? = null,
    @SerializedName("unassigned_at")
    val unassignedAt: Long? = null
)
