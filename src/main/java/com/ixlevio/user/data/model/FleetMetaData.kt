/*
 * Gson model with nullable fleet_size and fleet_type integers, both null when absent.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class FleetMetaData(
        @SerializedName("fleet_size")
        var fleetSize: Int? = null,
        @SerializedName("fleet_type")
        var fleetType: Int? = null

)
