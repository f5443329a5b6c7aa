/*
 * Passes the chosen vehicle, possibly null, straight to the fragment's item-selection handler.
 */
package com.ixlevio.solbeTo.fragments

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

internal class VehicleSelectHandler(private val fragment: MaintenanceSearchFragment) : (VehicleDataModel?) -> Unit {
    override fun invoke(selectedVehicle: VehicleDataModel?) {
        fragment.onItemSelected(selectedVehicle)
    }
}
