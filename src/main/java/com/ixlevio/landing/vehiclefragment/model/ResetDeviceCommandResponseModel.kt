/*
 * Top-level reset reply: success is matched by property name and the data key parses into
 * ResetDeviceCommandData; both default to null.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResetDeviceCommandResponseModel(
    val success: Boolean? = null,
    @SerializedName("data")
    val resetDeviceCommandData: ResetDeviceCommandData? = null
)
