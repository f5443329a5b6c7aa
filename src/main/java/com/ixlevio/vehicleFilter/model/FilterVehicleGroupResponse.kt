/*
 * Response body holding a success flag and a list of vehicle groups, each null when absent.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep

@Keep
data class FilterVehicleGroupResponse(
  val success: Boolean? = null,
  val data: List<VehicleGroupModel>? = null
) {
}
