package com.ixlevio.sensor.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The value under "success" is held in sensorName; data stays untyped as JsonElement.
 */
data class SensorsDataResponseModel(
    @SerializedName("success")
    val sensorName: Boolean? = null,

    @SerializedName("data")
    val data: JsonElement? = null
)
