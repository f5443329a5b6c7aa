/*
 * Matches non-expired vehicles with GPS installed whose movement status equals 3; null flags, a
 * missing status object or a null status all reject.
 */
package vehiclefilter

import com.ixlevio.common.base.ListItem
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

class MovementStatus3Filter : ListItem<VehicleDataModel> {
    override fun test(vehicle: VehicleDataModel): Boolean {
        return vehicle.isExpired == false && vehicle.isGpsInstalled == true && vehicle.vehicleMovementStatus
            ?.movementStatus?.let { it == 3 } ?: false
    }
}
