/*
 * Request body listing the capacities of a vehicle's fuel tanks, with vehicleId sent under the key
 * "truck_id".
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class FuelCapacityRequest(
        @SerializedName("truck_id")
        val vehicleId: Long? = null,
        @SerializedName("capacities")
        val capacities: List<FuelCapacity>? = null
)
