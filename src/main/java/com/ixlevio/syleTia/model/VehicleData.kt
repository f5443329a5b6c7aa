/*
 * Wraps a nullable vehicle id read from the JSON key "vehicle_id".
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleData(
    @SerializedName("vehicle_id")
    var vehicleId: Long? = null,
)
