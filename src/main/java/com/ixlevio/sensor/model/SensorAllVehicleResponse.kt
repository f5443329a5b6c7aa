package com.ixlevio.sensor.model

import ea.c_2

/**
 * The value under "success" is held in a property called sensorName.
 */
data class SensorAllVehicleResponse(
    @c_2("success")
    val sensorName: Boolean? = null,

    @c_2("data")
    val data: List<SensorEachVehicleResponse>? = null
)
