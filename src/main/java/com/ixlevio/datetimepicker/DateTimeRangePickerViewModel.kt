/*
 * Holds the two ends of a date-time range as BehaviorSubjects and mirrors each emission into the
 * bound date text, time text and visibility flags, recomputing isCompletable. handleArgs must run
 * before the pickers are used, because it fixes the zone, the bounds and any default ends.
 * Calendar picks go through updateSelectedDates, which expands them to whole days. Single picked
 * values go through validateAndSetDateTime, which keeps them inside the bounds. createResultIntent
 * reads the subjects' current values back out under the same bundle keys.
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
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import rx.subjects.BehaviorSubject

/**
 * State of the date-time range picker: a start and an end within [minDateTime, maxDateTime], at
 * most maxDayRange days apart; the result carries both in millis with the time zone.
 */
class DateTimeRangePickerViewModel(
    private val timeFormatter: TimeFormatter,
    val resource: Resources,
    var timeZone: String
) : ViewModel() {

    /**
     * The start, end and zone keys are read by handleArgs and also written by createResultIntent,
     * so a result bundle carries the same keys as the input.
     */
    companion object {
        const val KEY_DEFAULT_START_TIME_IN_MILLIS = "defaultTimeInMillis"
        const val KEY_DEFAULT_END_TIME_IN_MILLIS = "endTimeInMillis"
        const val KEY_MIN_DATE_IN_MILLIS = "minDateInMillis"
        const val KEY_MAX_DATE_IN_MILLIS = "maxDateInMillis"
        const val KEY_SHOW_TIME_PICKER = "showTimePicker"
        const val KEY_MAX_DAY_RANGE = "max_day_range"
        const val KEY_TIME_ZONE = "timeZone"
        /** The earliest day the pickers offer, as DateTimePickerViewModel takes it. */
        const val DEFAULT_MIN_DATE_IN_MILLIS = 1483209000000L
    }

    val startDateText = ObservableField<String>()
    val startTimeText = ObservableField<String>()
    val endDateText = ObservableField<String>()
    val endTimeText = ObservableField<String>()
    val hasStartDate = ObservableBoolean()
    val hasEndDate = ObservableBoolean()
    val isCompletable = ObservableBoolean()
    val showTimePicker = ObservableField<Boolean>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Taken from KEY_MAX_DAY_RANGE in handleArgs; if the key is absent it stays Int.MAX_VALUE.
     */
    var maxDayRange = Int.MAX_VALUE

    private val dateFormatter = DateTimeFormat.mediumDate()
    /**
     * The zone is looked up on each call, so a timeZone changed by handleArgs applies to every
     * later conversion, while values already built keep the zone they were made with.
     */
    private fun zone() = DateTimeZone.forID(timeZone)

    /**
     * A BehaviorSubject keeps its last value, so .value can be read at any time; emitting null
     * clears that end.
     */
    val startDateTime: BehaviorSubject<DateTime?> = BehaviorSubject.create()
    val endDateTime: BehaviorSubject<DateTime?> = BehaviorSubject.create()
    /**
     * Until handleArgs supplies bounds, both are instants taken at construction, so
     * validateAndSetDateTime accepts only values between those two moments.
     */
    var minDateTime: DateTime = DateTime.now(zone())
    var maxDateTime: DateTime = DateTime.now(zone())

    init {
        // Subscribing in init makes every later onNext, including the defaults from handleArgs,
        // update the texts at once.
        startDateTime.subscribe { onDateTimeEmitted(it, startDateText, startTimeText, hasStartDate) }
        endDateTime.subscribe { onDateTimeEmitted(it, endDateText, endTimeText, hasEndDate) }
    }

    /**
     * Shared by both ends; isCompletable reads both subjects each time, so it becomes true only
     * once start and end both hold a value.
     */
    private fun onDateTimeEmitted(dateTime: DateTime?, dateText: ObservableField<String>, timeText: ObservableField<String>, visibility: ObservableBoolean) {
        visibility.set(dateTime != null)
        dateText.set(dateTime?.let { dateFormatter.print(it) })
        timeText.set(dateTime?.let { timeFormatter.printTime(it) })
        isCompletable.set(startDateTime.value != null && endDateTime.value != null)
    }

    fun handleArgs(arguments: Bundle) {
        // The zone is set first because the bounds and defaults below are all built with zone().
        arguments.getString(KEY_TIME_ZONE)?.let { timeZone = it }
        // A missing key falls back to the current bound rather than to zero.
        minDateTime = DateTime(arguments.getLong(KEY_MIN_DATE_IN_MILLIS, minDateTime.millis), zone())
        maxDateTime = DateTime(arguments.getLong(KEY_MAX_DATE_IN_MILLIS, maxDateTime.millis), zone())
        showTimePicker.set(arguments.getBoolean(KEY_SHOW_TIME_PICKER, false))
        maxDayRange = arguments.getInt(KEY_MAX_DAY_RANGE, maxDayRange)
        // containsKey is checked so an absent default leaves the subject empty instead of emitting
        // getLong's fallback of 0.
        if (arguments.containsKey(KEY_DEFAULT_START_TIME_IN_MILLIS)) {
            startDateTime.onNext(DateTime(arguments.getLong(KEY_DEFAULT_START_TIME_IN_MILLIS), zone()))
        }
        if (arguments.containsKey(KEY_DEFAULT_END_TIME_IN_MILLIS)) {
            endDateTime.onNext(DateTime(arguments.getLong(KEY_DEFAULT_END_TIME_IN_MILLIS), zone()))
        }
    }

    /** The first picked day starts the range at its start of day, the last ends it at its end of day. */
    fun updateSelectedDates(selectedDates: List<Date>) {
        // An empty selection clears both ends, which turns isCompletable false.
        if (selectedDates.isEmpty()) {
            startDateTime.onNext(null)
            endDateTime.onNext(null)
            return
        }
        // LocalDateTime(millis) reads the Date as a wall time in the JVM default zone, and that
        // wall date is then placed in the picker zone; a last pick on 10 March ends the range at
        // 10 March 23:59:59.999 there.
        val first = LocalDateTime(selectedDates.first().time).toDateTime(zone()).withTimeAtStartOfDay()
        val last = LocalDateTime(selectedDates.last().time).toDateTime(zone()).withTimeAtStartOfDay()
            .plusDays(1).minusMillis(1)
        startDateTime.onNext(first)
        // Only the end is clamped, to maxDateTime; the start is not compared with minDateTime
        // here.
        endDateTime.onNext(if (last > maxDateTime) maxDateTime else last)
    }

    /**
     * The caller passes in the subject to set, so one method serves both start and end; both
     * bounds are inclusive.
     */
    fun validateAndSetDateTime(dateTime: BehaviorSubject<DateTime?>, newValue: DateTime) {
        if (newValue < minDateTime || newValue > maxDateTime) {
            // The message template receives the min and max bounds, formatted by timeFormatter, as
            // its two arguments.
            errorMessage.value = String.format(
                resource.getString(R.string.invalid_date_message),
                timeFormatter.printDateTime(minDateTime),
                timeFormatter.printDateTime(maxDateTime)
            )
        } else {
            dateTime.onNext(newValue)
        }
    }

    /**
     * Returns null until both ends are set, so a caller can treat null as an incomplete range.
     */
    fun createResultIntent(): Intent? {
        val start = startDateTime.value ?: return null
        val end = endDateTime.value ?: return null
        return Intent()
            .putExtra(KEY_DEFAULT_START_TIME_IN_MILLIS, start.millis)
            .putExtra(KEY_DEFAULT_END_TIME_IN_MILLIS, end.millis)
            .putExtra(KEY_TIME_ZONE, timeZone)
    }
}
