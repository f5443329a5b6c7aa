/*
 * Matches vehicles only when both flags are exactly true; a null in either flag rejects the
 * vehicle.
 */
package vehiclefilter

import com.ixlevio.common.base.ListItem
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

class GpsInstalledAndExpiredFilter : ListItem<VehicleDataModel> {
    override fun test(vehicle: VehicleDataModel): Boolean {
        return vehicle.isGpsInstalled == true && vehicle.isExpired == true
    }
}
