/*
 * One fuel tank as Gson reads it: ID, display name and type, all nullable strings.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class FuelTankConfiguration(
    @SerializedName("fuel_tank_id")
    val fuelTankId: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("type")
    val type: String? = null
)
