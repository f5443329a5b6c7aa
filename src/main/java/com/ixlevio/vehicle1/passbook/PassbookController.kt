/*
 * Drives a vehicle passbook panel: a tab strip, a list of timeline and alert rows, a loader and an
 * empty state, all from one binding. loadPassbook builds the list and tabs on its first call.
 * reloadData then empties the shared rows list, and fetchDataFromServer combines timeline,
 * geofence-alert and DTC-fault streams on the IO dispatcher. Each combined emission appends rows,
 * and onPassbookDataReceived recounts statuses, retitles tabs and submits the rows on the main
 * thread. Tabs and checkboxes only swap the adapter's filter, and the
 * STOPPAGE_CHECKBOX_CHECKED_STATE preference carries the time-range choice between them.
 * ON_DESTROY reaches release, which cancels both jobs.
 */
package com.ixlevio.vehicle1.passbook

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VehiclePassbookBinding
import app.di2.AppComponent
import app.helpers.UserUtil
import app.landing2.FeatureManager
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.show
import app.ui.tint.toLowerLocale
import app.vehiclehistory.HistoryRepository
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passbook.adapter.PassbookAdapter
import model.PassbookItemModel
import passbook.model.TabEventType
import storage.prefs.PreferenceStore
import extensions.setActivatedState
import viewmodel.LoaderListener
import viewmodel.Resource
import vehicle.repository.VehicleFaultRepository
import wallet.filter.MovementStatusFilter
import wallet.filter.NotDtcAlertFilter
import wallet.filter.PassbookEventTypeFilter

/**
 * vehicleId, passbookType and selectedTabKey are vars: updateVehicle and setSelectedTab replace
 * them, and later fetches and tab selections read the new values.
 */
