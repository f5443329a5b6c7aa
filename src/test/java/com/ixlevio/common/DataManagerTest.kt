/*
 * Checks that BaseDataManager's updateAllData replaces the held set with the new list: after a
 * second replace, id 1 must be gone, id 2 must carry its new name, and the null entry and the item
 * with a null id must be left out.
 */
package com.ixlevio.common

import com.ixlevio.common.manager.BaseDataManager
import model.BaseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataManagerTest {

    class Item(private val id: String?, val name: String) : BaseModel() {
        override fun getUniqueId() = id
    }

    class Items : BaseDataManager<Item>() {
        fun replace(items: List<Item?>) = updateAllData(items)
        fun find(id: String) = getDataObject(id)
        /**
         * Sorting makes the comparison independent of the order getAllData returns.
         */
        fun names() = getAllData().mapNotNull { it?.name }.sorted()
        override fun destroyManager() {}
        override fun getAndFetch(uniqueId: String): Item? = null
        override fun onInit() = true
        override fun provideDependencies() = emptyList<Nothing>()
        override fun provideInitialisingEvent() = null
    }

    @Test
    fun refreshKeepsOnlyTheItemsOfTheNewListAndSkipsItemsWithoutId() {
        val items = Items()
        items.replace(listOf(Item("1", "a"), Item("2", "b")))
        items.replace(listOf(Item("2", "b2"), Item("3", "c"), Item(null, "no id"), null))

        assertNull(items.find("1"))
        assertEquals("b2", items.find("2")?.name)
        assertEquals(listOf("b2", "c"), items.names())
    }
}
