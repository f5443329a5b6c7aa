/*
 * Matches vehicles whose GPS-installed flag is exactly false; a null flag does not match.
 */
package vehiclefilter

import com.ixlevio.common.base.ListItem
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

class GpsNotInstalledFilter() : ListItem<VehicleDataModel> {
    override fun test(vehicle: VehicleDataModel): Boolean {
        return vehicle.isGpsInstalled == false
    }
}
