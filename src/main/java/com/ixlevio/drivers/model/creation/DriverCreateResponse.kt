/*
 * Gson target for the create reply: a success flag that defaults to false when absent, an optional
 * message, and a DriverModel read from the driver key.
 */
package com.ixlevio.drivers.model.creation

import com.ixlevio.drivers.model.base.DriverModel
import com.google.gson.annotations.SerializedName

data class DriverCreateResponse(
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("driver")
    var driverModel: DriverModel? = null)
