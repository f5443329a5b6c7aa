/*
 * Response wrapper in which the JSON "success" flag lands in sensorName and the payload lands in
 * data.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class FuelCapacityResponse(
        @SerializedName("success")
        val sensorName: Boolean? = null,
        @SerializedName("data")
        val data: FuelCapacityResponseData? = null
)
