/*
 * Drives a two-column grid of input report cards for one vehicle, fed by event-bus messages rather
 * than direct callbacks. requestReports clears the list and fires two HTTP requests. Their replies
 * arrive as ReportEvent messages on the main thread in getMiCards, which either stores the
 * delivered card list or builds an OBD fuel card in pendingCard. It then runs refreshCards to
 * filter, merge and display the cards. The bus registration made in init lasts until onDestroy,
 * which fires only once this observer is added to a lifecycle.
 */
package com.ixlevio.reports.inputcard

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevio.R
import com.ixlevio.reports.model.ReportCardData
import com.ixlevio.reports.model.ReportCardInnerData
import com.ixlevio.reports.obd_fuel.model.LanriVoSensorCardResponse
import app.binding.FragmentMiCardListBinding
import errorview.ErrorView
import app.events.ui.ReportEvent
import fuel.sensor.FuelSensorUtil
import app.di2.AppComponent
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import dm.HttpReportRequest
import org.greenrobot.eventbus.ThreadMode
import storage.prefs.PreferenceStore
import app.reports.adapter.ReportCardAdapter
import dagger.Lazy
import app.timing.TimeHelper
import app.ui.tint.animateExpand
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus

class InputPagerFragmentController(private val binding: FragmentMiCardListBinding,
                                   private var selectedVehicleId: Long,
                                   private val stopRefreshingCallback: () -> Unit) : LifecycleObserver {

    /**
     * Replaced by each delivered payload and by each filter pass rather than edited in place,
     * except for the clear in requestReports and the pending-card append in showCards.
     */
    private var cards: ArrayList<ReportCardData> = ArrayList()
    private val context: Context = binding.root.context
    private var adapter: ReportCardAdapter? = null
    private var statusView: ErrorView? = null
    @Inject
    lateinit var httpReportRequest: HttpReportRequest
    @Inject
    lateinit var nonDeletingSharedPref: Lazy<PreferenceStore>

    @Inject
    lateinit var reportUtil: TimeHelper

    // OBD fuel card that is kept across reloads of the report cards
    private var pendingCard: ReportCardData? = null

    init {
        // Injection must run before anything reads the lateinit fields, and registration comes
        // last so no event reaches getMiCards before the status view exists.
        AppComponent.getInstance().getComponent().inject(this)
        initStatusView()
        registerToBus()
    }

    // Drops speed/distance, hourly, stoppage and trip cards
    private fun removeBasicReports() {
        val sensorCards=ArrayList<ReportCardData>()

        cards.forEach {
            when(it.cardType){
                ReportCardData.SPEED_DISTANCE_REPORT -> return@forEach

                ReportCardData.HOURLY_REPORT -> return@forEach

                ReportCardData.STOPPAGE_REPORT -> return@forEach

                ReportCardData.TRIP_REPORT -> return@forEach

                else ->sensorCards.add(it)
            }
        }
        cards=sensorCards
    }

    /**
     * Keeps only the eight sensor types listed; any other cardType, including null, is dropped.
     * Example: types [0, 4, 11, null] become [4, 11].
     */
    private fun keepSensorReports(){
        val sensorCards=ArrayList<ReportCardData>()

        cards.forEach {
            when(it.cardType){
                in listOf(ReportCardData.FUEL_REPORT,
                        ReportCardData.DRUM_REPORT,
                        ReportCardData.OBD_FUEL_REPORT,
                        ReportCardData.COMPRESSOR_REPORT,
                        ReportCardData.TEMPERATURE_REPORT,
                        ReportCardData.IGNITION_REPORT,
                        ReportCardData.AC_REPORT,
                        ReportCardData.DOOR_REPORT) -> sensorCards.add(it)
            }
        }
        cards=sensorCards
    }

    private fun showCards() {

        // Appended only if no equal card is present. ReportCardData is a data class, so contains
        // compares field values, and a pending card already in the list from an earlier refresh is
        // not added twice.
        val card = pendingCard
        if(card!=null && !cards.contains(card))
            cards.add(card)

        // The adapter and grid layout manager are created on the first call only; later calls
        // reuse the adapter with the latest vehicle id and list.
        if (adapter != null) {
            adapter?.vehicleId = selectedVehicleId
            adapter?.setData(cards)

        } else {
            adapter = ReportCardAdapter(context, cards, selectedVehicleId)
            binding.movementReportRecycler.layoutManager = GridLayoutManager(context, 2)
            binding.movementReportRecycler.adapter = adapter
        }
        // An empty list shows the no-report message; a non-empty list hides the status view and
        // shows the list.
        if (cards.size == 0) {
            statusView?.setMessages(context.getString(R.string.no_input_report), "", "")
            statusView?.showError()
            binding.movementReportRecycler.hide()
        } else {
            statusView?.hideError()
            binding.movementReportRecycler.show()
        }
    }

    private fun initStatusView() {
        statusView = ErrorView(binding.root, context.getString(R.string.no_internet), context.getString(R.string.input_report_display), context.getString(R.string.connect_internet_to_view))
    }

    private fun setupOutOfOrderView() {
        val prefs = nonDeletingSharedPref.get()
        // With no saved time the current time is passed, and TimeHelper.isRefreshDue, given the
        // stored count, decides whether the banner expands.
        val count = prefs.getInt("input_report_out_of_order_view_count", 0)
        val isRepeat = reportUtil.isRefreshDue(count, prefs.getLong("input_report_out_of_order_view_time", System.currentTimeMillis()))
        binding.outOfOrderView.outOfOrderView.animateExpand(isRepeat)
        // The listener captures count as read here. Tapping stores the tap time and count plus
        // one, so 2 becomes 3, then hides the banner. Each refresh installs a new listener with a
        // freshly read count.
        binding.outOfOrderView.ctaTv.setOnClickListener {
            prefs.putLong("input_report_out_of_order_view_time", System.currentTimeMillis())
            prefs.putInt("input_report_out_of_order_view_count", count + 1)
            binding.outOfOrderView.outOfOrderView.hide()
        }
    }

    private fun refreshCards(){
        // Filtering runs before showCards, so the grid holds sensor types only, plus the pending
        // card appended there.
        removeBasicReports()
        keepSensorReports()
        showCards()
        setupOutOfOrderView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMiCards(reportEventBus: ReportEvent) {

        // Messages other than the three below are ignored.
        when (reportEventBus.message) {

            "mi_report_received" -> {

                binding.progressBar.hide()
                selectedVehicleId = reportEventBus.payloadId
                stopRefreshingCallback.invoke()
                statusView?.hideError()
                binding.movementReportRecycler.show()
                // Unchecked cast; a payload that is not a list of ReportCardData is not caught
                // here.
                cards = reportEventBus.`object` as ArrayList<ReportCardData>

                refreshCards()
            }

            "mi_report_failed" -> {
                binding.progressBar.hide()
                selectedVehicleId = reportEventBus.payloadId
                stopRefreshingCallback.invoke()
                statusView?.setMessages(context.getString(R.string.some_err_occ), "", context.getString(R.string.pull_to_refresh))
                statusView?.showError()
                binding.movementReportRecycler.hide()
            }

            "obd_input_card_data_received" -> {

                selectedVehicleId = reportEventBus.payloadId
                // Safe cast: any other payload type gives null, and the event is then ignored.
                val data = reportEventBus.`object` as? LanriVoSensorCardResponse

                // The card is built only when the response has data and configurationRequired is
                // null or empty; otherwise pendingCard keeps whatever an earlier event stored.
                // This branch leaves the progress bar and refresh callback to the mi_report
                // events.
                if(data != null && data.data != null && (data.data?.configurationRequired.isNullOrEmpty())){

                    data.data?.sensorId="fuel"
                    pendingCard=ReportCardData(ReportCardData.OBD_FUEL_REPORT,
                            reportCardInnerData = ReportCardInnerData(lanriVoValueWithUnit = FuelSensorUtil.getSensorValueText(data.data))
                            )

                    refreshCards()
                }
            }

            else -> {
            }
        }
    }

    fun requestReports() {
        binding.progressBar.show()
        // Clearing here means an OBD event that arrives before the card list refreshes against an
        // empty list, showing only the fuel card.
        cards.clear()
        httpReportRequest.requestMiCards(selectedVehicleId)
        httpReportRequest.requestObdInputCard(selectedVehicleId)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Also resets the network service held by AppComponent before leaving the bus.
        AppComponent.getInstance().resetNetworkService()
        unregisterFromBus()
    }
}
