package app.valmebex

import com.ixlevio.taltazo.model.TaltaZo
import org.junit.Assert.assertEquals
import org.junit.Test

/** FasTags sorted by their last transaction, some of which have none. */
class TaltaZoSortComparatorTest {

    @Test
    fun aTagWithoutATransactionSortsBeforeTheOthers() {
        val tags = listOf(2L, null, 1L).map { ts -> TaltaZo().apply { lastTxnTs = ts } }.toMutableList()
        TaltaZoSortOrder().sortList(tags, true)
        assertEquals(listOf(null, 1L, 2L), tags.map { it.lastTxnTs })
    }
}
