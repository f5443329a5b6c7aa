package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Fields are var, unlike the sibling models, so callers can change them after parsing.
 */
@Keep
data class DeviceOnBoardingSuccessResponse(
    @c_2("success") var success: Boolean? = null,
    @c_2("data") var data: VehicleData? = null
)
