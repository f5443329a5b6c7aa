/*
 * Pairs a device id with its serial number, which is read from the JSON key "serial_number".
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceVerifiedModel(
    val id: Int? = null,
    @SerializedName("serial_number")
    val serialNumber: String? = null
)
