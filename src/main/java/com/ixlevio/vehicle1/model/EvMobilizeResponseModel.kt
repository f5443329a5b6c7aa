/*
 * Nullable response echoing type and value, plus the truck_id key mapped to truckId.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

data class EvMobilizeResponseModel(
    val type: String? = null,
    val value: Boolean? = null,
    @SerializedName("truck_id")
    val truckId: Long? = null
)
