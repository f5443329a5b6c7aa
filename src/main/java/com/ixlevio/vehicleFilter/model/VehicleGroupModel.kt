package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import ea.c_2

@Keep
data class VehicleGroupModel(
    @c_2("vehicle_group_id") val vehicleGroupId: Int? = null
) : BaseAutoCompleteValuesModel()
