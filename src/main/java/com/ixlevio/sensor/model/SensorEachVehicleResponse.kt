package com.ixlevio.sensor.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * data holds an untyped JsonElement value, left for the caller to interpret.
 */
data class SensorEachVehicleResponse(
    @SerializedName("truck_id")
    val truckID: Int? = null,

    @SerializedName("sensor_data")
    val data: JsonElement? = null
)
