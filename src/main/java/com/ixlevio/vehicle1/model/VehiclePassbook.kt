/*
 * Wraps the passbook entry list that Gson fills from the events key.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

data class VehiclePassbook (

    @field:SerializedName("events") var vehiclePassbookEventList: List<V5VehiclePassbook>? = null
)
