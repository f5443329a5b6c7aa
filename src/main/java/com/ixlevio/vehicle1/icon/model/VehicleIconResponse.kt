/*
 * The vehicle icons under the response's data key; null when the key is absent.
 */
package com.ixlevio.vehicle1.icon.model

import com.google.gson.annotations.SerializedName

data class VehicleIconResponse(
    @SerializedName("data")
    val data: List<VehicleIconDetail>? = null
)
