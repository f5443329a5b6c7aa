package app.valmebex

import com.ixlevio.common.base.ItemSorter
import com.ixlevio.taltazo.model.TaltaZo

/**
 * Orders FasTags in ascending order by the field chosen through the sorter's type. Missing values
 * or values that fail to parse compare as equal (0), so the ordering is not consistent when such
 * tags are mixed in.
 */
class TaltaZoSortComparator(private val sortingType: ItemSorter<*>)
    : Comparator<TaltaZo> {
    override fun compare(taltaZo: TaltaZo, valmeBex: TaltaZo): Int {
        try {
            if (sortingType is TaltaZoSortOrder) {
                val lastTxnTs = taltaZo.lastTxnTs?.toLong() ?: return 0
                val otherLastTxnTs = valmeBex.lastTxnTs?.toLong() ?: return 0
                return lastTxnTs.compareTo(otherLastTxnTs)
            } else if (sortingType is TaltazoSortProvider) {
                val lastUpdated = taltaZo.lastUpdated?.toLong() ?: return 0
                val otherLastUpdated = valmeBex.lastUpdated?.toLong() ?: return 0
                return lastUpdated.compareTo(otherLastUpdated)
            } else if (sortingType is TagSorter) {
                // Orders by status first, then by lastUpdated within equal status.
                val statusInt = taltaZo.status?.toInt() ?: return 0
                val otherStatusInt = valmeBex.status?.toInt() ?: return 0
                return if (statusInt == otherStatusInt) {
                    val lastUpdated = taltaZo.lastUpdated?.toLong() ?: return 0
                    val otherLastUpdated = valmeBex.lastUpdated?.toLong() ?: return 0
                    lastUpdated.compareTo(otherLastUpdated)
                } else {
                    statusInt.compareTo(otherStatusInt)
                }
            }
        } catch (e: Exception) {
            //no implementation
        }
        return 0
    }
}
