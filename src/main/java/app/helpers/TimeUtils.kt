package app.helpers

import android.content.Context
import app.prefs.SharedPrefs
import format.DateFormats
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Day boundaries and durations in the user's time zone (the one picked in the profile, else the
 * device's). All times are epoch milliseconds.
 */
object TimeUtils {

    const val ONE_MINUTE_MILLIS = 60_000L
    const val MIN_SESSION_DURATION = 10_000L
    const val MIN_SESSION_MILLIS = MIN_SESSION_DURATION
    const val SCREEN_TIME_THRESHOLD = MIN_SESSION_DURATION

    @JvmStatic
    fun getUserTimeZone(): String =
        SharedPrefs.getInstance().getString("USER_TIMEZONE", "").takeIf { it.isNotEmpty() } ?: TimeZone.getDefault().id

    private fun calendarAt(millis: Long): Calendar =
        Calendar.getInstance(TimeZone.getTimeZone(getUserTimeZone())).apply { timeInMillis = millis }

    /** Midnight that starts the day dayOffset days from the day of millis (0 = that day, -1 = the day before). */
    @JvmStatic
    fun startOfDayOffset(millis: Long, dayOffset: Int): Long = calendarAt(millis).apply {
        add(Calendar.DAY_OF_YEAR, dayOffset)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** The last millisecond of the day dayOffset days from the day of millis. */
    @JvmStatic
    fun endOfDayOffset(millis: Long, dayOffset: Int): Long = startOfDayOffset(millis, dayOffset + 1) - 1

    @JvmStatic
    fun startOfDay(millis: Long): Long = startOfDayOffset(millis, 0)

    @JvmStatic
    fun getStartOfDay(millis: Long): Long = startOfDayOffset(millis, 0)

    @JvmStatic
    fun startOfDayMinusDays(days: Int, millis: Long): Long = startOfDayOffset(millis, -days)

    @JvmStatic
    fun getNextDayMillis(millis: Long): Long = startOfDayOffset(millis, 1)

    /** Start of tomorrow, as a string of epoch millis. */
    @JvmStatic
    fun getNextDayBeginningTime(): String = getNextDayMillis(System.currentTimeMillis()).toString()

    @JvmStatic
    fun millisToHours(millis: Long): Double = millis / TimeUnit.HOURS.toMillis(1).toDouble()

    @JvmStatic
    fun hoursBetween(from: Long, to: Long): Long = TimeUnit.MILLISECONDS.toHours(to - from)

    @JvmStatic
    fun is24HoursPassed(since: Long): Boolean = hoursBetween(since, System.currentTimeMillis()) >= 24

    /** "1st Jan 2024": the day of the month with its English ordinal suffix. */
    @JvmStatic
    fun formatDateWithOrdinal(millis: Long?): String {
        millis ?: return ""
        val calendar = calendarAt(millis)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val suffix = if (day in 11..13) "th" else when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        val rest = SimpleDateFormat("MMM yyyy", LocaleProvider.getLocale()).apply {
            timeZone = calendar.timeZone
        }.format(Date(millis))
        return "$day$suffix $rest"
    }

    /** Epoch millis given as text, as date and time ("dd MMM yyyy, hh:mm a"); other text as it is. */
    @JvmStatic
    fun formatDateTimeString(millis: String?): String =
        millis?.toLongOrNull()?.let { DateFormats.getDateTimeFormat().format(Date(it)) } ?: millis.orEmpty()

    /** Epoch millis given as text, as a date ("dd MMM yyyy"); other text as it is. */
    @JvmStatic
    fun formatDateOrOriginal(millis: String): String =
        millis.toLongOrNull()?.let { DateFormats.getDateFormat().format(Date(it)) } ?: millis


    /** The day of millis, "dd MMM yyyy". */
    @JvmStatic
    fun formatTime(millis: Long): String = DateFormats.formatDateShort().format(Date(millis))

    /** "Monday, 01 Jan 2024"; empty for no time. */
    @JvmStatic
    fun formatDateWithWeekday(millis: Long?): String =
        millis?.let { DateFormats.dateWithWeekday().format(Date(it)) } ?: ""

    /** A duration in milliseconds, as formatHoursMinutesRes writes it; empty for none. */
    @JvmStatic
    fun formatRelativeDuration(millis: Long, context: Context): String =
        if (millis <= 0) "" else formatHoursMinutesRes(millis / 1000, context.resources)

}
