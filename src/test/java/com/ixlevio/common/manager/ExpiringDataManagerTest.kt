/*
 * Checks that destroyManager empties an ExpiringDataManager: a subclass stubs the fetch and
 * refresh hooks and exposes updateData and getAllData, two items go in, and the held data must be
 * empty afterwards.
 */
package com.ixlevio.common.manager

import model.BaseModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpiringDataManagerTest {

    class Item(private val id: String) : BaseModel() {
        override fun getUniqueId() = id
    }

    class Items : ExpiringDataManager<Item>() {
        /**
         * Does nothing, so no fetch leaves the test.
         */
        override suspend fun makeFetchFreshDataCall(objectIds: Collection<String>?) {}
        override fun postRefreshedUpdate() {}
        override fun getAndFetch(uniqueId: String): Item? = null
        override fun onInit() = true
        override fun provideDependencies() = emptyList<BaseManager>()
        override fun provideInitialisingEvent() = null
        fun store(item: Item) = updateData(item)
        fun held() = getAllData()
    }

    /** Destroying a manager empties its cache. */
    @Test
    fun destroyingTheManagerDropsItsCachedObjects() {
        val items = Items()
        items.store(Item("1"))
        items.store(Item("2"))

        // Called directly, without any init call first.
        items.destroyManager()

        assertTrue(items.held().isEmpty())
    }
}
