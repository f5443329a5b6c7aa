/*
 * Gson response wrapper for a vehicle list: a success flag and the data list, kept by @Keep from
 * being stripped or renamed during shrinking.
 */
package com.ixlevio.ixdetix.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

@Keep
data class VehicleLiteDataModel(
    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("data")
    val vehicleList: List<VehicleDataModel>? = null
)
