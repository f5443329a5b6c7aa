package com.ixlevio.landing.vehiclefragment.model

import ea.c_2

/**
 * success defaults to false, so a missing flag reads as failure; the list may be null.
 */
data class ExpiringVehiclesListResponse(
        var success: Boolean? = false,
        @c_2("data")
        var expiringVehicleList: List<VehicleDetails>? = null
)
