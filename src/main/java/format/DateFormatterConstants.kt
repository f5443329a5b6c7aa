/*
 * Maps role names to the SimpleDateFormat that DateFormats gives for each role, so several names
 * share one underlying format.
 */
package format

import java.text.SimpleDateFormat

/**
 * Formats of the generated-report rows: the request time, and the days of the report's range.
 */
object DateFormatterConstants {
    fun dateFormat(): SimpleDateFormat = DateFormats.formatDateTimeAlt()
    fun rangeFormat(): SimpleDateFormat = DateFormats.formatDateShort()
    fun formatDateShort(): SimpleDateFormat = DateFormats.formatDateShort()
    fun formatDateTime(): SimpleDateFormat = DateFormats.formatDateTime()
    /**
     * The dateFormat property and the dateFormat() function share a name but not a format: the
     * property gives formatTime, the function formatDateTimeAlt.
     */
    val dateFormat: SimpleDateFormat get() = DateFormats.formatTime()
    val timeFormat: SimpleDateFormat get() = DateFormats.formatTime()
    val simpleTimeFormat: SimpleDateFormat get() = DateFormats.formatTime()
    val dateTimeFormat: SimpleDateFormat get() = DateFormats.formatDateTimeAlt()
    val chargeTimeFormat: SimpleDateFormat get() = DateFormats.formatDateTime()
    val usageDateFormat: SimpleDateFormat get() = DateFormats.formatDateShort()
    val shortDateTimeFormat: SimpleDateFormat get() = DateFormats.formatWithPattern("dd MMM, hh:mm a")
}
