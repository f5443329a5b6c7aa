package com.ixlevio.sensor.model

import qc.c_2

/**
 * Every field defaults to null, so an absent JSON key leaves batteryCapacity null.
 */
data class BmsData(
    @c_2("battery_capacity")
    val batteryCapacity: Double? = null
)
