/*
 * Holds a fuel level reading as an optional string for report rows.
 */
package com.ixlevio.reports.obd_fuel.model

data class FuelLevel(
    var value: String? = null
)
