/*
 * Response envelope pairing a success flag with the guide payload under the JSON key "data"; both
 * may be null.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstallDeviceGuideResponseModel(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val installDeviceGuideData: InstallDeviceGuideData? = null
)
