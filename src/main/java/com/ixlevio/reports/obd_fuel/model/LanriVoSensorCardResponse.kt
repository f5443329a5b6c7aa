/*
 * Wraps an optional success flag with optional SensorData from a response.
 */
package com.ixlevio.reports.obd_fuel.model

import com.ixlevio.sensor.model.SensorData

data class LanriVoSensorCardResponse(
    var success: Boolean? = null,
    var data: SensorData? = null
)
