/*
 * Sorts vehicles by movement status using a fixed priority table, with the higher priority first.
 * The comparison returns 0 if either vehicle or its status is null, if the sorter is not a
 * VehicleDataHost, or if a status is not in the table.
 */
package si

import app.vehicle.VehicleDataHost
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import java.util.Comparator
import java.util.HashMap

class VehicleMovementComparator(private val mSorterType: ItemSorter<VehicleDataModel>) :
    Comparator<VehicleDataModel> {

    // movement status code -> sort priority
    private val movementPriority = HashMap<Int?, Int?>().apply {
        put(10, 7)
        put(1, 6)
        put(3, 5)
        put(11, 4)
        put(6, 3)
        put(-2, 2)
        put(0, 1)
    }

    override fun compare(vehicle1: VehicleDataModel?, vehicle2: VehicleDataModel?): Int {
        if (vehicle1 == null || vehicle2 == null || mSorterType !is VehicleDataHost || vehicle2.vehicleMovementStatus == null
            || vehicle2.vehicleMovementStatus?.movementStatus == null || vehicle1.vehicleMovementStatus == null || vehicle1.vehicleMovementStatus?.movementStatus == null) {
            return 0
        }

        val priority2 = movementPriority[vehicle2.vehicleMovementStatus?.movementStatus]
        val priority1 = movementPriority[vehicle1.vehicleMovementStatus?.movementStatus]

        return if (priority1 != null && priority2 != null) {
            // Example: vehicle1 has status 10 (priority 7) and vehicle2 has status 0 (priority 1),
            // so the result is 1 − 7 = −6 and vehicle1 sorts first.
            priority2 - priority1
        } else {
            0
        }
    }
}
