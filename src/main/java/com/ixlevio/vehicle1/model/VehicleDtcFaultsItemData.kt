package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * One active fault code: its name, description and when it was first seen (epoch seconds).
 */
data class VehicleDtcFaultsItemData(
    @SerializedName("fault_name")
    val faultName: String? = null,
    @SerializedName("fault_description")
    val faultDescription: String? = null,
    @SerializedName("first_detected_at")
    val faultFirstDetectedDate: Long? = null
)
