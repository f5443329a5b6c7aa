/*
 * Pairs a motion-status label and key with a vehicle count and a VehicleDetails list.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * vehiclesCount comes from its own "value" key, so nothing ties it to the size of vehicles.
 */
@Keep
data class VehicleStatusCount(
    @SerializedName("label")
    val motionStatus: String? = null,
    @SerializedName("key")
    val motionStatusKey: String? = null,
    @SerializedName("value")
    val vehiclesCount: Long? = null,
    @SerializedName("vehicle_details")
    val vehicles: List<VehicleDetails>? = null
)
