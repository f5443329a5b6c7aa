/*
 * The organisation's vehicle states under data, plus the call's success flag; either may be null.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

data class VehicleStateResponseModel(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: List<VehicleState>? = null
)
