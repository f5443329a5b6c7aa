/*
 * Payload of a reset reply: sent_commands parses into command name strings and failed_commands
 * into ResetDeviceCommandFailed entries.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResetDeviceCommandData(
    @SerializedName("sent_commands")
    val sentCommandList: List<String>? = null,
    @SerializedName("failed_commands")
    val failedCommandList: List<ResetDeviceCommandFailed>? = null,
    var vehicleId: Long? = null
)
