package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Both lists default to null, so an unset filter is left out of the request rather than sent
 * empty.
 */
@Keep
data class VehicleFiltersRequestModel(
    @c_2("sub_user_ids") val subUserIds: List<Int>? = null,
    @c_2("vehicle_group_ids") val vehicleGroupIds: List<Int>? = null
)
