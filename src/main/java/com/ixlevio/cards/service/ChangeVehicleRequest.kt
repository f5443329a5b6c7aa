/*
 * Gson request body carrying the vehicle id serialized as vehicle_id.
 */
package com.ixlevio.cards.service

import com.google.gson.annotations.SerializedName

class ChangeVehicleRequest {
    @SerializedName("vehicle_id")
    var vehicleId: Long

    constructor(vehicleId: Long) {
        this.vehicleId = vehicleId
    }
}
