/*
 * Holds one vehicle's id, number and status flags; every field is a nullable var defaulting to
 * null, so an empty instance can be filled in later.
 */
package com.ixlevio.landing.vehiclefragment.model

data class InitVehicleDataModel(
    var vehicleId: Long? = null,
    var vehicleNumber: String? = null,
    var motionsStatus: Int? = null,
    var isExpired: Boolean? = null,
    var isExpiring: Boolean? = null,
    var hasSubscription: Boolean? = null,
    var hasGps: Boolean? = null
)
