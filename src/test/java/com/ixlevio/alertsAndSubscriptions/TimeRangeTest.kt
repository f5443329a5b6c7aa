/*
 * Checks that DayWiseTimeRangeModel takes the start and end from a server map while ignoring other
 * keys, and that TimeRangeComparator orders pairs by their first date.
 */
package com.ixlevio.alertsAndSubscriptions

import com.ixlevio.alertsAndSubscriptions.controller.TimeRangeComparator
import com.ixlevio.alertsAndSubscriptions.model.DayWiseTimeRangeModel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** The day-wise time ranges of a subscription form: read from the server's maps, ordered by start. */
class TimeRangeTest {

    @Test
    fun readsStartAndEndFromTheServersMap() {
        val range = DayWiseTimeRangeModel.getTimeRangeFromHashMap(
            mapOf("startTime" to "09:00", "endTime" to "11:30", "other" to "x")
        )
        assertEquals("09:00", range.startTime)
        assertEquals("11:30", range.endTime)
    }

    @Test
    fun sortsRangesByTheirStart() {
        // Dates count milliseconds from the epoch, so 9 * 3,600,000 is 09:00 UTC.
        val nine = Date(9 * 3_600_000L)
        val ten = Date(10 * 3_600_000L)
        val noon = Date(12 * 3_600_000L)
        // The starts come in as noon, nine, ten; sorting must give nine, ten, noon.
        val ranges = arrayListOf(Pair(noon, Date(13 * 3_600_000L)), Pair(nine, ten), Pair(ten, noon))
        ranges.sortWith(TimeRangeComparator())
        assertEquals(listOf(nine, ten, noon), ranges.map { it.first })
    }
}
