/*
 * Holds one EV sensor reading decoded by Gson, mapping JSON keys such as temperature and
 * distance_since_last_charge onto differently named properties.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class, which Gson's reflective decoding
 * depends on; every field is nullable with a null default.
 */
@Keep
data class EvSensorDataResponseModel(
    @SerializedName("soc_details")
    val socDetails: SocDetails? = null,
    @SerializedName("temperature")
    val batteryTemperature: Double? = null,
    @SerializedName("distance_since_last_charge")
    val distanceSinceLastCharged: Float? = null,
    @SerializedName("energy_consumption")
    val energyConsumption: Float? = null,
    @SerializedName("battery_cycle_consumed")
    val batteryCycleConsumed: Int? = null,
    @SerializedName("total_battery_cycle")
    val totalBatteryCycle: Int? = null
)
