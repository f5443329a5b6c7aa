/*
 * Drives one input report screen: a date pick or pull-to-refresh sends a typed request through
 * httpReportRequest, and the answer comes back as a ReportEvent on the main thread. A non-empty
 * row list goes through a background task and is reposted as an internal_bus InputReportEvent.
 * That event groups the rows into configMap, keyList and childIndexes, then fills the expandable
 * list and the chart. Empty or failed responses replace the list with error messages, and startTs
 * and endTs keep the last range so a refresh can repeat it.
 */
package com.ixlevio.reports.input

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.widget.AbsListView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.binding.InputReportBinding
import app.chart.format.FuelChartBuilder
import app.di2.AppComponent
import app.events.ui.ReportEvent
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import inputreport.ChartExpandableHolder
import inputreport.InputReportAdapter
import inputreport.InputReportEvent
import inputreport.InputReportGrouper
import inputreport.InputRequestResponseData
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import map.ListState
import pairs.Pair2
import dm.HttpReportRequest
import tasks.BackgroundTask

class InputReportFragmentController(type: String, val binding: InputReportBinding, private val inflater: LayoutInflater,private val vehicleId: Long) : ChartExpandableHolder(binding),
    LifecycleObserver {

    @Inject
    lateinit var inputReportUtil: InputReportGrouper

    @Inject
    lateinit var chartsBuilder: FuelChartBuilder

    @Inject
    lateinit var httpReportRequest: HttpReportRequest

    private val inputType = type

    private var context: Context = binding.root.context

    private var startTs: Long = 0

    private var endTs: Long = 0

    private var adapter: InputReportAdapter? = null

    init {
        AppComponent.getInstance().getComponent().inject(this)
        initErrorView(binding.root)
        errorView.setMessages(
            context.getString(R.string.no_internet),
            context.getString(R.string.vehicle_report_display),
            context.getString(R.string.connect_internet_to_view)
        )
        showLoadingState()
        binding.partialInputReport.inputReportExpandLv.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(listView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // With no children the top counts as 0, so refresh stays enabled on an empty list;
                // a null first child leaves the refresh state unchanged.
                val topOfFirstScrolledView = if (listView.childCount == 0)
                    0
                else
                    binding.partialInputReport.inputReportExpandLv.getChildAt(0)?.top

                // Pull-to-refresh is only allowed while the list is scrolled to the top
                topOfFirstScrolledView?.let {
                    // For example a first child at top -12 disables refresh, while top 0 enables
                    // it.
                    swipeRefreshLayout.isEnabled = topOfFirstScrolledView >= 0
                }
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            }
        })
    }

    /**
     * Null or empty input shows the no-data message with an empty third line and hides the list;
     * otherwise grouping runs before the adapter and chart updates, since both read the configMap
     * that setupAdapterData builds.
     */
    private fun renderInputReport(inputList: List<InputRequestResponseData>?) {
        if (inputList.isNullOrEmpty())
            run {
                errorView.setMessages(context.getString(R.string.no_data_avl), context.getString(R.string.vehicle_report_display), "")
                errorView.showError()
                binding.partialInputReport.inputReportExpandLv.hide()
            }
        else {
            setupAdapterData(inputList)
            updateAdapterAndChart()
            bindChart(binding.partialInputReport.inputReportChart)
            showContent()
            binding.partialInputReport.inputReportExpandLv.show()
            showResultList()
        }
    }

    private fun setupAdapterData(inputList: List<InputRequestResponseData>) {
        configMap = inputReportUtil.buildGroups(inputList) as Map<String, ListState<*>>
        // keyList copies the group keys in the map's iteration order, and childIndexes is replaced
        // so indexes from an earlier report are not kept when they are recomputed.
        keyList = ArrayList(configMap.keys)
        childIndexes = SparseIntArray()
        recomputeChildIndexes()
    }

    private fun requestReport(type: String, startTime: Long, endTime: Long) {
        storeTimeRange(startTime, endTime)
        // Maps the screen type to the numeric report code sent to the server, e.g. "door_report"
        // gives 5; any unknown type sends 0.
        val inputReportType = when (type) {
            "ac_report" -> 4
            "engine_report" -> 1
            "compressor_report" -> 3
            "door_report" -> 5
            "drum_report" -> 6
            else -> 0
        }
        httpReportRequest.requestInputReport(vehicleId, inputReportType, startTime, endTime)
    }

    private fun publishInputList(inputList: List<InputRequestResponseData>) {
        // Runs on a background task, so configMap is not touched here; grouping and rendering
        // happen on the main thread through the bus event.
        if (inputList.isNotEmpty()) {
            EventBus.getDefault().post(InputReportEvent("internal_bus", inputList))
        }
    }

    private fun updateAdapterAndChart() {
        // The adapter is created and attached once, on the first render; later renders only hand
        // the new configMap to the existing adapter.
        adapter?.run {
            updateData(configMap)
        } ?: run {
            adapter = InputReportAdapter(context, inflater, configMap, inputType)
            binding.partialInputReport.inputReportExpandLv.setAdapter(adapter)
        }
        chartsBuilder.renderInputReportChart(context, binding.partialInputReport.inputReportChart, configMap, keyList, this)

    }

    private fun showResultList() {
        errorView.hideError()
        binding.partialInputReport.inputReportExpandLv.show()
    }

    private fun showMessage(errTitle: String, errSubtitle1: String, errSubtitle2: String) {
        errorView.setMessages(
            errTitle,
            errSubtitle1,
            errSubtitle2
        )
        errorView.showError()
        binding.partialInputReport.inputReportExpandLv.hide()
        showContent()
    }

    private fun storeTimeRange(startTime: Long, endTime: Long) {
        startTs = startTime
        endTs = endTime
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getInputReport(reportEventBus: ReportEvent) {
        // Only the received and failed messages are handled; a received event whose object is not
        // an InputRequestResponse, or whose list is null, changes nothing on screen.
        reportEventBus.let {
            if (it.message == "input_report_received") {
                (it.`object` as? InputRequestResponse)?.let { inputRequestResponse ->
                    inputRequestResponse.inputRequestResponseDataList?.let { inputList ->
                        if (inputList.isNotEmpty()) {
                            // A non-empty list is handed to a background task and comes back
                            // as an internal_bus event.
                            BackgroundTask {
                                publishInputList(inputList)
                            }
                        } else {
                            // The adapter gets an empty map so rows from the previous range do not
                            // stay under the no-data message; before the first render the adapter
                            // is null and this is skipped.
                            adapter?.updateData(HashMap())
                            showMessage(
                                context.getString(R.string.no_data_avl),
                                context.getString(R.string.stoppage_report),
                                context.getString(R.string.pull_to_refresh)
                            )
                        }
                    }
                }
            } else if (it.message == "input_report_failed") {
                showMessage(
                    context.getString(R.string.some_err_occ),
                    context.getString(R.string.movement_report_display),
                    context.getString(R.string.pull_to_refresh)
                )
            }
        }
    }

    /**
     * A date pick starts a fresh request, with first as the start and second as the end of the
     * range in milliseconds; an event object of any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        (datePickerBus.`object` as? Pair2<Long, Long>)?.let { timeRangeInMillis ->
            showLoadingState()
            requestReport(inputType, timeRangeInMillis.first, timeRangeInMillis.second)
        }
    }

    override fun onRefresh() {
        // Repeats the last requested range; before any date pick both stored values are still 0.
        requestReport(inputType, startTs, endTs)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(inputEventBus: InputReportEvent) {
        if (inputEventBus.message == "internal_bus") {
            // The object must be a list or null; publishInputList only posts non-empty lists, and
            // renderInputReport handles null and empty anyway.
            @Suppress("UNCHECKED_CAST")
            renderInputReport(inputEventBus.`object` as List<InputRequestResponseData>?)
        }
    }

    /**
     * Each ON_RESUME registers again and each ON_PAUSE unregisters, so these two calls stay
     * paired.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerBus() = registerToBus(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterBus() = unregisterFromBus(this)
}
