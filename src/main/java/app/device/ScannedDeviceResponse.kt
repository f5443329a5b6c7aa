package app.device

import com.google.gson.annotations.SerializedName

/**
 * Holds only the id from a scan lookup.
 */
data class ScannedDeviceResponse(
    @SerializedName("id")
    val deviceId: Int? = null
)
