/*
 * Groups optional sensor data under a vehicle id, whose string form is the unique id.
 */
package com.ixlevio.sensor.model

import model.BaseModel

data class VehicleSensorsModel(
    val vehicleId: Int,
    var data: List<SensorData>? = null
) : BaseModel() {
    override fun getUniqueId() = vehicleId.toString()
}
