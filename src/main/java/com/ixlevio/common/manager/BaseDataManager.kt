/*
 * Keeps an in-memory table of models keyed by uniqueId for its subclasses. Subclasses read it
 * through the getters and the live values view, and write to it either one entry at a time or by
 * replacing the whole set with updateAllData.
 */
package com.ixlevio.common.manager

import model.BaseModel
import java.util.AbstractMap
import java.util.concurrent.ConcurrentHashMap

/* - Maintains in-memory local database.
 * - It's a Map.
 * - Modify and read the data here.
* */
abstract class BaseDataManager<T : BaseModel> : BaseManager() {

    /**
     * A ConcurrentHashMap, so concurrent reads and writes do not need outside locking, and it
     * accepts no null keys or values.
     */
    private val myDataMap: AbstractMap<String?, T?> = prepareDataMap()

    private fun prepareDataMap(): AbstractMap<String?, T?> {
        return ConcurrentHashMap()
    }

    /** The same live view as getAllData, under the name the expiring managers read. */
    protected val allData: MutableCollection<out T?>
        /**
         * The JvmName keeps this getter from clashing on the JVM with getAllData(). The returned
         * view is live and reflects later updates.
         */
        @JvmName("allDataView") get() = myDataMap.values

    protected fun getAllData(): MutableCollection<out T?> {
        return myDataMap.values
    }

    /**
     * Returns null when no entry has that id.
     */
    protected open fun getDataObject(uniqueId: String): T? {
        return myDataMap[uniqueId]
    }

    protected fun getMyDataMap(): AbstractMap<String?, T?> {
        return myDataMap
    }

    abstract fun destroyManager()

    abstract fun getAndFetch(uniqueId: String): T?

    @Synchronized
    protected open fun updateAllData(dataObjects: Collection<T?>) {
        // Replaces the contents in place. For example, with map {a, b} and input [a', null, c],
        // the result is {a', c}: b is removed and the null is ignored. An empty input clears the
        // map.
        val validKeys = HashSet<String>()

        for (dataObject in dataObjects) {
            val uniqueId = dataObject?.uniqueId
            if (uniqueId != null) {
                validKeys.add(uniqueId)
                myDataMap[uniqueId] = dataObject
            }
        }

        // Removing keys through the keySet view also removes their entries.
        myDataMap.keys.retainAll(validKeys)
    }

    /**
     * The object and its uniqueId must both be non-null, because the map rejects nulls with a
     * NullPointerException. Unlike updateAllData, this method is not synchronized.
     */
    protected open fun updateData(dataObject: T?) {
        myDataMap[dataObject?.uniqueId] = dataObject
    }

    protected open fun updateData(dataObjects: MutableCollection<T?>) {
        for (dataObject in dataObjects) {
            myDataMap[dataObject?.uniqueId] = dataObject
        }
    }
}
