/*
 * Exercises BaseMultiSelectListAdapter through a subclass whose header has id 100 and whose rows
 * are never built, since both tests only read the selection. Selecting all by default must report
 * the non-null item ids as Longs without the header's, and a tap at position 0 before any redraw
 * must select only the first item.
 */
package com.ixlevio.common

import android.view.ViewGroup
import app.viewholder.BaseViewHolder
import com.ixlevio.common.base.BaseMultiSelectListAdapter
import com.ixlevio.common.base.BaseMultiSelectSupportDataModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiSelectAdapterTest {

    class Option(private val id: String?, private val label: String) : BaseMultiSelectSupportDataModel() {
        override fun getUniqueId() = id
        override fun doesSearchPresent(query: String?) = label.contains(query.orEmpty())
    }

    private val header = Option("100", "all")

    inner class Options(items: List<Option>) : BaseMultiSelectListAdapter<Option>(items) {
        override fun getHeaderItem() = header
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Option> =
            throw UnsupportedOperationException()

        fun tap(position: Int) = toggleItemSelection(position)
    }

    @Test
    fun selectAllReportsTheItemsWithAnIdButNeverTheHeader() = runBlocking {
        val adapter = Options(listOf(Option("7", "truck"), Option("9", "bus"), Option(null, "unknown")))
        adapter.setDefaultSelectedItemSet(true)

        @Suppress("UNCHECKED_CAST")
        val selected = adapter.getSelectedItems() as List<Long>
        assertEquals(listOf(7L, 9L), selected.sorted())
    }

    /** Before the list is first shown, its first row is an item, not the select-all header: a tap picks that item alone. */
    @Test
    fun aTapOnTheFirstItemBeforeAnyRedrawSelectsOnlyThatItem() = runBlocking {
        val adapter = Options(listOf(Option("7", "truck"), Option("9", "bus")))
        adapter.tap(0)

        @Suppress("UNCHECKED_CAST")
        val selected = adapter.getSelectedItems() as List<Long>
        assertEquals(listOf(7L), selected)
    }
}
