/*
 * Hosts a single-date calendar with an optional 12-hour time dialog, backed by
 * DateTimePickerViewModel, and reports the outcome over EventBus. Callers build the launching
 * intent with newDateTimePickerIntent. onCreate hands its extras to the view model, binds the
 * layout, then sets up the toolbar and calendar, so none of this happens when the intent has no
 * extras. Calendar taps and time-dialog confirmation update the view model's defaultDate. The done
 * item posts its millis as DATE_SELECTED only after validateDateTime accepts it, and back press
 * posts DATE_SELECT_CANCEL. The application must implement AppDetailsRequester, since the factory,
 * locale and isFpApp all cast to it.
 */
package com.ixlevio.datetimepicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.squareup.timessquare.CalendarPickerView.OnDateSelectedListener
import com.squareup.timessquare.CalendarPickerView.SelectionMode.SINGLE
import app.ui.binding.DateTimePickerBinding
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime

class DateTimePickerActivity : BaseDateTimeActivity() {

    /**
     * The factory takes the application's user timezone, falling back to the device default zone
     * id when that is null.
     */
    val viewModel by viewModels<DateTimePickerViewModel> {
        DateTimePickerViewModelFactory(
                TimeFormatter(applicationContext),
                resources,
                (application as AppDetailsRequester).userTimezone ?: java.util.TimeZone.getDefault().id
        )
    }

    private val locale by lazy {
        (application as AppDetailsRequester).locale
    }

    private val isFpApp by lazy {
        (application as AppDetailsRequester).isFpApp()
    }

    /**
     * Lazy, so the layout is inflated and set as content on first access, which is the
     * setViewModel call in onCreate, after the theme is set.
     */
    private val binding: DateTimePickerBinding by lazy {
        DataBindingUtil.setContentView<DateTimePickerBinding>(this, R.layout.date_time_picker)
    }

    private fun initCalender() {
        // The range starts at the start of minDateTime's day and ends at the start of the day
        // after maxDateTime, so the max day itself is covered; a max of 15 Mar 18:00 gives an end
        // of 16 Mar 00:00.
        binding.calendarPickerView.apply calendarPickerView@{
            // Only when isFpApp is true are the two private styling fields replaced, before the
            // init call below runs.
            if (isFpApp) {
                // Override the calendar's private day styling resources by reflection
                this.javaClass.getDeclaredField("dayBackgroundResId").apply {
                    // Required because both fields are private, so set would otherwise throw.
                    isAccessible = true
                    set(this@calendarPickerView, (R.drawable.day_background_wlp))
                }
                this.javaClass.getDeclaredField("dayTextColorResId").apply {
                    isAccessible = true
                    set(this@calendarPickerView, (R.drawable.day_text_color_wlp))
                }
            }
        }.init(
            viewModel.minDateTime.withTimeAtStartOfDay().toDate(),
            viewModel.maxDateTime.plusDays(1).withTimeAtStartOfDay().toDate(),
            locale
        )
            .inMode(SINGLE)
        // Preselects the default day with its time dropped; nothing is preselected when
        // defaultDate has no value.
        viewModel.defaultDate.value?.let { it ->
            binding.calendarPickerView.selectDate(it.withTimeAtStartOfDay().toDate())
        }
        // Both selecting and unselecting pass the calendar's whole current selection to the view
        // model, not just the tapped date.
        binding.calendarPickerView.setOnDateSelectedListener(object :
            OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                binding.calendarPickerView.selectedDates.let {
                    viewModel.updateSelectedDates(it)
                }
            }

            override fun onDateUnselected(date: Date) {
                binding.calendarPickerView.selectedDates.let {
                    viewModel.updateSelectedDates(it)
                }
            }
        })
        // A tap opens the dialog only when the time picker is enabled and a default date exists.
        binding.timeLayout.setOnClickListener {
            if (viewModel.showTimePicker.get() == true) {
                viewModel.defaultDate.value?.let { showTimePicker(it) }
            }
        }
    }

    private fun initToolbar() {
        binding.toolbar.apply {
            inflateMenu(R.menu.date_time_range_picker)
            setNavigationOnClickListener {
                finish()
            }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.dateTimeRangePickerDoneItem -> {
                        // The screen finishes only when a default date exists and passes
                        // validation; otherwise it stays open.
                        if (viewModel.defaultDate.value?.let { viewModel.validateDateTime(it) } == true) {
                            EventBus.getDefault().post(
                                DateTimePickerEventBus(
                                    DateTimePickerEventBus.DATE_SELECTED,
                                    viewModel.defaultDate.value?.millis
                                )
                            )
                            finish()
                        }
                    }
                }
                // Returning true marks every menu click as handled, including ids other than done.
                true
            }
        }
    }

    private fun showTimePicker(defaultDateTime: DateTime) {
        // The dialog opens at the current hour and minute.
        val picker =
            MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(defaultDateTime.hourOfDay)
                .setMinute(defaultDateTime.minuteOfHour)
                .build()
        // defaultDate is read again at confirm time, and only its hour and minute are replaced
        // before the view model validates and stores the result.
        picker.addOnPositiveButtonClickListener {
            viewModel.defaultDate.value?.let { dateTime ->
                val newDateTime =
                    dateTime.withHourOfDay(picker.hour).withMinuteOfHour(picker.minute)
                viewModel.validateAndSetDateTime(viewModel.defaultDate, newDateTime)
            }
        }
        picker.show(supportFragmentManager, picker.toString());
    }

    /**
     * The cancel event is posted before closing, so subscribers learn the picker closed without a
     * date.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(
            DateTimePickerEventBus(
                DateTimePickerEventBus.DATE_SELECT_CANCEL,
                null
            )
        )
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.LocoMaterialDateTimePickerTheme)
        intent?.extras?.let {
            viewModel.handleArgs(it)
            binding.setViewModel(viewModel)
            // Shows each non-empty error message from the view model as a long toast.
            viewModel.errorMessage.observe(this) { id ->
                if (!id.isNullOrEmpty()) {
                    Toast.makeText(baseContext, id, Toast.LENGTH_LONG).show()
                }
            }
            initToolbar()
            initCalender()
        }
    }

    companion object {
        const val DEFAULT_MINIMUM_DATE = 1483209000000L// 1st jan, 2017
        const val RQC_PICK_DATE = 556

        @JvmStatic
        fun newDateTimePickerIntent(
            context: Context,
            timeZone: TimeZone,
            defaultTimeInMillis: Long?,
            minDateInMillis: Long?,
            maxDateInMillis: Long?,
            showTimePicker: Boolean
        ): Intent {
            // Extras use the view model's keys so that handleArgs can read them back, and the
            // timezone is sent as its id string.
            return Intent(context, DateTimePickerActivity::class.java).apply {
                putExtra(DateTimePickerViewModel.KEY_DEFAULT_TIME_IN_MILLIS, defaultTimeInMillis)
                putExtra(DateTimePickerViewModel.KEY_TIME_ZONE, timeZone.id)
                putExtra(DateTimePickerViewModel.KEY_MIN_DATE_IN_MILLIS, minDateInMillis)
                putExtra(DateTimePickerViewModel.KEY_MAX_DATE_IN_MILLIS, maxDateInMillis)
                putExtra(DateTimePickerViewModel.KEY_SHOW_TIME_PICKER, showTimePicker)
            }
        }
    }

}
