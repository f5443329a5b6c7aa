/*
 * Lets the user pick a date range on a month calendar, optionally adjust its start and end times,
 * and return the choice to the calling activity as a result. Callers build the launch intent with
 * newIntent, and onCreate passes its extras to DateTimeRangePickerViewModel.handleArgs before
 * wiring any view. Calendar taps push the selected days into the view model. The two time layouts
 * open a Material time picker whose result goes back through validateAndSetDateTime, and the
 * toolbar's done item asks the view model for the result intent. Errors the view model raises show
 * as toasts through its errorMessage LiveData.
 */
package com.ixlevio.datetimepicker

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.binding.DateTimeRangePickerBinding
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.squareup.timessquare.CalendarPickerView
import java.lang.reflect.Field
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.delegate.AppCompatDelegateWrapper

class DateTimeRangePickerActivity : BaseDateTimeActivity() {

    companion object {

        const val RQC_PICK_DATE_TIME_RANGE = 555

        const val DEFAULT_DATE_RANGE_MAX_DAY_INTERVAL = 30

        fun newIntent(
                context: Context,
            timeZone: TimeZone,
                defaultStartTimeInMillis: Long?,
                defaultEndTimeInMillis: Long?,
                minDateInMillis: Long,
                maxDateInMillis: Long,
                maxDayRange: Int,
                showTimePicker: Boolean): Intent {
            val intent = Intent(context, DateTimeRangePickerActivity::class.java)
            // Defaults are put only when non-null, so the view model sees a missing extra rather
            // than a sentinel value when no preset exists.
            defaultStartTimeInMillis?.let {
                intent.putExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_START_TIME_IN_MILLIS, defaultStartTimeInMillis)
            }
            defaultEndTimeInMillis?.let {
                intent.putExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_END_TIME_IN_MILLIS, defaultEndTimeInMillis)
            }
            // The zone is passed as its ID string.
            intent.putExtra(DateTimeRangePickerViewModel.KEY_TIME_ZONE, timeZone.id)
            intent.putExtra(DateTimeRangePickerViewModel.KEY_MIN_DATE_IN_MILLIS, minDateInMillis)
            intent.putExtra(DateTimeRangePickerViewModel.KEY_MAX_DATE_IN_MILLIS, maxDateInMillis)
            intent.putExtra(DateTimeRangePickerViewModel.KEY_SHOW_TIME_PICKER, showTimePicker)
            intent.putExtra(DateTimeRangePickerViewModel.KEY_MAX_DAY_RANGE, maxDayRange)
            return intent
        }
    }

    private val locale by lazy { (application as AppDetailsRequester).locale }

    /**
     * Lazy, so the content view is set on first access, which happens in onCreate after setTheme.
     */
    private val binding: DateTimeRangePickerBinding by lazy {
        DataBindingUtil.setContentView<DateTimeRangePickerBinding>(this, R.layout.date_time_range_picker)
    }

    /**
     * The zone comes from the application's user setting, falling back to the device default zone
     * ID when that is null.
     */
    private val viewModel: DateTimeRangePickerViewModel by lazy {
        DateTimeRangePickerViewModel(
            timeFormatter = TimeFormatter(applicationContext),
            resource = baseContext.resources,
            timeZone = (application as AppDetailsRequester).userTimezone ?: java.util.TimeZone.getDefault().id
        )
    }


    private val isFpApp: Boolean by lazy {
        (application as AppDetailsRequester).isFpApp()
    }

    override fun getDelegate(): AppCompatDelegate =
        AppCompatDelegateWrapper.wrap(this, super.getDelegate())

    override fun onBackPressed() {
        // Back reports RESULT_CANCELED with no data.
        setResult(RESULT_CANCELED, null)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the lazy binding is first read, so the layout inflates with this theme.
        setTheme(R.style.LocoMaterialDateTimePickerTheme)
        intent?.extras?.let {
            viewModel.handleArgs(it)
            binding.viewModel = viewModel
            // Null and empty messages are ignored. Any other message, including the time error set
            // in showTimePicker, shows as a long toast.
            viewModel.errorMessage.observe(this, Observer {
                it?.let {
                    if (it.isNotEmpty()) {
                        Toast.makeText(
                                baseContext,
                                it,
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
            with(binding.toolbar) {
                inflateMenu(R.menu.date_time_range_picker)
                // The navigation icon finishes without calling setResult.
                setNavigationOnClickListener {
                    finish()
                }
                // The listener returns true for every item. Done closes the screen only when
                // createResultIntent yields an intent; on null the picker stays open.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.dateTimeRangePickerDoneItem) {
                        viewModel.createResultIntent()?.let { intent ->
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                    true
                }
            }

            val calendarPickerView: CalendarPickerView = binding.calendarPickerView

            // White-label builds use their own day background and text colour resources
            if (isFpApp){
                // Both fields are private to CalendarPickerView, so reflection opens and
                // overwrites them before init. getDeclaredField throws NoSuchFieldException if a
                // field with that name is absent.
                val dayBackgroundField: Field = calendarPickerView.javaClass.getDeclaredField("dayBackgroundResId")
                dayBackgroundField.isAccessible = true
                dayBackgroundField[calendarPickerView] = R.drawable.day_background_wlp

                val dayTextColorField: Field = calendarPickerView.javaClass.getDeclaredField("dayTextColorResId")
                dayTextColorField.isAccessible = true
                dayTextColorField[calendarPickerView] = R.drawable.day_text_color_wlp
            }

            // CalendarPickerView treats its max date as exclusive, so one day is added: a
            // maxDateTime of 10 March passes 11 March and keeps 10 March selectable.
            // toLocalDateTime().toDate() keeps the wall-clock fields, so the calendar shows the
            // same day as in the view model's zone.
            calendarPickerView.init(
                viewModel.minDateTime.toLocalDateTime().toDate(),
                viewModel.maxDateTime.plusDays(1).toLocalDateTime().toDate(),
                locale
            ).inMode(CalendarPickerView.SelectionMode.RANGE)
            // Selecting the start and then the end in RANGE mode highlights the preset span.
            viewModel.startDateTime.value?.let { calendarPickerView.selectDate(it.toLocalDateTime().toDate()) }
            viewModel.endDateTime.value?.let {
                calendarPickerView.selectDate(it.toLocalDateTime().toDate())

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The scroll to the end date is posted to run 10 ms later, and only on API 28
                    // and above.
                    calendarPickerView.postDelayed({
                        calendarPickerView.scrollToDate(it.toLocalDateTime().toDate())
                    }, 10L)
                }
            }
            calendarPickerView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateSelected(date: Date) {
                    // In RANGE mode selectedDates holds every day of the span, so its size is the
                    // day count. Example: with maxDayRange 30, picking 1 May then 5 June gives 36
                    // days. The toast shows and the selection falls back to the first day.
                    if (calendarPickerView.selectedDates.size > viewModel.maxDayRange) {
                        Toast.makeText(
                                baseContext,
                                String.format(
                                        getString(R.string.max_day_range_error),
                                        viewModel.maxDayRange
                                ),
                                Toast.LENGTH_SHORT
                        ).show()
                        // Reselecting the first date replaces the range with that single day, and
                        // the view model receives only that day.
                        calendarPickerView.selectDate(calendarPickerView.selectedDates[0])
                        viewModel.updateSelectedDates(calendarPickerView.selectedDates.subList(0, 1))
                    } else {
                        viewModel.updateSelectedDates(calendarPickerView.selectedDates)
                    }
                }

                override fun onDateUnselected(date: Date) {
                    // Unselecting also resyncs the view model with the calendar's current list.
                    viewModel.updateSelectedDates(calendarPickerView.selectedDates)
                }
            })
            binding.startDateLayout.setOnClickListener {
                viewModel.startDateTime.value?.let { showTimePicker(it, true) }
            }
            // startLayout opens the picker for the end time, seeded from endDateTime. Nothing
            // opens while that value is null.
            binding.startLayout.setOnClickListener {
                viewModel.endDateTime.value?.let { showTimePicker(it, false) }
            }
        }
    }

    /**
     * Seeds a 12-hour picker with the given hour and minute. Confirming keeps the date and
     * replaces only the hour and minute.
     */
    private fun showTimePicker(defaultDateTime: DateTime, isStartDate: Boolean) {
        val timePicker = MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(defaultDateTime.hourOfDay)
                .setMinute(defaultDateTime.minuteOfHour)
                .build()
        timePicker.addOnPositiveButtonClickListener {
            if (isStartDate) {
                viewModel.startDateTime.value?.apply {
                    var startDateTime = withHourOfDay(timePicker.hour)
                            .withMinuteOfHour(timePicker.minute)
                    viewModel.validateAndSetDateTime(viewModel.startDateTime, startDateTime)
                }
            } else {
                viewModel.endDateTime.value?.apply {
                    val endDateTime = withHourOfDay(timePicker.hour)
                            .withMinuteOfHour(timePicker.minute)

                    // An end time later than now in the view model's zone is rejected.
                    // errorMessage is set, the observer toasts it, and endDateTime stays
                    // unchanged. Start times skip this check.
                    if (endDateTime > DateTime.now(DateTimeZone.forID(viewModel.timeZone)))
                        viewModel.errorMessage.value = resources.getString(R.string.time_greater_error)
                    else viewModel.validateAndSetDateTime(viewModel.endDateTime, endDateTime)
                }
            }
        }
        // The picker's own toString value serves as its fragment tag.
        timePicker.show(supportFragmentManager, timePicker.toString())
    }
}
