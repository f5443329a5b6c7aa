/*
 * Turns a flat list of input items into day groups keyed by formatted start date and ordered by
 * date. Items are bucketed by key and wrapped as collapsed InputReportGroups. They are then
 * reinserted into a LinkedHashMap in chronological key order, so the returned map's iteration
 * order is the display order.
 */
package inputreport

import java.text.ParseException
import java.util.Date
import java.util.TreeMap
import format.DateFormats

class InputReportGrouper {

    fun buildGroups(inputRequestResponseDataList: List<InputRequestResponseData>): Map<String, InputReportGroup?> {
        return inputRequestResponseDataList.groupByDate().toGroups().sortByDateKey()
    }

    private fun List<InputRequestResponseData>.groupByDate(): MutableMap<String, MutableList<InputRequestResponseData>> {
        val groupsMap = TreeMap<String, MutableList<InputRequestResponseData>>()
        this.forEach {
            // A null start time falls into the epoch-0 day.
            val key = DateFormats.dateFormat().format(Date(it.startTime ?: 0L))
            if (!groupsMap.containsKey(key)) {
                groupsMap[key] = mutableListOf<InputRequestResponseData>().apply {
                    add(it)
                }
            } else {
                groupsMap[key]?.add(it)
            }
        }
        return groupsMap
    }

    private fun Map<String, MutableList<InputRequestResponseData>>.toGroups(): Map<String, InputReportGroup> {
        // A HashMap keeps no order, so the TreeMap's order is lost here and restored only by
        // sortByDateKey.
        val result = HashMap<String, InputReportGroup>()
        this.keys.forEach { key ->
            InputReportGroup().apply {
                this.key = key
                this.flag = false
                this.items = this@toGroups[key] as List<InputRequestResponseData>
            }.also {
                result[key] = it
            }
        }
        return result
    }

    private object DateKeyComparator : Function2<String, String, Int> {
        override fun invoke(k1: String, k2: String) = try {
            // Keys are compared as parsed dates rather than as text, since text order need not
            // match date order. A key that fails to parse raises IllegalArgumentException.
            DateFormats.dateFormat().parse(k1).compareTo(DateFormats.dateFormat().parse(k2))
        } catch (e: ParseException) {
            throw IllegalArgumentException(e)
        }
    }

    private fun Map<String, InputReportGroup>.sortByDateKey(): Map<String, InputReportGroup?> {
        val keys = this.keys.toMutableList()
        keys.sortWith(Comparator<String> { o1, o2 -> DateKeyComparator.compareDateKeys(o1, o2) })
        // Insertion order of the LinkedHashMap carries the sorted key order to callers.
        return LinkedHashMap<String, InputReportGroup?>().also { map ->
            keys.forEach { key ->
                map[key] = this[key]
            }
        }
    }

    private fun Function2<String, String, Int>.compareDateKeys(key1: String, key2: String): Int {
        return invoke(key1, key2)
    }
}
