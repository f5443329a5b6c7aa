package app.helpers

import android.content.Context
import android.content.res.Resources
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

/**
 * "2h 5m" for a duration in seconds, or the no-value text when there is none.
 */
fun formatHoursMinutesRes(seconds: Long?, resources: Resources): String {
    seconds ?: return resources.getString(R.string.no_value)
    return resources.getString(R.string.hours_minutes_short, seconds / 3600, seconds % 3600 / 60)
}

/** A duration in seconds, as formatHoursMinutesRes writes it. */
fun Int?.formatHoursMinutes(context: Context): String = formatHoursMinutesRes(this?.toLong(), context.resources)

/**
 * A duration in seconds given as text: "2h 5m" with short units, else "2 hrs 5 mins". Text that is
 * no number, and zero when emptyWhenZero is set, give an empty string.
 */
fun formatDurationString(seconds: String?, emptyWhenZero: Boolean, shortUnits: Boolean): String {
    val value = seconds?.toLongOrNull() ?: return ""
    if (emptyWhenZero && value == 0L) return ""
    val format = if (shortUnits) R.string.hours_minutes_short else R.string.hours_minutes_long
    return LocoApplication.getAppContext().getString(format, value / 3600, value % 3600 / 60)
}

/** How long ago the given time in milliseconds was, as formatHoursMinutesRes writes it. */
fun getVehicleMovementSince(timeMillis: Long, context: Context): String =
    formatHoursMinutesRes((System.currentTimeMillis() - timeMillis) / 1000, context.resources)

/** The time between two instants in seconds, as formatHoursMinutesRes writes it. */
fun timeDifference(startSeconds: Long, endSeconds: Long, resources: Resources): String =
    formatHoursMinutesRes(endSeconds - startSeconds, resources)
