package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Only vehicleId is required; the defaults send a single RESET troubleshoot command tagged with
 * the android_app source.
 */
@Keep
data class ResetDeviceCommandRequestBody(
    @c_2("vehicle_id")
    val vehicleId: Long,
    @c_2("command_names")
    val commandNames: List<String> = listOf("RESET"),
    @c_2("category")
    val category: String = "TROUBLESHOOT",
    @c_2("source")
    val source: String = "android_app"
)
