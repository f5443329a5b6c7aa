package com.ixlevio.alertsAndSubscriptions.controller

import ar.k_2
import dr.a_2
import java.util.Date

/**
 * Each item must be a k_2 whose c() is a Date; otherwise the cast throws ClassCastException.
 */
class TimeRangeComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return a_2.a((first as k_2<*, *>).c() as Date,
            (second as k_2<*, *>).c() as Date)
    }
}
