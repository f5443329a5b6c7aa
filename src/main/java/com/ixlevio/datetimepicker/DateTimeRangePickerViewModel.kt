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
 * The range form of [DateTimePickerViewModel]: holds the picked start and end in startDateTime and
 * endDateTime and mirrors them into the bound texts; a time outside minDateTime..maxDateTime only
 * raises errorMessage.
 */
class DateTimeRangePickerViewModel(
    private val timeFormatter: TimeFormatter,
    val resource: Resources,
    val timeZone: String?
) : ViewModel() {

    companion object {
        const val KEY_DEFAULT_START_TIME_IN_MILLIS = "defaultStartTimeInMillis"
        const val KEY_DEFAULT_END_TIME_IN_MILLIS = "defaultEndTimeInMillis"
        const val KEY_SELECTED_START_TIME_IN_MILLIS = "selectedStartTimeInMillis"
        const val KEY_SELECTED_END_TIME_IN_MILLIS = "selectedEndTimeInMillis"
        const val KEY_MIN_DATE_IN_MILLIS = "minDateInMillis"
        const val KEY_MAX_DATE_IN_MILLIS = "maxDateInMillis"
        const val KEY_SHOW_TIME_PICKER = "showTimePicker"
        const val KEY_MAX_DAY_RANGE = "max_day_range"
        const val KEY_TIME_ZONE = "timeZone"

        /** As in [DateTimePickerViewModel], this minimum is an instant; any other is a duration before now. */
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

    var maxDayRange = DateTimeRangePickerActivity.DEFAULT_DATE_RANGE_MAX_DAY_INTERVAL

    private val dateFormatter = DateTimeFormat.mediumDate()
    private var zone: DateTimeZone = DateTimeZone.forID(timeZone)

    val startDateTime = BehaviorSubject.create<DateTime>()
    val endDateTime = BehaviorSubject.create<DateTime>()
    var minDateTime: DateTime = DateTime.now(zone)
    var maxDateTime: DateTime = DateTime.now(zone)

    init {
        startDateTime.subscribe { show(it, startDateText, startTimeText, hasStartDate) }
        endDateTime.subscribe { show(it, endDateText, endTimeText, hasEndDate) }
    }

    fun handleArgs(arguments: Bundle) {
        arguments.getString(KEY_TIME_ZONE)?.let { zone = DateTimeZone.forID(it) }
        val now = DateTime.now(zone)
        val minDateInMillis = arguments.getLong(KEY_MIN_DATE_IN_MILLIS, DEFAULT_MIN_DATE_IN_MILLIS)
        minDateTime = if (minDateInMillis == DEFAULT_MIN_DATE_IN_MILLIS) DateTime(minDateInMillis, zone)
        else now.minus(minDateInMillis)
        maxDateTime = now.plus(arguments.getLong(KEY_MAX_DATE_IN_MILLIS, 0L))
        maxDayRange = arguments.getInt(KEY_MAX_DAY_RANGE, maxDayRange)
        showTimePicker.set(arguments.getBoolean(KEY_SHOW_TIME_PICKER, false))
        if (arguments.containsKey(KEY_DEFAULT_START_TIME_IN_MILLIS)) {
            startDateTime.onNext(DateTime(arguments.getLong(KEY_DEFAULT_START_TIME_IN_MILLIS), zone))
        }
        if (arguments.containsKey(KEY_DEFAULT_END_TIME_IN_MILLIS)) {
            endDateTime.onNext(DateTime(arguments.getLong(KEY_DEFAULT_END_TIME_IN_MILLIS), zone))
        }
    }

    /** Null until both ends are picked. */
    fun createResultIntent(): Intent? {
        val start = startDateTime.value ?: return null
        val end = endDateTime.value ?: return null
        return Intent()
            .putExtra(KEY_SELECTED_START_TIME_IN_MILLIS, start.millis)
            .putExtra(KEY_SELECTED_END_TIME_IN_MILLIS, end.millis)
            .putExtra(KEY_TIME_ZONE, zone.id)
    }

    /**
     * The calendar's selection from its first day to its last: the start takes the first day at
     * its start time (midnight at first), the end the last day at its end time (the day's last
     * minute at first, or now when that is today). An empty list keeps the range as it was.
     */
    fun updateSelectedDates(selectedDates: List<Date>) {
        if (selectedDates.isEmpty()) return
        val firstDay = LocalDateTime(selectedDates.first().time).toDateTime(zone)
        val lastDay = LocalDateTime(selectedDates.last().time).toDateTime(zone)
        startDateTime.onNext(startDateTime.value?.let { firstDay.withTime(it.toLocalTime()) } ?: firstDay.withTimeAtStartOfDay())
        val end = endDateTime.value?.let { lastDay.withTime(it.toLocalTime()) }
            ?: lastDay.withTimeAtStartOfDay().plusDays(1).minusMinutes(1)
        endDateTime.onNext(if (end > DateTime.now(zone)) DateTime.now(zone) else end)
    }

    fun validateAndSetDateTime(dateTime: BehaviorSubject<DateTime>, newValue: DateTime) {
        if (newValue < minDateTime || newValue > maxDateTime) {
            errorMessage.value = String.format(
                resource.getString(R.string.invalid_date_message),
                timeFormatter.printDateTime(minDateTime),
                timeFormatter.printDateTime(maxDateTime)
            )
        } else {
            dateTime.onNext(newValue)
        }
    }

    private fun show(dateTime: DateTime, dateText: ObservableField<String>, timeText: ObservableField<String>, shown: ObservableBoolean) {
        shown.set(true)
        dateText.set(dateFormatter.print(dateTime))
        timeText.set(timeFormatter.printTime(dateTime))
        isCompletable.set(startDateTime.value != null && endDateTime.value != null)
    }
}
