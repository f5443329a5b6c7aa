package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Both fields default to null, so a body without data parses with resetDeviceCommandData null.
 */
@Keep
data class ResetDeviceCommandResponseModel(
    val success: Boolean? = null,
    @c_2("data")
    val resetDeviceCommandData: ResetDeviceCommandData? = null
)
