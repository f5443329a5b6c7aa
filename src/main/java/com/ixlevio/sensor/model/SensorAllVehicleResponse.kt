/*
 * Gson wrapper pairing the "success" flag, held in sensorName, with per-vehicle sensor entries.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class SensorAllVehicleResponse(
    @SerializedName("success")
    val sensorName: Boolean? = null,

    @SerializedName("data")
    val data: List<SensorEachVehicleResponse>? = null
)
