/*
 * Sorts TaltaZo items with a TaltaZoSortComparator that is given this sorter.
 */
package app.valmebex

import com.ixlevio.common.base.ItemSorter
import com.ixlevio.taltazo.model.TaltaZo
import java.util.Comparator

class TagSorter: ItemSorter<TaltaZo>() {
    override fun createComparator(): Comparator<TaltaZo> {
        return TaltaZoSortComparator(this)
    }
}
