/*
 * Pairs a fuel tank id with its capacity, mapped by Gson from snake_case JSON keys.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class FuelCapacity(
        @SerializedName("fuel_tank_id")
        val fuelTankId: String? = null,
        @SerializedName("capacity")
        val capacity: Float? = null
)
