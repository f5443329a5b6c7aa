/*
 * Sorts a list in place with a comparator built on each call, reversing the result for descending
 * order; failures are logged, not thrown.
 */
package com.ixlevio.common.base

import app.helpers.AppLogger
import java.util.Collections
import java.util.Comparator

abstract class ItemSorter<T> {

    abstract fun createComparator(): Comparator<T>

    fun sortList(list: MutableList<T>?, ascending: Boolean) {
        if (list != null) {
            try {
                // The list is sorted ascending first, so [3,1,2] becomes [1,2,3], and then [3,2,1]
                // when ascending is false.
                Collections.sort(list, createComparator())
                if (ascending.not()) list.reverse()
            } catch (e: IndexOutOfBoundsException) {
                AppLogger.error("Sort Error: ${e.message}")
            } catch (e: IllegalArgumentException) {
                AppLogger.error("Sort Error: ${e.message}")
            }
        }
    }
}
