/*
 * One report row pairing an optional time and location with a FuelLevel.
 */
package com.ixlevio.reports.obd_fuel.model

data class OBDReportResponse(
    var time: String? = null,
    var fuel_level: FuelLevel?=null,
    var location:String?=null
)
