package com.ixlevio.sensor.model

import ea.c_2

/**
 * The list may be null or empty. Each entry pairs a tank id with its capacity.
 */
data class FuelCapacityRequest(
        @c_2("truck_id")
        val vehicleId: Long? = null,
        @c_2("capacities")
        val capacities: List<FuelCapacity>? = null
)
