/*
 * Gson reads success by its property name and the VehicleDetails list from the JSON key data.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName

data class ExpiringVehiclesListResponse(
        var success: Boolean? = false,
        @SerializedName("data")
        var expiringVehicleList: List<VehicleDetails>? = null
)