class PassbookController(
    private var vehicleId: Long,
    val itemBinding: VehiclePassbookBinding,
    private var passbookType: PassbookType,
    private var selectedTabKey: String?
) : LifecycleEventObserver {

    private val logTag = "PassbookController"
    /**
     * Read by refreshIfVisible, but read-only users get refreshes even while it is false.
     */
    private var visible = false

    enum class PassbookType {
        HISTORY,
        LIVE_DATA
    }

    private val context = itemBinding.root.context

    @Inject
    lateinit var historyRepository: HistoryRepository

    @Inject
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>

    @Inject
    lateinit var vehicleFaultRepository: VehicleFaultRepository

    /**
     * False from reloadData until onPassbookDataReceived. While it is false, the adapter's loader
     * callback keeps the loader shown even when the adapter reports it has stopped loading.
     */
    private var dataLoaded = false
    private var timelineItems: List<Timeline> = mutableListOf()
    private var alerts: List<Alert> = mutableListOf()
    private var dtcAlerts: List<Alert> = mutableListOf()
    /**
     * The same list object is handed to PassbookAdapter and submitted again after each load.
     * Within one emission the three receivers append to it with timeline rows first, then geofence
     * alerts, then DTC alerts. reloadData and loadPassbook clear it.
     */
    private var rows: MutableList<PassbookItemModel> = mutableListOf()

    /**
     * Derived from timelineItems and the alert lists in onPassbookDataReceived, not from rows, and
     * shown in the tab titles.
     */
    private var movingCount = 0
    private var stoppedCount = 0
    private var idlingCount = 0
    private var stoppedOrIdlingCount = 0
    private var alertsCount = 0
    private var dtcAlertsCount = 0
    /**
     * Set by the idle checkbox. When true, the Stoppage tab filters and counts only Idling
     * entries.
     */
    private var idleOnly = false

    /**
     * Exists only while DTC alerts are present; updateDtcTab adds and removes it.
     */
    private var dtcTab: TabLayout.Tab? = null
    private var passbookAdapter: PassbookAdapter? = null
    private val tabLayout = itemBinding.passbookTabLayout
    private val noDataDescription =
        itemBinding.passbookEventNoData.passbookNoDataDescriptionLineTv
    private val recyclerView = itemBinding.vehiclePassbookRecycler
    private val noDataView = itemBinding.passbookEventNoData.root
    private val loaderLayout = itemBinding.vehiclePassbookLoaderLl

    /**
     * fetchJob is cancelled before each new fetch, and dataJob holds only the latest visibility
     * toggle; release cancels both.
     */
    private var fetchJob: Job? = null
    private var dataJob: Job? = null

    /**
     * Subscribes at construction for the vehicleId passed in; updateVehicle subscribes again with
     * the new id.
     */
    init {
        subscribeToUpdates()
    }

    /**
     * Matches the tab tag's enum name against the key, ignoring case, and a null key picks the
     * first tab. With tabs All, Movements, Stoppage and Alerts, the key "stopped" returns 2; with
     * the read-only pair Stoppage and Alerts it returns 0.
     */
    private fun findTabPosition(tabName: String?): Int {
        if (tabName == null) return 0
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            val tag = tab?.tag as? TabEventType
            if (tag?.name?.toLowerLocale() == tabName.toLowerLocale()) {
                return i
            }
        }
        // No match: a position past the last tab, so nothing gets selected
        return tabLayout.tabCount
    }

    private fun getResString(id: Int): String {
        return context.getString(id)
    }

    /**
     * Runs once, guarded by the passbookAdapter null check in loadPassbook.
     */
    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The toggle callback inverts its flag: checked true hides the list and shows the empty
        // view, and false shows the list.
        passbookAdapter = PassbookAdapter(
            rows,
            layoutManager,
            object : LoaderListener {
                // If the adapter stops loading before the server data has arrived, the loader
                // stays up; otherwise its visibility follows the flag.
                override fun setLoading(loading: Boolean) {
                    if (!loading && !dataLoaded) {
                        loaderLayout.show()
                    } else {
                        applyVisibility(loaderLayout, loading)
                    }
                }
            },
            { checked ->
                launchStoppageToggle(!checked)
            }
        )
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = passbookAdapter
        recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
    }

    /**
     * Clearing rows and submitting the empty list drops stale rows, and resetting dataLoaded keeps
     * the loader visible until onPassbookDataReceived. The stored tab is reselected so that its
     * filter applies to the new data.
     */
    private fun reloadData(startTime: Long, endTime: Long) {
        rows.clear()
        passbookAdapter?.submitPendingData(rows)
        dataLoaded = false
        tabLayout.getTabAt(findTabPosition(selectedTabKey))?.select()
        fetchDataFromServer(vehicleId, startTime, endTime)
    }

    /**
     * Read-only users get only Stoppage and Alerts, at positions 0 and 1. Others get All (selected
     * at once), Movements, Stoppage and Alerts, at positions 0 to 3. updateTabCounts relies on
     * these positions, and ensureDtcTab appends DTC after them. The listener is attached after the
     * tabs are added, so the initial All selection does not run onTabSelected.
     */
    private fun setupTabs() {
        if (!FeatureManager.isReadOnly()) {
            tabLayout.addTab(
                tabLayout.newTab().setText(getResString(R.string.all_text))
                    .setTag(TabEventType.All), true
            )
            tabLayout.addTab(
                tabLayout.newTab().setText(getResString(R.string.passbook_movements))
                    .setTag(TabEventType.MOVING)
            )
        }

        tabLayout.addTab(
            tabLayout.newTab()
                .setText(getResString(R.string.passbook_stoppage))
                .setTag(TabEventType.STOPPED)
        )

        tabLayout.addTab(
            tabLayout.newTab()
                .setText(getResString(R.string.passbook_alerts))
                .setTag(TabEventType.ALERTS)
        )

        setupCheckListeners()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // All three checkbox views are hidden first, and each branch then shows only the ones
            // its filter uses.
            override fun onTabSelected(tab: TabLayout.Tab) {
                itemBinding.idleStoppageCb.hide()
                itemBinding.stoppageGreaterThanNCb.hide()
                itemBinding.stoppageCheckboxFilterFl.hide()

                when (tab.tag) {
                    TabEventType.All -> {
                        // The time-range setting comes from the stored preference, which reads
                        // true when it was never saved.
                        passbookAdapter?.setFilter(
                            MovementStatusFilter(
                                useTimeRange = sharedPref.get().getBoolean(
                                    "STOPPAGE_CHECKBOX_CHECKED_STATE", true
                                ),
                                checkMovement = true
                            )
                        )
                        itemBinding.stoppageCheckboxFilterFl.show()
                        itemBinding.stoppageGreaterThanNCb.show()
                    }

                    TabEventType.MOVING -> {
                        passbookAdapter?.setFilter(
                            PassbookEventTypeFilter("Moving")
                        )
                    }

                    TabEventType.STOPPED -> {
                        showStoppageTab(tab.position)
                    }

                    TabEventType.DTC_FAULTS -> {
                        passbookAdapter?.setFilter(
                            PassbookEventTypeFilter("DtcAlert")
                        )
                    }

                    TabEventType.ALERTS -> {
                        passbookAdapter?.setFilter(
                            NotDtcAlertFilter()
                        )
                    }

                    else -> {
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Reselecting Stoppage reapplies its filter, and onIdleOnlyChanged selects the current
            // tab again to get here.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.tag == TabEventType.STOPPED) showStoppageTab(tab.position)
            }
        })
    }

    /**
     * Counting runs on the collector's IO thread, while view and adapter work moves to Main.
     * Example: 3 Stopped and 2 Idling timeline entries give a Stoppage count of 5, or 2 when
     * idleOnly is set.
     */
    private suspend fun onPassbookDataReceived() {
        dataLoaded = true

        // Counting
        movingCount = filterTimelineByStatus("Moving").size
        stoppedCount = filterTimelineByStatus("Stopped").size
        idlingCount = filterTimelineByStatus("Idling").size
        stoppedOrIdlingCount = stoppedCount + idlingCount
        alertsCount = alerts.size
        dtcAlertsCount = dtcAlerts.size

        withContext(Dispatchers.Main) {
            updateTabCounts()

            // Update adapter
            passbookAdapter?.submitPendingData(rows)

            // Restricted users start on the stoppage filter, while their Stoppage tab is selected
            if (FeatureManager.isReadOnly() && tabLayout.getTabAt(tabLayout.selectedTabPosition)?.tag == TabEventType.STOPPED) {
                passbookAdapter?.setFilter(
                    PassbookEventTypeFilter("Stopped")
                )
            }

            // A non-empty rows list shows the recycler, and an empty one shows the empty state.
            launchStoppageToggle(rows.isNotEmpty())
            // Only the All tab takes this filter; every other tab keeps its own.
            sendStoppageFilterIfChecked()

            // The loader is hidden only after the rows are submitted and the filters are set.
            loaderLayout.hide()
        }
    }

    /**
     * A null body or a null alert list leaves alerts unchanged and adds nothing. Otherwise alerts
     * is replaced while rows only grows, with one alert-only row per alert.
     */
    private fun onAlertsReceived(resource: Resource<GeofenceHistory>) {
        if (resource.data != null && resource.data?.alerts != null) {
            alerts = resource.data?.alerts?.toList()!!
            resource.data?.alerts?.forEach {
                rows.add(PassbookItemModel(null, it))
            }
        }
    }

    private fun setupCheckListeners() {
        itemBinding.idleStoppageCb.setOnCheckedChangeListener { _, checked ->
            onIdleOnlyChanged(checked)
        }

        itemBinding.stoppageGreaterThanNCb.setOnCheckedChangeListener { _, checked ->
            onStoppageCheckChanged(this, checked)
        }
    }

    /**
     * idleOnly is also read by updateTabCounts and showStoppageTab.
     */
    private fun onIdleOnlyChanged(checked: Boolean) {
        idleOnly = checked
        // Reselect current tab to refresh filter
        tabLayout.selectTab(tabLayout.getTabAt(tabLayout.selectedTabPosition))
    }

    /**
     * Saves the choice, then rebuilds the filter for the selected tab. All keeps every type and
     * checks movement; Stoppage allows Idling, or Stopped and Idling; other tabs get no type list
     * and no movement check. Example: Stoppage with idleOnly true and the box unchecked gives
     * types [Idling] with useTimeRange false.
     */
    private fun onStoppageCheckChanged(controller: PassbookController, checked: Boolean) {
        controller.sharedPref.get().putBoolean("STOPPAGE_CHECKBOX_CHECKED_STATE", checked)

        controller.passbookAdapter?.setFilter(
            MovementStatusFilter(
                allowedEventTypes = when (controller.tabLayout.getTabAt(controller.tabLayout.selectedTabPosition)?.tag) {
                    TabEventType.All -> null
                    TabEventType.STOPPED -> {
                        if (controller.idleOnly) listOf("Idling") else listOf("Stopped", "Idling")
                    }

                    else -> null
                },
                useTimeRange = checked,
                checkMovement = controller.tabLayout.getTabAt(controller.tabLayout.selectedTabPosition)?.tag == TabEventType.All
            )
        )
    }

    /**
     * Same as onAlertsReceived but fills dtcAlerts; DTC rows land in the same rows list as the
     * geofence alerts.
     */
    private fun onDtcAlertsReceived(resource: Resource<GeofenceHistory>) {
        if (resource.data != null && resource.data?.alerts != null) {
            dtcAlerts = resource.data?.alerts?.toList()!!
            resource.data?.alerts?.forEach {
                rows.add(PassbookItemModel(null, it))
            }
        }
    }

    /**
     * index is the Alerts tab position, so the DTC title goes one past it, where ensureDtcTab
     * appends the tab. A zero count removes the tab and clears the reference, so a later positive
     * count recreates it.
     */
    private fun updateDtcTab(index: Int) {
        if (dtcAlertsCount > 0) {
            ensureDtcTab()
            setTabTitle(index + 1, getResString(R.string.dtc_text), dtcAlertsCount)
        } else {
            dtcTab?.let {
                tabLayout.removeTab(it)
                dtcTab = null
            }
        }
    }

    /**
     * The All tab at position 0 keeps its plain title. The full layout titles positions 1, 2 and 3
     * with DTC at 4; the read-only layout titles 0 and 1 with DTC at 2.
     */
    private fun updateTabCounts() {
        var index = 0

        if (!FeatureManager.isReadOnly()) {
            setTabTitle(1, getResString(R.string.passbook_movements), movingCount)
            index = 2
        }

        setTabTitle(
            index++,
            getResString(R.string.passbook_stoppage),
            if (idleOnly) idlingCount else stoppedOrIdlingCount
        )

        setTabTitle(index, getResString(R.string.passbook_alerts), alertsCount)

        updateDtcTab(index)
    }

    /**
     * Produces, for example, "Alerts (4)"; a missing index does nothing because getTabAt returns
     * null.
     */
    private fun setTabTitle(index: Int, title: String, count: Int) {
        tabLayout.getTabAt(index)?.text = "$title ($count)"
    }

    /**
     * Same null handling as onAlertsReceived; each timeline entry becomes a row with no alert.
     */
    private fun onTimelineReceived(response: Resource<TimeLineResponse>) {
        if (response.data != null && response.data?.timeline != null) {
            timelineItems = response.data?.timeline?.toList()!!
            response.data?.timeline?.forEach {
                rows.add(PassbookItemModel(it, null))
            }
        }
    }

    private fun subscribeToUpdates() {
        AppComponent.getInstance()
            .getOnService(vehicleId, context)
            .onPassbook(this)
    }

    /**
     * Inside apply, append resolves to the checkbox, so the bold ten-minutes text is appended
     * after the formatted prefix. The checked state is restored from the preference, default true.
     * The listener is already attached by then, so a change here also runs onStoppageCheckChanged.
     */
    private fun setupStoppageCheckbox() {

        itemBinding.stoppageGreaterThanNCb.apply {

            text =
                context.getString(
                    R.string.str_s,
                    context.getString(R.string.stoppages_greater_than)
                )

            SpannableString(context.getString(R.string.ten_mins)).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(this)
            }
            isChecked = sharedPref.get().getBoolean("STOPPAGE_CHECKBOX_CHECKED_STATE", true)
            show()
        }
    }

    /**
     * Runs on Main whatever thread calls it: true shows the list, false shows the empty view.
     */
    private fun launchStoppageToggle(checked: Boolean) {
        dataJob = CoroutineScope(Dispatchers.Main).launch {
            // Switch between the list and the empty state
            if (checked) {
                recyclerView.show()
                noDataView.hide()
            } else {
                recyclerView.hide()
                noDataView.show()
            }
        }
    }

    /**
     * Appends the tab at the end, after Alerts, which matches the index + 1 that updateDtcTab
     * titles.
     */
    private fun ensureDtcTab() {
        if (dtcTab == null) {
            dtcTab = tabLayout.newTab()
                .setText(getResString(R.string.dtc_text))
                .setTag(TabEventType.DTC_FAULTS)

            tabLayout.addTab(dtcTab!!)
        }
    }

    /**
     * The preference defaults to true, so the time-range filter applies on All until the box is
     * unchecked.
     */
    private fun sendStoppageFilterIfChecked() {
        if (tabLayout.getTabAt(tabLayout.selectedTabPosition)?.tag == TabEventType.All &&
            sharedPref.get().getBoolean("STOPPAGE_CHECKBOX_CHECKED_STATE", true)
        ) {
            passbookAdapter?.setFilter(
                MovementStatusFilter(useTimeRange = true, checkMovement = true)
            )
        }
    }

    /**
     * combine emits only after all three streams have emitted once, then again whenever any of
     * them emits. Every emission runs all three receivers, then onPassbookDataReceived.
     */
    private fun fetchDataFromServer(vehicleId: Long, startTime: Long, endTime: Long) {
        // A fetch still running for the list that reloadData just emptied would add its rows too.
        fetchJob?.cancel()
        fetchJob = CoroutineScope(Dispatchers.IO).launch {
            combine(
                historyRepository.getTimeline(vehicleId, startTime, endTime, passbookType).receiveAsFlow(),
                historyRepository.getGeofenceHistory(
                    vehicleId,
                    startTime,
                    endTime,
                    passbookType
                ).receiveAsFlow(),
                vehicleFaultRepository.fetchDtcFaultEvents(vehicleId, startTime, endTime)
            ) { timeline, geofenceAlerts, faultAlerts ->
                onTimelineReceived(timeline)
                onAlertsReceived(geofenceAlerts)
                onDtcAlertsReceived(faultAlerts)
            }
                .collect {
                    onPassbookDataReceived()
                }
        }
    }

    /**
     * Counts follow idleOnly: with idleOnly set, 2 Idling out of 5 stopped-or-idling entries gives
     * "Stoppage (2)". The idle checkbox appears only when UserUtil reports idle state enabled.
     */
    private fun showStoppageTab(position: Int) {
        val status: List<String>?
        val count: Int
        if (idleOnly) {
            status = listOf("Idling")
            count = idlingCount
        } else {
            status = listOf("Stopped", "Idling")
            count = stoppedOrIdlingCount
        }
        passbookAdapter?.setFilter(
            MovementStatusFilter(
                allowedEventTypes = status,
                useTimeRange = sharedPref.get().getBoolean("STOPPAGE_CHECKBOX_CHECKED_STATE", true)
            )
        )
        setTabTitle(position, getResString(R.string.passbook_stoppage), count)
        applyVisibility(itemBinding.idleStoppageCb, UserUtil.isVehicleIdleStateEnabled())
        itemBinding.stoppageGreaterThanNCb.show()
        itemBinding.stoppageCheckboxFilterFl.show()
    }

    /**
     * Exact, case-sensitive match on movementStatus.
     */
    private fun filterTimelineByStatus(status: String): List<Timeline> {
        val result = mutableListOf<Timeline>()
        timelineItems.forEach {
            if (it.movementStatus == status) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * The null adapter check makes setup run once, while the checkbox is set up on every call.
     */
    fun loadPassbook(startTime: Long, endTime: Long) {
        if (passbookAdapter == null) {
            setupRecycler()
            setupTabs()
        }

        setupStoppageCheckbox()
        rows.clear()
        loaderLayout.show()
        reloadData(startTime, endTime)
    }

    /**
     * Does not reload; the new id and type take effect on the next load or refresh.
     */
    fun updateVehicle(vehicleId: Long, passbookType: PassbookType) {
        this.passbookType = passbookType
        this.vehicleId = vehicleId
        subscribeToUpdates()
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /**
     * Read-only users load even when the panel is hidden.
     */
    fun onVisibilityChanged(isVisible: Boolean, startTime: Long, endTime: Long) {
        visible = isVisible
        if (isVisible || FeatureManager.isReadOnly()) {
            loadPassbook(startTime, endTime)
        }
    }

    fun release() {
        AppComponent.getInstance().resetOnService()
        fetchJob?.cancel()
        fetchJob = null
        dataJob?.cancel()
        dataJob = null
    }

    /**
     * Unlike loadPassbook it does no setup. Before the first loadPassbook the adapter is null, so
     * only the tab selection and the fetch run.
     */
    fun refreshIfVisible(
        startTime: Long,
        endTime: Long
    ) {
        if (visible || FeatureManager.isReadOnly()) {
            reloadData(startTime, endTime)
        }
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            release()
        }
    }

    /**
     * A null key is ignored and the previous key kept; every reloadData reselects the stored key.
     */
    fun setSelectedTab(key: String?) {
        if (key != null) {
            selectedTabKey = key
            tabLayout.getTabAt(
                findTabPosition(key)
            )?.select()
        }
    }

    /**
     * forceHide always shows the list. Otherwise empty rows show the empty state, with its
     * description activated only for HISTORY.
     */
    fun showNoDataView(forceHide: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            if (!forceHide && rows.isEmpty()) {
                noDataView.show()
                recyclerView.hide()
                noDataDescription.setActivatedState(passbookType == PassbookType.HISTORY)
            } else {
                noDataView.hide()
                recyclerView.show()
            }
        }
    }
}
