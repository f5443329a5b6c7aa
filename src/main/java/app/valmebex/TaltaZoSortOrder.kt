package app.valmebex

import com.ixlevio.common.base.ItemSorter
import com.ixlevio.taltazo.model.TaltaZo

import java.util.Comparator

class TaltaZoSortOrder : ItemSorter<TaltaZo>() {
    /**
     * Ordering is delegated to TaltaZoSortComparator, which receives this sorter.
     */
    override fun createComparator(): Comparator<TaltaZo> {
        return TaltaZoSortComparator(this)
    }
}
