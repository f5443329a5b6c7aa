package com.ixlevio.sensor.model

import com.google.gson.j_2
import ea.c_2

/**
 * data holds an untyped j_2 value, left for the caller to interpret.
 */
data class SensorEachVehicleResponse(
    @c_2("truck_id")
    val truckID: Int? = null,

    @c_2("sensor_data")
    val data: j_2? = null
)
