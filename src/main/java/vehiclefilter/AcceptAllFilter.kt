/*
 * Filter whose test passes every item, whatever the item type T.
 */
package vehiclefilter

import com.ixlevio.common.base.ListItem

class AcceptAllFilter<T> : ListItem<T> {
    override fun test(item: T): Boolean {
        return true
    }
}
