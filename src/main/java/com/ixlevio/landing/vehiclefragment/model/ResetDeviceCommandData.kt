package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import ea.c_2

/**
 * vehicleId has no serialized name and is set locally after parsing, not read from the response.
 */
@Keep
data class ResetDeviceCommandData(
    @c_2("sent_commands")
    val sentCommandList: List<String>? = null,
    @c_2("failed_commands")
    val failedCommandList: List<ResetDeviceCommandFailed>? = null,
    var vehicleId: Long? = null
)
