package com.ixlevio.alertsAndSubscriptions.controller

import kotlin.Pair
import java.util.Date

/**
 * Each item must be a Pair whose c() is a Date; otherwise the cast throws ClassCastException.
 */
class TimeRangeComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as Pair<*, *>).first as Date,
            (second as Pair<*, *>).first as Date)
    }
}
