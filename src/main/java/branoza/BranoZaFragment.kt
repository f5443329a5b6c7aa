/*
 * Shows one vehicle's speed report. A date range picked elsewhere arrives on the event bus and
 * starts a fetch through HttpReportRequest. The answer comes back as a ReportEvent and fills a
 * five-bar chart and a list from the same band pairs. The last range is kept so pull-to-refresh
 * can ask for it again. The fragment hears either event only between onResume and onPause, while
 * it is registered on the bus.
 */
package branoza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BranoZaItemBinding
import app.binding.FragmentBranoZaBinding
import app.chart.format.FuelChartBuilder
import app.di2.AppComponent
import app.events.ui.ReportEvent
import app.reports.BaseChildFragment
import app.ui.tint.hide
import app.ui.tint.isRtl
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.github.mikephil.charting.data.BarEntry
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.reports.speed.BranoZaRequestResponse
import com.ixlevio.user.data.model.UnitModel
import dm.HttpReportRequest
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pairs.Pair2

/**
 * The speed report: the distance covered in each speed band over the range picked above it, as a
 * bar chart and as a list.
 */
class BranoZaFragment : BaseChildFragment() {

    private lateinit var binding: FragmentBranoZaBinding

    @Inject
    lateinit var httpReportRequest: HttpReportRequest

    private val chartBuilder = FuelChartBuilder()
    /**
     * Null until the first range is picked or fetched; until then a pull-to-refresh has nothing to
     * repeat.
     */
    private var range: Pair2<Long, Long>? = null

    companion object {
        fun newInstance(vehicleId: Long) = BranoZaFragment().apply {
            arguments = Bundle().apply { putLong("vehicle_id", vehicleId) }
        }
    }

    /**
     * Read from the arguments that newInstance sets, so a fragment made any other way throws on
     * first use here.
     */
    private val vehicleId: Long
        get() = requireArguments().getLong("vehicle_id")

    override fun getBindingRootView(): View = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection comes first because httpReportRequest is lateinit and every fetch goes through
        // it.
        AppComponent.getInstance().getPlRepository(vehicleId).inject(this)
        // The binding must exist before setupUI, since setupUI asks getBindingRootView, which
        // reads it. Because that root is non-null, the layout id passed below is not inflated.
        binding = FragmentBranoZaBinding.inflate(inflater, container, false)
        return setupUI(inflater, container, R.layout.fragment_speed_report)
    }

    override fun setupController(view: View) {
        super.setupController(view)
        binding.partialSpeedReport.speedReportRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.partialSpeedReport.swipeContainer.setOnRefreshListener {
            // With no range yet, the refresh indicator is cleared by hand so it does not keep
            // spinning with nothing loading.
            range?.let { fetch(it) } ?: run { binding.partialSpeedReport.swipeContainer.isRefreshing = false }
        }
    }

    override fun onResume() {
        super.onResume()
        registerToBus()
    }

    override fun onPause() {
        super.onPause()
        unregisterFromBus()
    }

    /**
     * The range is stored before the request so a later refresh repeats it. The result does not
     * come back as a return value but as a ReportEvent handled by onSpeedReport.
     */
    private fun fetch(range: Pair2<Long, Long>) {
        this.range = range
        binding.partialSpeedReport.progressBar.show()
        httpReportRequest.fetchSpeedReport(vehicleId, range.first, range.second)
    }

    /**
     * A payload that is not a Pair2 is ignored; the pair's two parts are taken as the start and
     * end times of the fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateRangePicked(event: DatePickerEvent) {
        (event.`object` as? Pair2<*, *>)?.let { fetch(Pair2(it.first as Long, it.second as Long)) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeedReport(event: ReportEvent) {
        val report = binding.partialSpeedReport
        // Any other message leaves the screen as it is. Both known messages stop the progress bar
        // and the refresh indicator.
        when (event.message) {
            "speed_report_received" -> {
                report.progressBar.hide()
                report.swipeContainer.isRefreshing = false
                report.textErrorString.hide()
                // A missing or differently typed payload still renders, as a default
                // BranoZaRequestResponse.
                showBands(event.`object` as? BranoZaRequestResponse ?: BranoZaRequestResponse())
            }
            "speed_report_failed" -> {
                report.progressBar.hide()
                report.swipeContainer.isRefreshing = false
                report.textErrorString.text = getString(R.string.some_err_occ)
                report.textErrorString.show()
            }
        }
    }

    /** One bar and one row a band, slowest first. */
    private fun showBands(response: BranoZaRequestResponse) {
        // This order, slowest band first, sets both the bars' positions and the rows of the list.
        val bands = listOf(
            getString(R.string.speed_low) to response.lowRangeDistance,
            getString(R.string.speed_mid) to response.midRangeDistance,
            getString(R.string.speed_high) to response.highRangeDistance,
            getString(R.string.speed_higher) to response.higherRangeDistance,
            getString(R.string.speed_highest) to response.highestRangeDistance
        )
        // Under right-to-left layout the x positions are mirrored: with five bands, the low band
        // (index 0) goes to x = 4 - 0 = 4 and the highest to 0. A null distance is drawn as a bar
        // of 0.
        chartBuilder.renderSpeedBarChart(
            requireContext(),
            binding.partialSpeedReport.speedChart,
            bands.mapIndexed { index, band -> BarEntry((if (isRtl()) bands.lastIndex - index else index).toFloat(), (band.second?.value ?: 0.0).toFloat()) },
            ArrayList(bands.map { it.first }),
            null
        )
        // A new adapter is set for each report, so the list always shows the latest bands.
        binding.partialSpeedReport.speedReportRecycler.adapter = BandAdapter(bands)
    }

    override fun getScreenName() = "Reports_Speed_report"

    /**
     * Each pair is a band label and its distance, which may be null.
     */
    private class BandAdapter(private val bands: List<kotlin.Pair<String, UnitModel?>>) :
        RecyclerView.Adapter<BandAdapter.BandHolder>() {

        class BandHolder(val binding: BranoZaItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BandHolder(BranoZaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BandHolder, position: Int) {
            holder.binding.speedValue.text = bands[position].first
            /**
             * A band with no distance shows "-".
             */
            holder.binding.valueTextView.text = bands[position].second?.valueUptoOneDecimalWithUnit ?: "-"
        }

        override fun getItemCount() = bands.size
    }
}
