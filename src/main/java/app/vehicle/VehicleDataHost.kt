/*
 * Supplies ItemSorter's comparator: one VehicleMovementComparator, built with this host, is
 * created once and returned on every createComparator call.
 */
package app.vehicle

import si.VehicleMovementComparator
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

class VehicleDataHost : ItemSorter<VehicleDataModel>() {
    private val presenter = VehicleMovementComparator(this)

    override fun createComparator(): VehicleMovementComparator {
        return presenter
    }
}
