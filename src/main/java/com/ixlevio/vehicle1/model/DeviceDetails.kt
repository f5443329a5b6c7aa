/*
 * Device record that Gson maps from JSON, holding identifiers, odometer reading, device type,
 * serial number and install and subscription timestamps.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * Only the display number and number are var, so callers can change them in place after parsing.
 */
data class DeviceDetails(
    @SerializedName("id") val id: Long?,
    @SerializedName("display_number") var displayNumber: String?,
    @SerializedName("number") var number: String?,
    @SerializedName("current_odometer_reading") val odometerReading: Int,
    @SerializedName("device_type") val deviceType: String?,
    @SerializedName("serial_number") val serialNumber: String?,
    @SerializedName("installated_ts") val installatedTS: Long?,
    @SerializedName("subscription_expires_ts") val subscriptionExpiresTs: Long?,
    @SerializedName("subscription_starting_ts") val subscriptionStartingTs: Long?
)
