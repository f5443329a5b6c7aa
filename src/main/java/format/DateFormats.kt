package format

import java.text.SimpleDateFormat
import java.util.TimeZone
import app.helpers.LocaleProvider
import app.helpers.TimeUtils

/**
 * Each call builds a new formatter using the provider's locale and the user's time zone, so
 * results can be held per caller.
 */
object DateFormats {
    fun formatTime(): SimpleDateFormat = formatWithPattern("hh:mm a")
    fun formatDateTime(): SimpleDateFormat = formatWithPattern("hh:mm a, dd MMM yyyy")
    fun formatDayDateTime(): SimpleDateFormat = formatWithPattern("hh:mm a, EEEE, dd MMM yyyy")
    fun formatDateTimeAlt(): SimpleDateFormat = formatWithPattern("dd MMM yyyy, hh:mm a")
    fun formatLongDate(): SimpleDateFormat = formatWithPattern("d MMMM yyyy")
    fun formatLongDateTime(): SimpleDateFormat = formatWithPattern("dd MMMM yyyy, hh:mm a")
    fun formatIsoDate(): SimpleDateFormat = formatWithPattern("yyyy-MM-dd")
    fun formatDashDate(): SimpleDateFormat = formatWithPattern("dd-mm-yyyy")
    fun formatDateTimeNoComma(): SimpleDateFormat = formatWithPattern("dd MMM yyyy hh:mm a")
    /**
     * The pattern holds a literal newline, so output spans two lines.
     */
    fun formatDateTimeNewline(): SimpleDateFormat = formatWithPattern("dd MMM yyyy\nhh:mm a")
    fun formatShortMonthDate(): SimpleDateFormat = formatWithPattern("dd-MMM-yyyy")
    fun formatClock24(): SimpleDateFormat = formatWithPattern("HH:mm")
    fun formatDayMonthHour(): SimpleDateFormat = formatWithPattern("dd-MM hh a")
    /**
     * Two spaces separate the date from the time.
     */
    fun formatDateTimeDouble(): SimpleDateFormat = formatWithPattern("dd-MM-yyyy  hh:mm a")
    /**
     * Every named format funnels through here, so locale and time zone are applied uniformly.
     */
    fun formatWithPattern(pattern: String): SimpleDateFormat {
        val formatter = SimpleDateFormat(pattern, LocaleProvider.getLocale())
        // The zone ID comes from TimeUtils; times render in the user's zone rather than the device
        // default.
        formatter.timeZone = TimeZone.getTimeZone(TimeUtils.getUserTimeZone())
        return formatter
    }

    fun formatDateTimeSlash(): SimpleDateFormat = formatWithPattern("dd/MM/yyyy hh:mm a")
    fun formatSlashDate(): SimpleDateFormat = formatWithPattern("dd/MM/yyyy")
    fun formatDateShort(): SimpleDateFormat = formatWithPattern("dd MMM yyyy")
    fun formatTimeSeconds(): SimpleDateFormat = formatWithPattern("hh:mm:ss, dd-MM-yyyy")
}
