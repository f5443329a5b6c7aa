/*
 * Orders nullable icon details by iconKind, with a null detail or kind sorting first.
 */
package vehicleicon

import com.ixlevio.vehicle1.icon.model.VehicleIconDetail

class IconKindComparator : Comparator<VehicleIconDetail?> {
    override fun compare(rFeature: VehicleIconDetail?, cFeature: VehicleIconDetail?): Int {
        return compareValues(rFeature?.iconKind, cFeature?.iconKind)
    }
}
