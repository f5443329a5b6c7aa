package com.ixlevio.common.widget.date_time_picker

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.DatePickerFragmentBinding
import app.datefilter.DateRangeFormatter
import app.datefilter.DateRangeOptionsViewModel
import app.daterange.DateRangeProvider
import app.daterange.DateRangeSelection
import app.di2.AppComponent
import com.ixlevio.R
import com.ixlevio.datetimepicker.AppDetailsRequester
import com.ixlevio.datetimepicker.DateTimeRangePickerActivity
import com.ixlevio.datetimepicker.DateTimeRangePickerViewModel
import org.greenrobot.eventbus.EventBus
import pairs.Pair2
import java.util.TimeZone
import javax.inject.Inject
import me.DateRangeBottomSheet

/**
 * The date range bar of the report screens: it shows the chosen range, offers the preset ranges
 * in a [DateRangeBottomSheet] and a custom range through [DateTimeRangePickerActivity], and posts
 * each choice as a [DatePickerEvent] carrying the range in milliseconds and the [Host] that it is for.
 */
class DatePickerFragment : Fragment() {

    /** The screen that holds the picker; events carry it so that only that screen acts on them. */
    enum class Host {
        ALERTS, DVR_LIST, FUEL_STATISTICS, GENERATE_REPORTS, HISTORY, HOURLY_REPORTS, INPUT_REPORTS,
        MOVEMENTS, PERFORMANCE, WALLET_PASSBOOK
    }

    @Inject
    lateinit var dateTimeFilterManager: DateRangeProvider

    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerLambda { this })
    private val optionsViewModel: DateRangeOptionsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            ViewModelStoreLambda(ownerLazy).invoke(),
            ViewModelFactoryLambda(this, ownerLazy).invoke(),
            CreationExtrasLambda(null, ownerLazy).invoke()
        )[DateRangeOptionsViewModel::class.java]
    }

    private var binding: DatePickerFragmentBinding? = null
    private var pickerHost: Host? = null
    private var requestCode: Int? = null
    private var options: List<DateRangeSelection> = emptyList()
    private var shownRange: Pair2<Long, Long>? = null
    private var customRange: Pair2<Long, Long>? = null
    private var posted = false

    var selectedPosition = 0
        private set

    /** The widest custom range, in days, that the range picker lets through. */
    var maxDayRange = DateTimeRangePickerActivity.DEFAULT_DATE_RANGE_MAX_DAY_INTERVAL

    private val rangePicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onRangePicked)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponent.getInstance().getAppComponent().injectDatePickerFragment(this)
        options = optionsViewModel.createOptions(arrayOf("1", "2", "3", "4", "5"), context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pickerBinding = DatePickerFragmentBinding.inflate(inflater, container, false)
        binding = pickerBinding
        pickerBinding.datePickerTitle.setText(R.string.date_range)
        pickerBinding.viewContainer.setOnClickListener { showOptions() }
        showRange(shownRange ?: options.getOrNull(selectedPosition)?.range)
        return pickerBinding.root
    }

    /** A screen whose picker has posted nothing yet gets the first option's range once it runs. */
    override fun onResume() {
        super.onResume()
        if (!posted) updateSelectionDefault(selectedPosition)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun setHost(host: Host?) {
        pickerHost = host
    }

    /** Chooses the option at [position] as the screen's first range and posts it. */
    fun updateSelectionDefault(position: Int) {
        onItemClicked(position) {}
    }

    /**
     * Chooses the option at [position]: a preset range is posted and then [onSelected] runs; the
     * custom option opens the range picker instead.
     */
    fun onItemClicked(position: Int, onSelected: () -> Unit) {
        val option = options.getOrNull(position) ?: return
        selectedPosition = position
        if (option.compareRange == Int.MAX_VALUE) {
            selectItem(null)
            return
        }
        option.range?.let { post(it, null) }
        onSelected()
    }

    /** Shows [range] as the chosen one without posting it. */
    fun applyExtremeRange(range: Pair2<Long, Long>) {
        showRange(range)
    }

    /** The range that the custom picker opens with. */
    fun applyTimeRange(range: Pair2<Long, Long>) {
        customRange = range
    }

    /** Opens the custom range picker; its range is posted with [requestCode]. */
    fun selectItem(requestCode: Int?) {
        this.requestCode = requestCode
        val context = requireContext()
        val zoneId = (context.applicationContext as? AppDetailsRequester)?.userTimezone
        val preset = customRange ?: shownRange
        rangePicker.launch(
            DateTimeRangePickerActivity.newIntent(
                context,
                if (zoneId != null) TimeZone.getTimeZone(zoneId) else TimeZone.getDefault(),
                preset?.firstParam,
                preset?.secondParam,
                DateTimeRangePickerViewModel.DEFAULT_MIN_DATE_IN_MILLIS,
                System.currentTimeMillis(),
                maxDayRange,
                true
            )
        )
    }

    private fun onRangePicked(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val start = data.getLongExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_START_TIME_IN_MILLIS, -1L)
        val end = data.getLongExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_END_TIME_IN_MILLIS, -1L)
        if (start >= 0 && end >= start) {
            customRange = Pair2(start, end)
            post(Pair2(start, end), requestCode)
        }
    }

    private fun showOptions() {
        DateRangeBottomSheet(options, selectedPosition) { position, _ -> onItemClicked(position) {} }
            .show(childFragmentManager, "date range bottom sheet")
    }

    private fun post(range: Pair2<Long, Long>, requestCode: Int?) {
        posted = true
        showRange(range)
        EventBus.getDefault().post(DatePickerEvent("date_range_selected", range, pickerHost, requestCode))
    }

    private fun showRange(range: Pair2<Long, Long>?) {
        shownRange = range
        binding?.dateText?.text = DateRangeFormatter.formatRange(range, dateTimeFilterManager)
    }
}
