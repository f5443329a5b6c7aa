/*
 * Holds an integer movement status and two nullable Long values read by Gson.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName

/**
 * movementStatus falls back to 0 when its key is absent, but an explicit JSON null still sets
 * null.
 */
data class VehicleMovementStatus(
    @SerializedName("movement_status") var movementStatus: Int? = 0,
    @SerializedName("status_since_millis") var movementSince: Long? = null,
    @SerializedName("last_updated") var lastUpdatedAt: Long? = null

)
