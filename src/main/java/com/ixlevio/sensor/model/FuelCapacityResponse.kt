package com.ixlevio.sensor.model

import ea.c_2

/**
 * sensorName holds the Boolean value found under "success", not a name.
 */
data class FuelCapacityResponse(
        @c_2("success")
        val sensorName: Boolean? = null,
        @c_2("data")
        val data: FuelCapacityResponseData? = null
)
