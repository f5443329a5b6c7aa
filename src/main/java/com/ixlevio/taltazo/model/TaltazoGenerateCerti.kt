/*
 * Carries a name, address, vehicle make and chassis number, with the last two under snake_case
 * JSON keys.
 */
package com.ixlevio.taltazo.model

import com.google.gson.annotations.SerializedName

data class TaltazoGenerateCerti(

    @SerializedName("name")
    val name: String,

    @SerializedName("address")
    val address: String,

    @SerializedName("vehicle_make")
    val vehicleMake: String,

    @SerializedName("chassis_number")
    val chassisNumber: String
)
