/*
 * Gson-mapped device list response: the devices plus their assigned and unassigned counts.
 */
package app.device

import com.google.gson.annotations.SerializedName

data class AllDeviceResponse(
    @SerializedName("data")
    val deviceList: List<Device>? = null,
    @SerializedName("count")
    val count: DeviceCount? = null
)
