/*
 * Wraps a success flag and the BMS data carried under "data".
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class BmsProfileResponseModel(
    val success: Boolean? = null,
    @SerializedName("data")
    val bmsData: BmsData? = null
)
