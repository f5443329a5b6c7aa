/*
 * Response body holding a success flag and a list of sub-users, each null when absent.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep

@Keep
data class FilterSubUserResponse(
  val success: Boolean? = null,
  val data: List<SubUserValuesModel>? = null
) {
}
