package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import ea.c_2

@Keep
data class VehicleModel(
    @c_2("vehicle_id") val vehicleId: Int? = null
) : BaseAutoCompleteValuesModel()
