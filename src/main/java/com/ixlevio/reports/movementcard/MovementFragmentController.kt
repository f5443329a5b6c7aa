/*
 * Drives the movement report card grid and its status messages. Construction injects dependencies,
 * builds the status view and registers on the event bus. requestReport shows the progress bar and
 * asks HttpReportRequest for the current vehicle's report. The answer comes back as a ReportEvent
 * handled by getMiCards on the main thread: success stores the list and runs refreshContent,
 * failure shows an error with a pull-to-refresh hint. unregisterBus resets the network service and
 * leaves the bus.
 */
package com.ixlevio.reports.movementcard

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import app.reports.adapter.ReportCardAdapter
import app.binding.FragmentMiCardListBinding
import app.di2.AppComponent
import app.events.ui.ReportEvent
import app.timing.TimeHelper
import app.ui.tint.hide
import app.ui.tint.registerToBus
import extensions.setVisibility
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.reports.model.ReportCardData
import errorview.ErrorView
import dm.HttpReportRequest
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import dagger.Lazy
import storage.prefs.PreferenceStore

class MovementFragmentController(private val binding: FragmentMiCardListBinding, private var selectedVehicleId: Long, private val stopRefreshingCallback: () -> Unit) :
        DefaultLifecycleObserver {

    @Inject
    lateinit var reportUtil: TimeHelper

    @Inject
    lateinit var httpReportRequest: HttpReportRequest

    private val context: Context = binding.root.context
    private var adapter: ReportCardAdapter? = null
    private var statusView: ErrorView? = null
    /**
     * This is assigned only in the success branch of getMiCards. Reading it earlier throws
     * UninitializedPropertyAccessException, and refreshContent is only called right after it is
     * set.
     */
    private lateinit var reportCardDataList: List<ReportCardData>

    @Inject
    lateinit var nonDeletingSharedPref: Lazy<PreferenceStore>

    /**
     * Injection runs first so the injected fields exist before anything uses them. Registering
     * here lets bus events sent after construction reach getMiCards.
     */
    init {
        AppComponent.getInstance().component().inject(this)
        createStatusView()
        registerToBus()
    }

    /**
     * Keeps cards whose cardType is in 0..3 inclusive. For example, types [0, 2, 5, 3] become [0,
     * 2, 3]. A new list replaces the reference rather than mutating the old one.
     */
    private fun filterMovementCards() {
        val filteredList = ArrayList<ReportCardData>()
        reportCardDataList.forEach { if (it.cardType in 0..3) filteredList.add(it) }
        reportCardDataList = filteredList
    }

    /**
     * This is the same filter. On an already filtered list it leaves the contents unchanged.
     */
    private fun filterMovementCardsCopy() {
        val filteredList = ArrayList<ReportCardData>()
        reportCardDataList.forEach { if (it.cardType in 0..3) filteredList.add(it) }
        reportCardDataList = filteredList
    }

    /**
     * Reuses the existing adapter with the latest selectedVehicleId and data; only the first call builds
     * the two-column grid. An empty list replaces the grid with the no-report message.
     */
    private fun setupAdapter() {
        adapter?.apply {
            vehicleId = selectedVehicleId
            setData(reportCardDataList)
        } ?: run {
            binding.movementReportRecycler.layoutManager = GridLayoutManager(context, 2)
            adapter = ReportCardAdapter(context, reportCardDataList, selectedVehicleId)
            binding.movementReportRecycler.adapter = adapter
        }
        // For the non-empty case, this relies on getMiCards having already hidden the status view
        // and shown the recycler.
        if (reportCardDataList.isEmpty()) {
            statusView?.setMessages(context.getString(R.string.no_movement_report),"","")
            statusView?.show()
            binding.movementReportRecycler.hide()
        }
    }

    private fun createStatusView() {
        this.statusView = ErrorView(binding.root,
                context.getString(R.string.no_internet),
                context.getString(R.string.movement_report_display),
                context.getString(R.string.connect_internet_to_view))
    }

    private fun bindOutOfOrderView() {
        nonDeletingSharedPref.get().apply {
            // prevCount is read once per bind. Repeated clicks before the next bind all write the
            // same prevCount + 1.
            val prevCount = getInt("mov_report_out_of_order_view_count", 0)
            // When no time is stored, the current time is passed to isRefreshDue.
            binding.outOfOrderView.outOfOrderView.setVisibility(reportUtil.isRefreshDue(prevCount, getLong("mov_report_out_of_order_view_time", System.currentTimeMillis())))
            binding.outOfOrderView.ctaTv.setOnClickListener {
                putLong("mov_report_out_of_order_view_time", System.currentTimeMillis())
                putInt("mov_report_out_of_order_view_count", prevCount + 1)
                binding.outOfOrderView.outOfOrderView.hide()
            }
        }
    }

    private fun refreshContent() {
        // Filtering runs before setupAdapter so the adapter only receives card types 0..3.
        filterMovementCards()
        filterMovementCardsCopy()
        setupAdapter()
        bindOutOfOrderView()
    }


    /**
     * MAIN delivery keeps the view updates below on the UI thread. Events with any other message
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMiCards(reportEventBus: ReportEvent) {
        if (reportEventBus.message == "mi_report_received") {
            binding.progressBar.hide()
            // Both branches take the vehicle id from the event, so later requestReport calls use
            // it.
            selectedVehicleId = reportEventBus.payloadId
            stopRefreshingCallback()
            statusView?.hide()
            binding.movementReportRecycler.show()
            reportCardDataList = reportEventBus.`object` as List<ReportCardData>
            refreshContent()
        } else if (reportEventBus.message == "mi_report_failed") {
            binding.progressBar.hide()
            selectedVehicleId = reportEventBus.payloadId
            stopRefreshingCallback()
            statusView?.setMessages(context.getString(R.string.some_err_occ),"",context.getString(R.string.pull_to_refresh))
            statusView?.show()
            binding.movementReportRecycler.hide()
        }
    }

    /**
     * After this, getMiCards no longer receives report events.
     */
    fun unregisterBus() {
        AppComponent.getInstance().resetNetworkService()
        unregisterFromBus()
    }

    fun requestReport() {
        // The bar is hidden only in getMiCards, once a received or failed event arrives.
        binding.progressBar.show()
        httpReportRequest.fetchReport(selectedVehicleId)
    }

}
