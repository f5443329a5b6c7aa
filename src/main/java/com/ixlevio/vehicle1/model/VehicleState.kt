package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName
import model.BaseModel

/**
 * A vehicle state that the user's organisation defines (its id and name), kept by
 * VehicleStateDataManager under its id and shown as a filter tab.
 */
data class VehicleState(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
) : BaseModel() {
    override fun getUniqueId(): String? = id?.toString()
}
