package app.valmebex

import com.ixlevio.common.base.ItemSorter
import com.ixlevio.taltazo.model.TaltaZo
import java.util.Comparator

/**
 * Sorting for tag lists, delegated to TaltaZoSortComparator with this provider.
 */
class TaltazoSortProvider : ItemSorter<TaltaZo>() {

    override fun createComparator(): Comparator<TaltaZo> {
        return TaltaZoSortComparator(this)
    }
}
