/*
 * Gson request body for vehicle filters; both ID lists default to null, and Gson leaves null
 * fields out of the JSON by default.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleFiltersRequestModel(
    @SerializedName("sub_user_ids") val subUserIds: List<Int>? = null,
    @SerializedName("vehicle_group_ids") val vehicleGroupIds: List<Int>? = null
)
