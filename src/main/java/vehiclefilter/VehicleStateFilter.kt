/*
 * Matches vehicles whose state equals the integer passed in when the filter was built.
 */
package vehiclefilter

import com.ixlevio.common.base.ListItem
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

class VehicleStateFilter(private var state: Int) : ListItem<VehicleDataModel> {
    override fun test(vehicle: VehicleDataModel): Boolean {
        return vehicle.state == state
    }
}
