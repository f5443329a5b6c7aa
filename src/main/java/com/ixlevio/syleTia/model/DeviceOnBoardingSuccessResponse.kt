/*
 * Onboarding result with mutable fields: a success flag and the VehicleData returned under "data".
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceOnBoardingSuccessResponse(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("data") var data: VehicleData? = null
)
