/*
 * Sorts drivers by name through a DriverNameComparator that is handed this sorter.
 */
package driver.sort

import com.ixlevio.common.base.ItemSorter
import com.ixlevio.drivers.model.base.DriverModel
import java.util.Comparator

class DriverNameSorter : ItemSorter<DriverModel>() {
    override fun createComparator(): Comparator<DriverModel> {
        return DriverNameComparator(this)
    }
}
