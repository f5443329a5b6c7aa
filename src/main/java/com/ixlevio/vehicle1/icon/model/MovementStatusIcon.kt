package com.ixlevio.vehicle1.icon.model

import com.google.gson.annotations.SerializedName

/**
 * The icon's image URL for each movement status; VehicleIconManager picks one by status code.
 */
class MovementStatusIcon {
    @SerializedName("running")
    var running: String? = null
    @SerializedName("stopped")
    var stopped: String? = null
    @SerializedName("device_offline")
    var deviceOffline: String? = null
    @SerializedName("idle")
    var idle: String? = null
    @SerializedName("low_gps")
    var lowGps: String? = null
    @SerializedName("default")
    var default: String? = null
}
