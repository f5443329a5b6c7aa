/*
 * Holds the state of a date/time picker screen, where a BehaviorSubject of the chosen DateTime
 * drives the observable date and time texts through onDateTimeEmitted. handleArgs reads a Bundle
 * to set the time zone, the min/max bounds, the time-picker flag and an optional starting value.
 * Call it before updateSelectedDates so that later conversions use the argument zone.
 * updateSelectedDates maps calendar picks onto the subject and keeps the earlier time of day.
 * validateDateTime checks values against the bounds and posts an error text, and
 * createResultIntent packs the current value and zone id.
 */
package com.ixlevio.datetimepicker

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import rx.subjects.BehaviorSubject

class DateTimePickerViewModel(
    private val timeFormatter: TimeFormatter,
    val resources: Resources,
    val userTimezone: String
) : ViewModel() {

    companion object {
        val KEY_DEFAULT_TIME_IN_MILLIS = "defaultTimeInMillis"
        val KEY_SELECTED_TIME_IN_MILLIS = "selectedTimeInMillis"
        val KEY_DEFAULT_END_TIME_IN_MILLIS = "endTimeInMillis"
        val KEY_MIN_DATE_IN_MILLIS = "minDateInMillis"
        val KEY_MAX_DATE_IN_MILLIS = "maxDateInMillis"
        val KEY_SHOW_TIME_PICKER = "showTimePicker"
        val KEY_MAX_DAY_RANGE = "max_day_range"
        val KEY_TIME_ZONE = "timeZone"
    }

    val selectedDateText = ObservableField<String>()
    val selectedTimeText = ObservableField<String>()
    val hasStartDate = ObservableBoolean()
    val isCompletable = ObservableBoolean()

    val dateFormatter = DateTimeFormat.mediumDate()

    /**
     * Starts as the constructor's zone and is replaced in handleArgs; every DateTime built
     * afterwards uses whichever zone is current.
     */
    internal var timeZone: TimeZone? = TimeZone.getTimeZone(userTimezone)
    /**
     * Holds the last emitted value, which createResultIntent and updateSelectedDates read through
     * value; a null emission means nothing is selected.
     */
    internal var defaultDate = BehaviorSubject.create<DateTime?>()
    /**
     * Both bounds start at the moment of construction; handleArgs then shifts them by the offsets
     * it reads.
     */
    internal var minDateTime: DateTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
    internal var maxDateTime: DateTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))

    val showTimePicker = ObservableField<Boolean>()
    val errorMessage = MutableLiveData<String>()


    init {
        // Each emission, including null, immediately rewrites both texts and hasStartDate.
        defaultDate.subscribe { onDateTimeEmitted(it, selectedDateText, selectedTimeText, hasStartDate) }
        isCompletable.set(defaultDate != null)
    }

    /**
     * Both endpoints count as valid, since only values strictly outside the bounds are rejected.
     */
    private fun isDateTimeValid(dateTime: DateTime) = when {
        dateTime > maxDateTime -> false
        dateTime < minDateTime -> false
        else -> true
    }

    fun createResultIntent() = Intent()
        .putExtra(KEY_SELECTED_TIME_IN_MILLIS, defaultDate.value?.millis)
        .putExtra(KEY_TIME_ZONE, timeZone?.id)

    fun handleArgs(arguments: Bundle) {
        val timeZoneId = arguments.getString(KEY_TIME_ZONE)

        // A missing key falls back to the current bound's own millis.
        val minDateInMillis = arguments.getLong(KEY_MIN_DATE_IN_MILLIS, minDateTime.millis)
        val maxDateInMillis = arguments.getLong(KEY_MAX_DATE_IN_MILLIS, maxDateTime.millis)

        timeZone = TimeZone.getTimeZone(timeZoneId)

        // The default minimum is an absolute instant; any other value is subtracted from the current minimum
        minDateTime =
            if (minDateInMillis == DateTimePickerActivity.DEFAULT_MINIMUM_DATE) DateTime(
                minDateInMillis,
                DateTimeZone.forTimeZone(timeZone)
            ) else minDateTime.minus(
                minDateInMillis
            )
        // The value read is added as a duration, e.g. 86,400,000 moves the maximum one day past
        // its current instant.
        maxDateTime = maxDateTime.plus(maxDateInMillis)

        // A missing key keeps the current flag, or false if none was set.
        showTimePicker.set(arguments.getBoolean(KEY_SHOW_TIME_PICKER, showTimePicker.get() ?: false))

        // Testing with get keeps the subject untouched when the key is absent, instead of emitting
        // the 0 that getLong would return.
        if (arguments.get(KEY_DEFAULT_TIME_IN_MILLIS) != null) {
            val defaultTimeInMillis = arguments.getLong(KEY_DEFAULT_TIME_IN_MILLIS)
            defaultDate.onNext(
                DateTime(
                    defaultTimeInMillis,
                    DateTimeZone.forTimeZone(timeZone)
                )
            )
        }
    }

    fun onDateTimeEmitted(dateTime: DateTime?, dateText: ObservableField<String>, timeText: ObservableField<String>, visibility: ObservableBoolean) {
        if (dateTime != null) {
            visibility.set(true)
            dateText.set(dateFormatter.print(dateTime))
            timeText.set(timeFormatter.printTime(dateTime))
        } else {
            visibility.set(false)
            dateText.set(null)
            timeText.set(null)
        }
    }

    fun updateSelectedDates(selectedDates: List<Date>) {
        // An empty selection clears the value, which blanks the texts and hasStartDate.
        if (selectedDates.isEmpty()) {
            defaultDate.onNext(null)
            return
        }

        // Joda's LocalDateTime(long) reads the Date's wall-clock fields in the JVM default zone.
        // Those same fields are then placed in the picker's zone.
        val startDateTimeValue: () -> DateTime = {
            LocalDateTime(
                selectedDates.first().time
            )
                .toDateTime(DateTimeZone.forTimeZone(timeZone))
        }

        // Keeps the earlier time of day, e.g. a previous 14:30 plus a newly picked date at
        // midnight emits the new date at 14:30.
        val startDateTime = if (defaultDate.value != null) {
            startDateTimeValue.invoke().withTime(defaultDate.value?.toLocalTime())
        } else {
            startDateTimeValue.invoke()
        }
        defaultDate.onNext(startDateTime)
    }

    /**
     * Only valid values are emitted; an invalid one leaves the subject unchanged while
     * validateDateTime posts the error.
     */
    fun validateAndSetDateTime(dateTime: BehaviorSubject<DateTime?>, newValue: DateTime) {
        if (validateDateTime(newValue)) {
            dateTime.onNext(newValue)
        }
    }

    fun validateDateTime(dateTime: DateTime): Boolean =
        if (!isDateTimeValid(dateTime)) {
            // Fills the resource's two placeholders with the current min and max bounds, printed
            // by timeFormatter.
            errorMessage.value = String.format(
                resources.getString(R.string.invalid_date_message),
                timeFormatter.printDateTime(minDateTime),
                timeFormatter.printDateTime(maxDateTime)
            )
            false
        } else {
            true
        }
}
