/*
 * Request body, serialised by Gson, that selects a vehicle icon by kind, id and custom flag.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * When not passed, the icon id stays null and is_custom defaults to false.
 */
data class ChangeVehicleIconRequestModel(
    @SerializedName("icon_kind") val iconKind: String?,
    @SerializedName("vehicle_icon_id") val vehicleIconId: Int? = null,
    @SerializedName("is_custom") val isCustom: Boolean = false
)
