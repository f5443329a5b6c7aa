/*
 * Holds running, stoppage and idling figures plus a distance that carries its unit, all read by
 * Gson from snake_case keys.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/**
 * VehicleStats reuses this type for its last-hour figures.
 */
data class TodayReport(
    @SerializedName("running_time")
    val runningTime: Long? = null,
    @SerializedName("stoppage_time")
    val stoppageTime: Long? = null,
    @SerializedName("idling_time")
    val idlingTime: Long? = null,
    @SerializedName("distance_with_unit")
    val distance: UnitModel? = null
)
