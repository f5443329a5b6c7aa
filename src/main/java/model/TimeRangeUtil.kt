package model

import java.util.concurrent.TimeUnit

/**
 * The passbook's long-stoppage range: a stoppage or idling period that lasted ten minutes or
 * more. One without an end is still going and is not counted.
 */
object TimeRangeUtil {
    private val MIN_DURATION_MILLIS = TimeUnit.MINUTES.toMillis(10)

    fun isWithinRange(startMillis: Long?, endMillis: Long?): Boolean =
        startMillis != null && endMillis != null && endMillis - startMillis >= MIN_DURATION_MILLIS
}
