/*
 * One table row: a speed label kept as text, with nullable distance and energy consumption.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class SpeedEnergyTable(
    @SerializedName("speed") val speed: String? = null,
    @SerializedName("distance") val distance: Float? = null,
    @SerializedName("energy_consumption") val energyConsumption: Float? = null
)
