package com.ixlevio.sensor.model

import qc.c_2

/**
 * All fields are nullable, so a partial record still parses; missing keys become null.
 */
data class ChargingHistory(
    @c_2("charge_speed")
    val chargeSpeed: String? = null,
    @c_2("duration")
    val duration: Int? = null,
    @c_2("end_soc")
    val endSoc: Float? = null,
    @c_2("end_time_epoch")
    val endTimeEpoch: Long? = null,
    @c_2("location")
    val location: String? = null,
    @c_2("start_soc")
    val startSoc: Float? = null,
    @c_2("start_time_epoch")
    val startTimeEpoch: Long? = null
)
