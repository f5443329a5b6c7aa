/*
 * Shows an asset report as a line chart plus a scrolling list, driven by event bus messages rather
 * than direct calls. Construction injects dependencies, sets the error view's messages, shows the
 * loading state and derives reportMode and chartType from reportType. A DatePickerEvent carrying a
 * start/end pair leads to requestReport, which records the range and sends an HTTP request when
 * assetId is non-null. The result comes back as a ReportEvent: success clears and rebuilds the
 * chart and fills the list, failure hides the report and shows the error view. onRefresh repeats
 * the last recorded range, and registerBus and unregisterBus pass this object to the bus helpers
 * the Subscribe handlers rely on.
 */
package app.asset.report

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AssetReportBinding2
import app.chart.format.FuelChartBuilder
import app.di2.AppComponent
import app.events.ui.ReportEvent
import app.zenlabex.RefreshableView
import app.reports.location.ReportConfigAdapter
import app.timing.TimeHelper
import app.ui.tint.hide
import app.ui.tint.isRtl
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import asset.AssetInputResponseData
import assetreport.AssetReportUtil
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.reports.asset.model.AssetInputResponse
import dm.HttpReportRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import org.greenrobot.eventbus.ThreadMode
import pairs.Pair2
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class AssetReportController(
    val reportType: String?,
    val binding: AssetReportBinding2,
    private val fragmentManager: FragmentManager?,
    private val assetId: Long?,
) : RefreshableView(binding.root), OnChartValueSelectedListener {
    /**
     * Mode code sent with every request: 2 for "temperature_report", 0 for fuel and for any other
     * or null type.
     */
    private var reportMode = 0
    /**
     * Set by initChartType to 4 for fuel and 6 for temperature; any other type leaves it at 0.
     */
    private var chartType = 0

    @Inject
    lateinit var reportHelper: TimeHelper

    @Inject
    lateinit var assetReportUtil: AssetReportUtil
    /**
     * Last requested range, both 0 until the first picker event, so a refresh before then asks for
     * the range 0 to 0.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var httpReportRequest: HttpReportRequest

    @Inject
    lateinit var chartBuilder: FuelChartBuilder
    private var reportAdapter: ReportConfigAdapter? = null

    private val fuelReportCode = 4
    private val temperatureReportCode = 6

    init {
        // Injection must come first because the lateinit fields, mContext above all, are read in
        // the next lines and would throw if still uninitialized.
        AppComponent.getInstance().getComponent().inject(this)
        initErrorView(binding.getRoot())
        errorView.setMessages(
            mContext.getString(R.string.hrs),
            mContext.getString(R.string.vehicle_report_display),
            mContext.getString(R.string.connect_internet_to_view)
        )
        showLoadingState()
        // reportMode is fixed here, before any request can be sent.
        initReportMode()
        initChartType()
    }

    private fun setTimeRange(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
    }


    /**
     * With a null assetId nothing happens, and the range is not stored either, so onRefresh keeps
     * the older values.
     */
    private fun requestReport(startTime: Long, endTime: Long) {
        assetId?.let {
            setTimeRange(startTime, endTime)
            httpReportRequest.send(it, reportMode, startTime, endTime)
        }
    }

    /**
     * A null response or a null list leaves both chart and list untouched; the chart is cleared
     * first so points from an earlier range don't remain.
     */
    private fun handleAssetResponse(mAssetInputResponse: AssetInputResponse?) {
        mAssetInputResponse?.let { it ->
            it.assetInputResponseDataList?.let { assetInputResponseDataList ->
                binding.partialAssetReport.assetChart.clear()
                loadChartData(assetInputResponseDataList)
                showReportData(assetInputResponseDataList)
            }
        }
    }


    /**
     * Launching on the main dispatcher from a main-thread handler queues the work, so
     * showReportData fills the list before this block builds the map and prepares the chart. This
     * controller is passed in as the OnChartValueSelectedListener it implements.
     */
    private fun loadChartData(assetInputResponseDataList: List<AssetInputResponseData>) {
        CoroutineScope(Dispatchers.Main).launch {
            val reportMap = assetReportUtil.getAssetReportMap(reportType, assetInputResponseDataList)
            chartBuilder.prepareAssetLineChart(
                mContext,
                binding.partialAssetReport.assetChart,
                this@AssetReportController, reportMap
            )
        }
    }

    private fun initChartType() {
        when (reportType) {
            "fuel_report" -> {
                chartType = fuelReportCode
            }

            "temperature_report" -> {
                chartType = temperatureReportCode
            }
        }
    }

    /**
     * For example "temperature_report" gives 2, while null or an unknown type falls back to 0, the
     * same as fuel.
     */
    private fun initReportMode() {
        val modeCode = when (reportType) {
            "fuel_report" -> 0
            "temperature_report" -> 2
            else -> 0
        }
        this.reportMode = modeCode
    }

    /**
     * An empty list shows a no-data message with an empty third line and hides the list; otherwise
     * the list is shown. Both paths end in showContent.
     */
    private fun showReportData(assetInputResponseDataList: List<AssetInputResponseData>) {

        if (assetInputResponseDataList.isEmpty()) {
            errorView.setMessages(
                mContext.getString(R.string.no_data_avl),
                mContext.getString(R.string.stoppage_report),
                ""
            )
            errorView.showError()
            binding.partialAssetReport.assetReportRecycler.hide()
        } else {
            // The adapter and layout manager are built once; later lists are pushed through
            // setData, and the recycler keeps its layout manager.
            if (reportAdapter == null) {
                reportAdapter = ReportConfigAdapter(assetInputResponseDataList, reportType)
                val llm = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                binding.partialAssetReport.assetReportRecycler.setLayoutManager(llm)
            } else {
                reportAdapter?.setData(assetInputResponseDataList)
            }
            binding.partialAssetReport.assetReportRecycler.setAdapter(reportAdapter)
            errorView.hideError()
            binding.partialAssetReport.assetReportRecycler.show()
        }
        showContent()
    }

    override fun onValueSelected(entry: Entry, highlight: Highlight) {
        // The x value of the selected point is used as the list position, for example x 3.0 gives
        // row 3; in RTL the x values run mirrored, so the position counts back from the last one.
        val x = if (isRtl()) (binding.partialAssetReport.assetChart.data?.xMax ?: 0f) - entry.x else entry.x
        // toInt truncates, so x 2.7 scrolls to row 2.
        binding.partialAssetReport.assetReportRecycler.smoothScrollToPosition(
            x.toInt()
        )
    }

    override fun onNothingSelected() {
        // do nothing
    }

    /**
     * Runs on the main thread; messages other than the two below are ignored. A success message
     * must carry an AssetInputResponse or null for the cast to hold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMovementReport(reportEventBus: ReportEvent) {
        if (reportEventBus.message.equals("asset_report_received")) {

            errorView.hideError()
            binding.partialAssetReport.parentLayout.show()
            handleAssetResponse(reportEventBus.`object` as AssetInputResponse?)

        } else if (reportEventBus.message.equals("asset_report_failed")) {
            // Failure replaces the messages set at construction with a generic error and hides the
            // whole report layout.
            showContent()
            binding.partialAssetReport.parentLayout.hide()

            errorView.apply {
                setMessages(
                    mContext.getString(R.string.some_err_occ),
                    mContext.getString(R.string.vehicle_report_display),
                    mContext.getString(R.string.connect_internet_to_view)
                )
                showError()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // The picker posts the selected range as a start/end timestamp pair
        val timeRange = datePickerBus.`object` as? Pair2<Long, Long> ?: return
        val startTs = timeRange.first
        val endTs = timeRange.second
        showLoadingState()
        requestReport(startTs, endTs)
    }


    /**
     * Reuses the stored range, so it repeats the last request made with a non-null assetId.
     */
    override fun onRefresh() {
        requestReport(startTime, endTime)
    }


    fun registerBus() {
        registerToBus(this)
    }

    fun unregisterBus() {
        unregisterFromBus(this)
    }

}
