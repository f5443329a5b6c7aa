/*
 * Suspend function object that asks VehicleFragmentDataManager for one vehicle's detail, passing
 * the metadata's vehicle id as a decimal string and doing nothing when that id is null.
 */
package com.ixlevio.notification

import kotlinx.coroutines.CoroutineScope
import landing.vehiclefragment.manager.VehicleFragmentDataManager

internal class MobilizationStatusNotificationCoroutine(
    private val metaData: MetaData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vehicleId = metaData.vehicleId
        if (vehicleId != null)
            VehicleFragmentDataManager.instance.getSingleVehicleDetail(vehicleId.toString())
    }
}
