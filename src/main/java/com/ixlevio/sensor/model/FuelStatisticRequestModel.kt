/*
 * Request body for fuel statistics: a vehicle, a time range, a sampling interval in minutes and a
 * list of sensor IDs, under snake_case keys.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class FuelStatisticRequestModel(
    @SerializedName("time_range")
    val timeRange: TimeRange? = null,
    @SerializedName("vehicle_id")
    val vehicleId: Long? = null,
    @SerializedName("interval_in_minutes")
    val intervalInMinutes: Int? = null,
    @SerializedName("sensor_id")
    val sensorId: List<Long>? = null
)
