package com.ixlevio.drivers.model.creation

import com.ixlevio.drivers.model.base.DriverModel
import ea.c_2

/**
 * success defaults to false, so a response that omits the key reads as failed. driverModel may be
 * null.
 */
data class DriverCreateResponse(
    @c_2("success")
    var success: Boolean = false,
    @c_2("message")
    var message: String? = null,
    @c_2("driver")
    var driverModel: DriverModel? = null)
