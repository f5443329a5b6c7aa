/*
 * Gson fills this charging-session record using the SerializedName keys, so the JSON key state
 * lands in chargingState and time_to_full in timeToFill. Start and end times stay as raw strings,
 * and start and end state of charge are whole numbers.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SocDetails(
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("end_time") val endTime: String? = null,
    @SerializedName("state") val chargingState: String? = null,
    @SerializedName("charge_speed") val chargingSpeed: String? = null,
    @SerializedName("start_soc") val startSoc: Int? = null,
    @SerializedName("end_soc") val endSoc: Int? = null,
    @SerializedName("time_to_full") val timeToFill: EvValueUnitClass? = null,
    @SerializedName("soc") val soc: EvValueUnitClass? = null,
    @SerializedName("range") val range: EvValueUnitClass? = null
)
