package com.ixlevio.sensor.model

import ea.c_2

/**
 * sensorId has no default and is a var, so it can be set after construction.
 */
data class SensorData(
    var sensorId: String,
    @c_2("display_name")
    val sensorName: String? = null,
    @c_2("description")
    val description: String? = null,
    @c_2("unit")
    val unit: String? = null,
    @c_2("value")
    val value: String? = null,
    @c_2("value_in_percentage")
    val valuePercentage: String? = null,
    @c_2("uuid")
    val uuid: Long? = null,
    @c_2("sensor_type")
    val sensorType: String? = null,
    @c_2("summarized")
    val isSummarized: Boolean? = null,
    @c_2("configuration_required")
    val configurationRequired: List<FuelTankConfiguration>? = null,
    @c_2("status")
    val sensorStatus: String? = null
)
