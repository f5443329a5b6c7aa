package com.ixlevio.alertsAndSubscriptions.controller

import kotlin.Pair
import dr.a_2
import java.util.Date

/**
 * Each item must be a Pair whose c() is a Date; otherwise the cast throws ClassCastException.
 */
class TimeRangeComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return a_2.a((first as Pair<*, *>).c() as Date,
            (second as Pair<*, *>).c() as Date)
    }
}
