package com.ixlevio.sensor.model

import com.google.gson.j_2
import ea.c_2

/**
 * The value under "success" is held in sensorName; data stays untyped as j_2.
 */
data class SensorsDataResponseModel(
    @c_2("success")
    val sensorName: Boolean? = null,

    @c_2("data")
    val data: j_2? = null
)
