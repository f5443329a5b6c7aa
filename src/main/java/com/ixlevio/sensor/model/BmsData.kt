/*
 * Holds a battery capacity read from the "battery_capacity" JSON field.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class BmsData(
    @SerializedName("battery_capacity")
    val batteryCapacity: Double? = null
)
