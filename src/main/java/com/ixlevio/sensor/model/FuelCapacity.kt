package com.ixlevio.sensor.model

import ea.c_2

/**
 * Both fields are optional, so a capacity may be sent without a tank id.
 */
data class FuelCapacity(
        @c_2("fuel_tank_id")
        val fuelTankId: String? = null,
        @c_2("capacity")
        val capacity: Float? = null
)
