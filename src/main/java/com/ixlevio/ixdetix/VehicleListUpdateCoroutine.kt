/*
 * Suspend block that hands the given vehicle list to the activity's view model, which sets the
 * vehicles' locations on the map.
 */
package com.ixlevio.ixdetix

import kotlinx.coroutines.CoroutineScope
import app.vehicle2.VehicleItem

internal class VehicleListUpdateCoroutine (val activity: IxdeTixActivity, val list: MutableList<VehicleItem>) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {

            activity.viewModel.setVehicleLocationOnMap(list)
        }
}
