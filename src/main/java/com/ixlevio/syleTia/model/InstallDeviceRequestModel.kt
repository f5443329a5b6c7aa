/*
 * Request body for installing a device; property names differ from the wire keys, e.g.
 * vehicleNumber is sent as "registration_number" and displayName as "display_number".
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and a default Gson instance leaves null fields out of the JSON it
 * writes.
 */
@Keep
data class InstallDeviceRequestModel(
    @SerializedName("serial_number") val serialNumber: String? = null,
    @SerializedName("registration_number") val vehicleNumber: String? = null,
    @SerializedName("display_number") val displayName: String? = null,
    @SerializedName("commercial") val isCommercial: Boolean? = null,
    @SerializedName("icon_kind") val iconKind: String? = null,
    @SerializedName("vehicle_icon_id") val vehicleIconId: Int? = null,
)
