/*
 * Gson-mapped body that carries one optional driver id under driver_id.
 */
package com.ixlevio.drivers.model.creation

import com.google.gson.annotations.SerializedName

data class ChangeDriverRequest(
    @SerializedName("driver_id")
    var driverId: Long? = null)
