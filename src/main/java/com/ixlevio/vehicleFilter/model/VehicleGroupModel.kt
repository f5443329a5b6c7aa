/*
 * Extends BaseAutoCompleteValuesModel with a nullable group ID read from the JSON key
 * vehicle_group_id.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleGroupModel(
    @SerializedName("vehicle_group_id") val vehicleGroupId: Int? = null
) : BaseAutoCompleteValuesModel()
