/*
 * Holds the parsed fuel response: an optional fuel sensor reading plus its tanks.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class FuelCapacityResponseData(

    @SerializedName("fuel")
    val fuelSensorData: SensorData? = null,

    @SerializedName("fuel_tanks")
    val fuelTanks: List<FuelTankModel>? = null

)
