package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the DTC fault values call: whether it succeeded and the vehicle's active fault codes,
 * which VehicleFaultsDetailActivity lists.
 */
class VehicleDtcFaultsResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val faultList: List<VehicleDtcFaultsItemData>? = null
)
