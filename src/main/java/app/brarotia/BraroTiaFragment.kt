/*
 * Shows the stoppage report for one vehicle. A date range arrives on the event bus as a
 * DatePickerEvent, is stored, and is sent to HttpReportRequest. The result comes back as a
 * ReportEvent, which either fills the list or shows an error text. The vehicle id travels in the
 * arguments set by newInstance and selects the injected component before the binding is inflated.
 * Bus events are handled only between onResume and onPause, and the last requested range is kept
 * so pull-to-refresh can repeat it.
 */
package app.brarotia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BraroTiaItemBinding
import app.binding.FragmentBraroTiaBinding
import app.di2.AppComponent
import app.events.ui.ReportEvent
import app.reports.BaseChildFragment
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.reports.stoppage.BraroTiaRequestResponse
import dm.HttpReportRequest
import extensions.secondsToMillis
import format.DateFormats
import java.util.Date
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pairs.Pair2

/**
 * The stoppage report: each stop of the vehicle in the range picked above it, with its start, end,
 * duration and place.
 */
class BraroTiaFragment : BaseChildFragment() {

    private lateinit var binding: FragmentBraroTiaBinding

    @Inject
    lateinit var httpReportRequest: HttpReportRequest

    /**
     * Null until the first range is picked; set by fetch and read by the refresh listener.
     */
    private var range: Pair2<Long, Long>? = null

    companion object {
        fun newInstance(vehicleId: Long) = BraroTiaFragment().apply {
            arguments = Bundle().apply { putLong("vehicle_id", vehicleId) }
        }
    }

    /**
     * Read from the arguments on each access. requireArguments throws if the fragment was created
     * without arguments, and a missing key reads as 0.
     */
    private val vehicleId: Long
        get() = requireArguments().getLong("vehicle_id")

    override fun getBindingRootView(): View = binding.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs first so httpReportRequest is set before setupController or any bus event
        // can reach fetch.
        AppComponent.getInstance().getPlRepository(vehicleId).inject(this)
        binding = FragmentBraroTiaBinding.inflate(inflater, container, false)
        return setupUI(inflater, container, R.layout.fragment_stoppage_report)
    }

    override fun setupController(view: View) {
        super.setupController(view)
        binding.partialStoppageReport.stoppageReportRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.partialStoppageReport.swipeContainer.setOnRefreshListener {
            // Refresh repeats the last range. Before any range is picked there is nothing to
            // fetch, so the spinner is stopped at once.
            range?.let { fetch(it) } ?: run { binding.partialStoppageReport.swipeContainer.isRefreshing = false }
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

    private fun fetch(range: Pair2<Long, Long>) {
        // Stored before the request so a later pull-to-refresh repeats this range. The progress
        // bar stays visible until a received or failed event hides it.
        this.range = range
        binding.partialStoppageReport.progressBar.show()
        httpReportRequest.fetchStoppageReport(vehicleId, range.first, range.second)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateRangePicked(event: DatePickerEvent) {
        (event.`object` as? Pair2<*, *>)?.let { fetch(Pair2(it.first as Long, it.second as Long)) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoppageReport(event: ReportEvent) {
        val report = binding.partialStoppageReport
        // Messages other than these two are ignored, so the progress bar and spinner are left as
        // they are.
        when (event.message) {
            "stoppage_report_received" -> {
                report.progressBar.hide()
                report.swipeContainer.isRefreshing = false
                // A payload that is not a list, or holds no BraroTiaRequestResponse items, yields
                // an empty list, which shows the no-data text. Each response replaces the adapter
                // rather than adding to it.
                val stops = (event.`object` as? List<*>)?.filterIsInstance<BraroTiaRequestResponse>().orEmpty()
                report.stoppageReportRecycler.adapter = StopAdapter(stops)
                // An empty range says so in place of the list.
                report.textErrorString.text = getString(R.string.no_data_avl)
                if (stops.isEmpty()) report.textErrorString.show() else report.textErrorString.hide()
            }
            "stoppage_report_failed" -> {
                report.progressBar.hide()
                report.swipeContainer.isRefreshing = false
                report.textErrorString.text = getString(R.string.some_err_occ)
                report.textErrorString.show()
            }
        }
    }

    override fun getScreenName() = "Reports_Stoppage_report"

    /** Times come in seconds. */
    private class StopAdapter(private val stops: List<BraroTiaRequestResponse>) :
        RecyclerView.Adapter<StopAdapter.StopHolder>() {

        class StopHolder(val binding: BraroTiaItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            StopHolder(BraroTiaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: StopHolder, position: Int) {
            val stop = stops[position]
            /**
             * Timestamps are seconds and are turned into milliseconds for Date. A null timestamp
             * sets null text, which leaves the field empty.
             */
            holder.binding.startDate.text = stop.startTs?.let { DateFormats.formatDateShort().format(Date(it.secondsToMillis())) }
            holder.binding.startTime.text = stop.startTs?.let { DateFormats.formatTime().format(Date(it.secondsToMillis())) }
            holder.binding.endDate.text = stop.endTs?.let { DateFormats.formatDateShort().format(Date(it.secondsToMillis())) }
            holder.binding.endTime.text = stop.endTs?.let { DateFormats.formatTime().format(Date(it.secondsToMillis())) }
            holder.binding.duration.text = stop.duration
            holder.binding.location.text = stop.address
        }

        override fun getItemCount() = stops.size
    }
}
