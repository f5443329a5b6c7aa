/*
 * Formats Joda DateTime values as time-only or date-and-time strings, choosing a 24-hour or
 * 12-hour pattern from the device setting on each call and applying the locale read at
 * construction.
 */
package com.ixlevio.datetimepicker

import android.content.Context
import android.text.format.DateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

open class TimeFormatter(
    val context: Context
) {
    // The application context must implement AppDetailsRequester to supply the locale.
    val locale: Locale? = (context.applicationContext as AppDetailsRequester).locale

    open fun printTime(dateTime: DateTime): String {
        // At 14:05, the 24-hour pattern prints 14:05 and the 12-hour pattern prints 2:05 plus a
        // locale-dependent AM/PM marker.
        val fmt = (if (DateFormat.is24HourFormat(context)) DateTimeFormat.forPattern("H:mm").withLocale(locale)
        else DateTimeFormat.forPattern("h:mm a").withLocale(locale))
        return fmt.print(dateTime)
    }

    open fun printDateTime(dateTime: DateTime): String {
        // Unlike printTime, the 12-hour pattern zero-pads the hour (02:05) and puts two spaces
        // after the date.
        val fmt = (if (DateFormat.is24HourFormat(context)) DateTimeFormat.forPattern("dd-MM-yyyy H:mm").withLocale(locale)
        else DateTimeFormat.forPattern("dd-MM-yyyy  hh:mm a").withLocale(locale))
        return fmt.print(dateTime)
    }
}
