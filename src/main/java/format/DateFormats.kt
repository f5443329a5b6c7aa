/*
 * Hands out a new SimpleDateFormat for fixed patterns, each one built by formatWithPattern with
 * the app locale and the user's time zone. Because every call builds a new instance, callers never
 * share a formatter, and a changed locale or zone applies from the next call. Most of the other
 * functions and properties are aliases for the same few patterns, and Pattern wraps a pattern
 * string so it can be turned into a formatter when needed.
 */
package format

import java.text.SimpleDateFormat
import java.util.TimeZone
import app.helpers.LocaleProvider
import app.helpers.TimeUtils

object DateFormats {
    /**
     * hh is the 12-hour clock and a is the AM/PM marker, so 14:05 formats as "02:05 PM".
     */
    fun formatTime(): SimpleDateFormat = formatWithPattern("hh:mm a")
    fun formatDateTime(): SimpleDateFormat = formatWithPattern("hh:mm a, dd MMM yyyy")
    fun formatDayDateTime(): SimpleDateFormat = formatWithPattern("hh:mm a, EEEE, dd MMM yyyy")
    fun formatDateTimeAlt(): SimpleDateFormat = formatWithPattern("dd MMM yyyy, hh:mm a")
    fun formatLongDate(): SimpleDateFormat = formatWithPattern("d MMMM yyyy")
    fun formatLongDateTime(): SimpleDateFormat = formatWithPattern("dd MMMM yyyy, hh:mm a")
    fun formatIsoDate(): SimpleDateFormat = formatWithPattern("yyyy-MM-dd")
    fun formatDashDate(): SimpleDateFormat = formatWithPattern("dd-MM-yyyy")
    fun formatDateTimeNoComma(): SimpleDateFormat = formatWithPattern("dd MMM yyyy hh:mm a")
    /**
     * The newline puts the date and the time on separate lines.
     */
    fun formatDateTimeNewline(): SimpleDateFormat = formatWithPattern("dd MMM yyyy\nhh:mm a")
    fun formatShortMonthDate(): SimpleDateFormat = formatWithPattern("dd-MMM-yyyy")
    /**
     * HH is the 24-hour clock, so 14:05 stays "14:05".
     */
    fun formatClock24(): SimpleDateFormat = formatWithPattern("HH:mm")
    /**
     * Shows no minutes, so 5 March at 14:30 formats as "05-03 02 PM".
     */
    fun formatDayMonthHour(): SimpleDateFormat = formatWithPattern("dd-MM hh a")
    fun formatDateTimeDouble(): SimpleDateFormat = formatWithPattern("dd-MM-yyyy  hh:mm a")
    /**
     * TimeZone.getTimeZone falls back to GMT for an id it does not recognise.
     */
    fun formatWithPattern(pattern: String): SimpleDateFormat {
        val formatter = SimpleDateFormat(pattern, LocaleProvider.getLocale())
        formatter.timeZone = TimeZone.getTimeZone(TimeUtils.getUserTimeZone())
        return formatter
    }

    fun formatDateTimeSlash(): SimpleDateFormat = formatWithPattern("dd/MM/yyyy hh:mm a")
    fun formatSlashDate(): SimpleDateFormat = formatWithPattern("dd/MM/yyyy")
    fun formatDateShort(): SimpleDateFormat = formatWithPattern("dd MMM yyyy")
    /**
     * Puts the time, with seconds, before the date.
     */
    fun formatTimeSeconds(): SimpleDateFormat = formatWithPattern("hh:mm:ss, dd-MM-yyyy")

    // The names its callers use for the formats above.
    @JvmField val instance = this
    /**
     * The same pattern as formatDateShort, held as a Pattern.
     */
    @JvmField val STANDARD_DATE_FORMAT = Pattern("dd MMM yyyy")

    @JvmStatic fun getDateFormat(): SimpleDateFormat = formatDateShort()
    fun dateFormat(): SimpleDateFormat = formatDateShort()
    fun date(): SimpleDateFormat = formatDateShort()
    fun displayDateFormat(): SimpleDateFormat = formatDateShort()
    fun reminderDateFormat(): SimpleDateFormat = formatDateShort()
    fun getInstallationDateFormat(): SimpleDateFormat = formatDateShort()
    fun getDateFormatter(): SimpleDateFormat = formatDateShort()
    /**
     * Property getters like this one build a new formatter on every read.
     */
    val DD_MMM_YYY_WITH_SPACES: SimpleDateFormat get() = formatDateShort()
    fun dateWithWeekday(): SimpleDateFormat = formatWithPattern("EEEE, dd MMM yyyy")

    @JvmStatic fun getDateTimeFormat(): SimpleDateFormat = formatDateTimeAlt()
    fun dateTimeFormat(): SimpleDateFormat = formatDateTimeAlt()
    fun dateTime(): SimpleDateFormat = formatDateTimeAlt()
    fun displayFormat(): SimpleDateFormat = formatDateTimeAlt()
    fun getDisplayFormat(): SimpleDateFormat = formatDateTimeAlt()
    fun getOfflineSinceFormat(): SimpleDateFormat = formatDateTimeAlt()
    fun getCapacityUpdateFormat(): SimpleDateFormat = formatDateTimeAlt()
    val dateTimeAmPmFormat: SimpleDateFormat get() = formatDateTimeAlt()
    val fuelReportTime: SimpleDateFormat get() = formatDateTimeAlt()
    /**
     * Uses the 24-hour clock, so 14:05 appears as "14:05".
     */
    fun ddMMMyyyyHHmmOrdinal(): SimpleDateFormat = formatWithPattern("dd MMM yyyy, HH:mm")
    fun eventTimeFormat(): SimpleDateFormat = formatDateTime()
    val amPmTimeDayDateFormat: SimpleDateFormat get() = formatDateTime()

    fun getTimeFormat(): SimpleDateFormat = formatTime()
    fun timeFormat(): SimpleDateFormat = formatTime()
    fun time(): SimpleDateFormat = formatTime()
    fun formatter(): SimpleDateFormat = formatTime()
    fun getTimestampFormat(): SimpleDateFormat = formatTime()
    fun displayTimeFormat(): SimpleDateFormat = formatTime()
    /**
     * The 24-hour form, unlike the 12-hour display formats above.
     */
    fun storedTimeFormat(): SimpleDateFormat = formatClock24()

    /**
     * Stores only the string, and each read of formatter builds a new one with the current locale
     * and zone.
     */
    class Pattern(private val pattern: String) {
        val formatter: SimpleDateFormat get() = formatWithPattern(pattern)
    }
}
