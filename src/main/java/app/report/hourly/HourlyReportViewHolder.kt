/*
 * Drives the hourly report view from two event bus messages. A DatePickerEvent carrying a range
 * triggers fetchReport, which stores the range and asks HttpReportRequest for the report. The
 * answer arrives later as a ReportEvent: "hourly_report_received" fills or refreshes the list, and
 * "hourly_report_failed" shows an error with a pull-to-refresh hint. Events arrive only between
 * registerBus and unregisterBus, which the owning fragment ties to resume and pause. The stored
 * range lets onRefresh repeat the last request.
 */
package app.report.hourly

import javax.inject.Inject
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.di2.AppComponent
import app.helpers.LocationHelper
import app.binding.HourlyReportBinding
import app.events.ui.ReportEvent
import app.zenlabex.RefreshableView
import app.timing.TimeHelper
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.reports.hourly.HourlyReportRequestResponse
import dm.HttpReportRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pairs.Pair2

/**
 * View holder for the hourly report screen: requests the report for the selected
 * time range and shows it in a list, or shows the error view.
 */
class HourlyReportViewHolder(private val binding: HourlyReportBinding, private val fragmentManager: FragmentManager,
                             private val vehicleId: Long) : RefreshableView(binding.root) {
    /**
     * Both values stay zero until a range is picked, so a refresh before that requests the range 0
     * to 0.
     */
    private var startTs: Long = 0
    private var endTs: Long = 0
    private var adapter: HourlyReportAdapter? = null
    @Inject
    lateinit var httpReportRequest: HttpReportRequest
    @Inject
    lateinit var timeHelper: TimeHelper
    @Inject
    lateinit var mapUtils: LocationHelper

    /**
     * Injection must run before httpReportRequest, timeHelper or mapUtils is used. The initial
     * error messages describe the no-internet case, and the view starts in its loading state.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
        initErrorView(binding.root)
        val message = binding.root.context.getString(R.string.no_internet)
        val detail = binding.root.context.getString(R.string.hourly_report_display)
        val hint = binding.root.context.getString(R.string.connect_internet_to_view)
        errorView.setMessages(message, detail, hint)
        showLoadingState()

    }

    /**
     * A null list is treated as empty. The adapter and layout manager are created only on the
     * first call, and later calls pass the list to setData. An empty list hides the recycler view
     * and shows the no-data error without a hint. The unit headings are taken from the adapter.
     */
    private fun showReportData(list: List<HourlyReportRequestResponse>?) {
        var list: List<HourlyReportRequestResponse>? = list
        if (list == null) {
            list = java.util.ArrayList<HourlyReportRequestResponse>()
        }
        if (adapter == null) {
            adapter = HourlyReportAdapter(mapUtils, list, fragmentManager)
            val linearLayoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.partialHourlyReport.hourlyReportRecyclerview.layoutManager = linearLayoutManager
        } else {
            adapter?.setData(list)
        }
        binding.partialHourlyReport.hourlyReportRecyclerview.adapter = adapter
        if (list.isEmpty()) {
            val message = binding.root.context.getString(R.string.no_data_avl)
            val detail = binding.root.context.getString(R.string.hourly_report_display)
            errorView.setMessages(message, detail, "")
            errorView.showError()
            binding.partialHourlyReport.hourlyReportRecyclerview.hide()
        }
        binding.partialHourlyReport.distanceUnitHeading.text = adapter?.distanceUnit
        binding.partialHourlyReport.speedUnitHeading.text = adapter?.speedUnit
    }

    private fun fetchReport(startTime: Long, endTime: Long) {
        setTimeRange(startTime, endTime)
        httpReportRequest.fetchHourlyReport(vehicleId, startTime, endTime)
    }

    private fun setTimeRange(startTime: Long, endTime: Long) {
        startTs = startTime
        endTs = endTime
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getHourlyReportData(reportEventBus: ReportEvent) {
        // Hiding the error and showing the list first clears any earlier error. showReportData
        // hides the list again if the result is empty.
        if (reportEventBus.message == "hourly_report_received") {
            errorView.hideError()
            binding.partialHourlyReport.hourlyReportRecyclerview.show()
            val list = reportEventBus.`object` as List<HourlyReportRequestResponse>?
            showReportData(list)
            showContent()
        } else if (reportEventBus.message == "hourly_report_failed") {
            showContent()
            val message = binding.root.context.getString(R.string.some_err_occ)
            val detail = binding.root.context.getString(R.string.hourly_report_display)
            val hint = binding.root.context.getString(R.string.pull_to_refresh)
            errorView.setMessages(message, detail, hint)
            errorView.showError()
            binding.partialHourlyReport.hourlyReportRecyclerview.hide()

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // Payloads that are not a Pair2 are ignored, and no fetch starts.
        val isoDateTimeRange = datePickerBus.`object` as? Pair2<Long, Long>

        isoDateTimeRange?.let {
                val startTs = it.first
                val endTs = it.second
                showProgressOnly()
                fetchReport(startTs, endTs)
        }
    }

    /**
     * Re-requests the last stored range without showing the progress-only state.
     */
    override fun onRefresh() {
        fetchReport(startTs, endTs)
    }

    fun registerBus() {
        registerToBus(this@HourlyReportViewHolder)

    }

    fun unregisterBus() {
        unregisterFromBus(this@HourlyReportViewHolder)
    }

}
