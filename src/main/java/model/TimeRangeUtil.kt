package model

import java.util.concurrent.TimeUnit

/**
 * The passbook's long-stoppage range: a stoppage or idling period that lasted ten minutes or
 * more. One without an end is still going and is not counted. The times are the timeline's, in
 * seconds (as its rows format them).
 */
object TimeRangeUtil {
    private val MIN_DURATION_SECONDS = TimeUnit.MINUTES.toSeconds(10)

    fun isWithinRange(startSeconds: Long?, endSeconds: Long?): Boolean =
        startSeconds != null && endSeconds != null && endSeconds - startSeconds >= MIN_DURATION_SECONDS
}
