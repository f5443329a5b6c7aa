/*
 * Request body for a device reset where only vehicleId is required, so
 * ResetDeviceCommandRequestBody(42) serializes to
 * {"vehicle_id":42,"command_names":["RESET"],"category":"TROUBLESHOOT","source":"android_app"}.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResetDeviceCommandRequestBody(
    @SerializedName("vehicle_id")
    val vehicleId: Long,
    @SerializedName("command_names")
    val commandNames: List<String> = listOf("RESET"),
    @SerializedName("category")
    val category: String = "TROUBLESHOOT",
    @SerializedName("source")
    val source: String = "android_app"
)
