/*
 * Turns a selected start and end pair of millisecond timestamps into a display label for the date
 * filter, or returns null when no pair is given.
 */
package app.datefilter

import app.daterange.DateRangeProvider
import app.helpers.TimeUtils
import app.ui.tint.getAppString
import app.ui.tint.toUpperLocale
import com.ixlevio.R
import format.DateFormatterConstants
import pairs.Pair2
import java.util.Date

object DateRangeFormatter {

    fun formatRange(timeStamps: Pair2<Long, Long>?, dateTimeFilterManager: DateRangeProvider): String? {
        return timeStamps?.let { selectedTimeFrame ->
            val earliestStart = dateTimeFilterManager.earliestStart.millis
            // Only the start is compared. A range starting exactly at the earliest start (the All
            // option's) gets the fixed label whatever its end is.
            when (earliestStart) {
                selectedTimeFrame.firstParam -> {
                    getAppString(R.string.till_current_day_time)
                }
                else -> {
                    // Each end becomes the ordinal day from TimeUtils followed by its upper-cased
                    // dateFormat text, and the four pieces fill the resource pattern in this
                    // order: start day, start text, end day, end text.
                    String.format(
                        getAppString(R.string.str_s_str_hyphen_str_s_str),
                        TimeUtils.formatDateWithOrdinal(timeStamps.firstParam),
                        toUpperLocale(DateFormatterConstants.dateFormat.format(Date(timeStamps.firstParam))),
                        TimeUtils.formatDateWithOrdinal(timeStamps.secondParam),
                        toUpperLocale(DateFormatterConstants.dateFormat.format(Date(timeStamps.secondParam))),
                    )
                }
            }
        }
    }
}
