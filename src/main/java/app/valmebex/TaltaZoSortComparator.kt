/*
 * Compares two TaltaZo entries by a key chosen from the sorter's runtime class. TaltaZoSortOrder
 * uses lastTxnTs, TaltazoSortProvider uses lastUpdated, and TagSorter uses status and then
 * lastUpdated.
 */
package app.valmebex

import com.ixlevio.common.base.ItemSorter
import com.ixlevio.taltazo.model.TaltaZo

/**
 * Orders FasTags in ascending order by the field chosen through the sorter's type. A missing value
 * sorts before every present one.
 */
class TaltaZoSortComparator(private val sortingType: ItemSorter<*>)
    : Comparator<TaltaZo> {
    override fun compare(taltaZo: TaltaZo, valmeBex: TaltaZo): Int {
        try {
            if (sortingType is TaltaZoSortOrder) {
                // toLong throws on text that is not numeric. The catch below then makes the method
                // return 0, so that pair counts as equal.
                val lastTxnTs = taltaZo.lastTxnTs?.toLong() ?: Long.MIN_VALUE
                val otherLastTxnTs = valmeBex.lastTxnTs?.toLong() ?: Long.MIN_VALUE
                return lastTxnTs.compareTo(otherLastTxnTs)
            } else if (sortingType is TaltazoSortProvider) {
                val lastUpdated = taltaZo.lastUpdated?.toLong() ?: Long.MIN_VALUE
                val otherLastUpdated = valmeBex.lastUpdated?.toLong() ?: Long.MIN_VALUE
                return lastUpdated.compareTo(otherLastUpdated)
            } else if (sortingType is TagSorter) {
                val statusInt = taltaZo.status?.toInt() ?: Int.MIN_VALUE
                val otherStatusInt = valmeBex.status?.toInt() ?: Int.MIN_VALUE
                // For example, statuses "1" and "3" decide the order alone. Equal statuses fall
                // back to lastUpdated, so "100" comes before "200".
                return if (statusInt == otherStatusInt) {
                    val lastUpdated = taltaZo.lastUpdated?.toLong() ?: Long.MIN_VALUE
                    val otherLastUpdated = valmeBex.lastUpdated?.toLong() ?: Long.MIN_VALUE
                    lastUpdated.compareTo(otherLastUpdated)
                } else {
                    statusInt.compareTo(otherStatusInt)
                }
            }
        } catch (e: Exception) {
            //no implementation
        }
        // Also reached for any other sorter type, so every pair compares as equal.
        return 0
    }
}
