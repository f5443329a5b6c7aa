/*
 * One charging session read from JSON: start and end state of charge, start and end epoch times,
 * duration, speed label and location, each nullable.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class ChargingHistory(
    @SerializedName("charge_speed")
    val chargeSpeed: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("end_soc")
    val endSoc: Float? = null,
    @SerializedName("end_time_epoch")
    val endTimeEpoch: Long? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("start_soc")
    val startSoc: Float? = null,
    @SerializedName("start_time_epoch")
    val startTimeEpoch: Long? = null
)
