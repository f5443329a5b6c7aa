/*
 * Response wrapper that Gson fills from JSON; the success flag and the device details may both be
 * null.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

data class DeviceDetailResponseModel(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("data") val data: DeviceDetails?)
