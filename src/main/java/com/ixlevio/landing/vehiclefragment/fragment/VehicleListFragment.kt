/*
 * Shows the vehicle list screen: a RecyclerView fed by the VehicleFragmentDataManager singleton,
 * plus a search box, filter tabs and an expiry banner, with live updates pushed through the view
 * model's socket. Screen setup waits for the data manager: if it is not initialised, onViewCreated
 * calls softInit, and the screen is built when the "notify_vehicle_manager_initialised" bus event
 * arrives. Live updates start on resume, on unhide or when the landing tab is "tracking_Tab", and
 * stop on pause, hide, search focus or another tab. Filter input comes from pie chart taps, sticky
 * ByteEvents, status callbacks and state-manager events. The binding is nulled in onDestroyView,
 * and every view access goes through a safe call on it.
 */
package com.ixlevio.landing.vehiclefragment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vehicle.status.NetworkUtils
import app.binding.VehicleListBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ixlevio.R
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.common.eventbus.ByteEvent
import com.ixlevio.initlializer.notify.StateManagerNotifier
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.controller.VehicleListSearchController
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import app.di2.AppComponent
import app.ui.tint.applyVisibility
import app.ui.tint.getCloseButton
import app.ui.tint.getSearchTextView
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import extensions.visiblePositions
import app.landing2.FeatureManager
import filters.FilterAdapter
import filters.FilterListener
import app.zenlabex.FilterTabsManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import landing.base.LandingBaseFragment
import landing.LandingListener
import app.landing.BaseLandingNavigationActivity
import app.landing.LandingTabListItem
import app.deeplink.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import accesscontrol.PermissionsManager
import renewal2.RenewalDialogFragment
import vehicle2.ResetDeviceHelper
import app.helpers.UserUtil
import app.vehiclelist.VehicleListAdapter
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import landing.vehiclefragment.manager.VehicleUiProvider
import ui.NoticeEvent
import vehiclelist.VehicleListViewModel

class VehicleListFragment : LandingBaseFragment(),
    LandingListener, OnChartValueSelectedListener, FilterListener {
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    internal var binding: VehicleListBinding? = null

    /**
     * The re-subscription loop started by startRefreshing; stopVehicleUpdates cancels it.
     */
    private var refreshJob: Job? = null
    /**
     * Pause between re-subscriptions of the visible rows: 20,000 ms is 20 seconds.
     */
    internal val refreshIntervalMs = 20_000L
    internal val viewModel: VehicleListViewModel by viewModels()
    private var searchController: VehicleListSearchController? = null
    private var searchView: SearchView? = null
    internal var listViewController: FilterTabsManager? = null
    private var bannerShown = false
    internal var filterAdapter: FilterAdapter? = null
    /**
     * Stored by applyChartLegend while adapterReady is false, instead of selecting the filter at
     * once.
     */
    internal var pendingChartLegend: Byte? = null
    private var whatsappNumber: String? = null
    private var whatsappMessage: String? = null

    internal var pendingStatusFilter = false
    internal var adapterReady = false

    /**
     * The three injected fields are filled by the inject call in onCreateView and must not be read
     * before it runs.
     */
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Records the outcome of a reset command for one vehicle, keyed by the vehicle id as a Long. A
     * null model, null data or null vehicle id changes nothing.
     */
    private fun updateResetCommandState(model: ResetDeviceCommandResponseModel?) {
        val vehicleId = model?.resetDeviceCommandData?.vehicleId
        val commandData = model?.resetDeviceCommandData

        if (vehicleId != null && commandData != null) {
            ResetDeviceHelper.stateMap[vehicleId.toLong()] =
                if (commandData.failedCommandList.isNullOrEmpty() && model?.success != false) {
                    ResetDeviceHelper.CommandState.COMMAND_SENT_STATE
                } else {
                    ResetDeviceHelper.CommandState.COMMAND_FAILED_STATE
                }
            // Redraws every row so the changed state shows.
            viewModel.getListAdapter()?.notifyDataSetChanged()
        }
    }

    /**
     * Translates a pie chart legend label to a filter action in viewModel.
     */
    private fun handleStatusFilter(label: String) {
        // Labels are matched case-insensitively against localized strings. An unmatched label
        // applies no filter and leaves pendingStatusFilter unchanged.
        when {
            label.equals(getString(R.string.off_status), ignoreCase = true) -> {
                pendingStatusFilter = false; viewModel.applyMovementStatus6Filter()
            }

            label.equals(getString(R.string.halt_status), ignoreCase = true) -> {
                pendingStatusFilter = false; viewModel.applyMovementStatus1Filter()
            }

            label.equals(getString(R.string.running_status), ignoreCase = true) -> {
                pendingStatusFilter = false; viewModel.applyMovementStatus3Filter()
            }
        }
    }

    /**
     * refreshJob may be null, in which case only the socket is stopped.
     */
    private fun stopVehicleUpdates() {
        viewModel.stopVehicleSocket()
        refreshJob?.cancel()
    }

    private fun loadBannerData() {
        val (insurance, fc) = VehicleFragmentDataManager.getInstance().getExpiryCounts()
        updateBanner(insurance, fc)
    }

    /**
     * Stops first, so repeated calls from onResume, onHiddenChanged and the tab observer never
     * leave two loops running.
     */
    private fun startRefreshing() {
        stopVehicleUpdates()
        viewModel.initVehicleListWebSocket(computeScrollPosition())
        // Keeps re-subscribing the visible vehicles while the list is shown
        refreshJob = lifecycleScope.launchWhenResumed {
            // launchWhenResumed suspends the loop while paused, and the loop ends once the
            // fragment is hidden or not visible. For example, a list left in view for a minute
            // re-subscribes at 0, 20, 40 and 60 seconds.
            while (!isHidden && isVisible) {
                viewModel.subscribeVisibleVehicles(computeScrollPosition())
                delay(refreshIntervalMs)
            }
        }
    }

    /**
     * Yields null when the binding or layout manager is missing, or when the layout manager is not
     * a LinearLayoutManager.
     */
    internal fun computeScrollPosition() =
        (binding?.vehicleRecycler?.layoutManager as? LinearLayoutManager)?.visiblePositions()

    private fun initUiControllers() {
        // In this case searchController stays null and no filter adapter is built, so
        // isSearchActive reports false and clearSearch does nothing.
        if (UserUtil.isLastUpdatedInRange()) {
            binding?.actionWidget?.searchView?.hide()
            binding?.actionWidget?.horizontalScrollView?.hide()
            return
        }
        searchController = binding?.let {
            // Each query puts the adapter into filtering search mode; a null query becomes an
            // empty string.
            VehicleListSearchController(it, searchView) { query: String? ->
                viewModel.getListAdapter()?.apply {
                    isFilteringEnabled = true
                    isSearchMode = true
                    searchQuery = query ?: ""
                }
            }.also { controller -> viewLifecycleOwner.lifecycle.addObserver(controller) }
        }

        lifecycleScope.launchWhenStarted {
            val deferredFilters =
                async(defaultDispatcher, block = DeferredFiltersCoroutine(this@VehicleListFragment))
            try {
                if (!isAdded) return@launchWhenStarted
                filterAdapter = FilterAdapter(
                    this@VehicleListFragment, listViewController, deferredFilters.await(), layoutInflater,
                    AllFiltersAddedCallback(this@VehicleListFragment)
                )
            } catch (e: Exception) {
            }
        }
    }

    private fun initDataManager() {
        // softInit runs only when the manager is not yet initialised.
        if (!VehicleFragmentDataManager.getInstance().isInitialised) {
            VehicleFragmentDataManager.getInstance().softInit()
        }
    }

    private fun initializeScreen() {
        // The order matters: initViews creates listViewController before initUiControllers hands
        // it to FilterAdapter. The observers use viewLifecycleOwner, so this must run after the
        // view exists.
        initViews()
        initDataManager()
        initUiControllers()
        initialiseAdapter()
        loadBannerData()
        showTitleView()
        initSearchView()
        observeLandingTab()
        observeFilterState()
        observeLoadingState()
        observeResetCommand()
        viewModel.resetPageSize()
        viewModel.fetchData()
    }

    private fun updateBanner(insuranceCount: Int, fcCount: Int) {
        // && binds tighter than ||, so the banner hides when both counts are zero or below, or
        // when the feature is off. For example, insurance 0 and fc 2 with the feature on shows it.
        if (insuranceCount <= 0 && fcCount <= 0 || !FeatureManager.getInstance()
                .isFeatureEnabled("general_chat_with_us")
        ) {
            binding?.actionWidget?.noVehicleLayout?.hide()
        } else {
            markBannerShown()
            binding?.actionWidget?.let { header ->
                header.noVehicleLayout.show()
                header.notifyingText.setText(
                    NetworkUtils.vehicleExpiryText(insuranceCount, fcCount, resources)
                )
                header.chatOnWhatsapp.setOnClickListener { openWhatsapp() }
                header.btnRequestNow.setOnClickListener { showRenewalDialog() }
                // Both buttons appear only when renewal is enabled for some vehicle.
                header.chatOnWhatsapp.applyVisibility(allowed = UserUtil.isAnyVehicleRenewalEnabled())
                header.btnRequestNow.applyVisibility(allowed = UserUtil.isAnyVehicleRenewalEnabled())
            }
        }
    }

    private fun initialiseAdapter() {
        lifecycleScope.launchWhenStarted {
            val context = requireContext()
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Suspends until the data manager's list is ready. A result that is not a List leaves
            // the adapter unset, but the recycler below is still configured.
            val result = VehicleFragmentDataManager.getInstance().getDataList().await()

            (result as? List<VehicleDataModel>)?.let { vehicleList ->
                viewModel.setListAdapter(
                    VehicleListAdapter(
                        vehicleList,
                        childFragmentManager,
                        linearLayoutManager,
                        LoadingStateListener(this@VehicleListFragment),
                        ToggleListener(this@VehicleListFragment),
                        ToggleListenerAlt(this@VehicleListFragment),
                        ResetDeviceCommandLambda(this@VehicleListFragment)
                    )
                )
            }

            binding?.vehicleRecycler?.apply {
                // With item animation off and a fixed size, the frequent socket-driven rebinds do
                // not animate.
                itemAnimator = null
                setHasFixedSize(true)
                layoutManager = linearLayoutManager
                adapter = viewModel.getListAdapter()
                addOnScrollListener(viewModel.createScrollListener(linearLayoutManager))
            }
        }
    }

    private fun initWhenReady() {
        val dataManager = VehicleFragmentDataManager.getInstance()
        // If softInit runs here, initializeScreen is called later from the VehicleManagerNotifier
        // handler.
        if (dataManager.isInitialised) initializeScreen()
        else dataManager.softInit()
    }

    private fun initSearchView() {
        if (UserUtil.isLastUpdatedInRange()) return
        binding?.actionWidget?.searchView?.let { locoSearchView ->
            locoSearchView.show()
            initSearch(locoSearchView)
            locoSearchView.getCloseButton()?.setOnClickListener {
                locoSearchView.clearFocus()
                clearSearch()
            }
            // Focusing the text field enters search: row updates pause and the socket stops.
            // clearSearch reverses all four steps.
            locoSearchView.getSearchTextView().setOnFocusChangeListener { v, _ ->
                if (v.hasFocus()) {
                    searchController?.activateSearch()
                    setScrollViewVisible(true)
                    viewModel.getListAdapter()?.setUpdating(true)
                    viewModel.stopVehicleSocket()
                }
            }
        }
    }

    private fun isSearchActive(): Boolean = searchController?.isSearchActive() ?: false

    private fun observeFilterState() {
        val data = viewModel.loading
        val owner = viewLifecycleOwner
        // Every emission refreshes the filters, whatever the Boolean value.
        val observer = Observer<Boolean> { refreshFilters() }
        // An observer is added only when the LiveData has no active one, so repeat calls do not
        // stack callbacks.
        if (!data.hasActiveObservers()) {
            data.observe(owner, observer)
        }
    }

    private fun initViews() {
        val ctx = requireContext()
        listViewController = FilterTabsManager(ctx, binding?.actionWidget?.llFilters)
        listViewController?.setVisibleCount(VehicleUiProvider.getTabCount())
    }

    private fun observeResetCommand() {
        val data = viewModel.resetDeviceCommandLiveData
        val owner = viewLifecycleOwner
        val observer = Observer<ResetDeviceCommandResponseModel?> { updateResetCommandState(it) }
        if (!data.hasActiveObservers()) {
            data.observe(owner, observer)
        }
    }

    private fun observeLoadingState() {
        val data = viewModel.scrollIdle
        val owner = viewLifecycleOwner
        val observer = Observer<Boolean> {
            // Each scroll-idle emission reopens the socket for the rows now visible.
            viewModel.initVehicleListWebSocket(computeScrollPosition())
        }
        if (!data.hasActiveObservers()) {
            data.observe(owner, observer)
        }
    }

    private fun observeLandingTab() {
        val activity = requireActivity()
        (activity as? BaseLandingNavigationActivity)?.tabItems?.let { data ->
            val owner = viewLifecycleOwner
            val observer = Observer<LandingTabListItem> { landingTabItem ->
                if (landingTabItem.tabTag == "tracking_Tab") {
                    startRefreshing()
                } else {
                    stopVehicleUpdates()
                }
            }
            if (!data.hasActiveObservers()) {
                data.observe(owner, observer)
            }
        }
    }

    private fun applyChartLegend(chartLegendClick: Byte) {
        // Before the filter adapter reports ready, the selection is parked in pendingChartLegend
        // instead of being dropped.
        if (adapterReady) filterAdapter?.selectFilter(chartLegendClick)
        else pendingChartLegend = chartLegendClick
    }

    private fun showRenewalDialog() {
        RenewalDialogFragment.newInstance(null).show(childFragmentManager, "RENEWAL_DIALOG")
    }

    private fun openWhatsapp() {
        run {
            whatsappMessage = getString(R.string.whatsapp_message)
            whatsappNumber = getString(R.string.Whatsapp_number)
            activityNavigator.openWhatsappChat(whatsappNumber, whatsappMessage, requireContext())
        }
    }

    private fun refreshViewState() {
        binding?.placeholder?.let { placeholder ->
            val vehicleMap = VehicleFragmentDataManager.getInstance().getInitVehicleMap()
            // A non-null empty map shows the placeholder; a null map hides it.
            placeholder.applyVisibility(allowed = vehicleMap?.isEmpty() == true)
        }

        // The filter strip and banner hide while search is enabled.
        setScrollViewVisible(searchController?.isSearchEnabled() ?: false)
        viewModel.refreshVehicleList()
    }

    internal fun refreshFilters() {
        lifecycleScope.launchWhenStarted {
            val deferredFilters =
                async(defaultDispatcher, block = RefreshFiltersCoroutine(this@VehicleListFragment))
            // When filterAdapter is still null, the filters are computed but discarded.
            filterAdapter?.let { adapter ->
                adapter.setFilters(deferredFilters.await())
            }
        }
    }

    /**
     * The flag is inverted: true hides both the filter strip and the banner, while false allows
     * them, subject to the banner's own checks.
     */
    private fun setScrollViewVisible(visible: Boolean) {
        binding?.actionWidget?.let { header ->
            updateChatButtonVisibility(isVisible = !visible)
            header.horizontalScrollView.applyVisibility(allowed = !visible)
        }
    }

    private fun updateChatButtonVisibility(isVisible: Boolean) {
        val (insuranceCount, fcCount) = VehicleFragmentDataManager.getInstance().getExpiryCounts()
        // All four conditions must hold. For example, insurance 1 and fc 0 with the feature on, a
        // non-customer entity and isVisible true shows the layout; a customer entity hides it.
        binding?.actionWidget?.noVehicleLayout?.applyVisibility(
            allowed = (
                (insuranceCount > 0 || fcCount > 0) && FeatureManager.getInstance()
                    .isFeatureEnabled("general_chat_with_us") && !UserUtil.isCustomerEntity() && isVisible
                )
        )
    }

    private fun showTitleView() {
        binding?.disclaimerView?.root?.show()
    }

    private fun markBannerShown() {
        bannerShown = true
    }

    internal fun showNoDataText(visible: Boolean) {
        // The visibility change waits until the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            binding?.noDataView?.applyVisibility(allowed = visible)
        }
    }

    /**
     * Returns true when the press closed an active search, and false to let the host handle it.
     */
    fun handleBackPress(): Boolean {
        if (isSearchActive()) {
            clearSearch()
            return true
        }
        return false
    }

    fun clearSearch() {
        // Acts only while search is active. It undoes the focus listener's steps: it restores row
        // updates and reopens the socket for the visible rows.
        searchController?.takeIf { isSearchActive() }?.run {
            deactivateSearch()
            refreshViewState()
            setScrollViewVisible(false)
            viewModel.getListAdapter()?.setUpdating(false)
            viewModel.initVehicleListWebSocket(computeScrollPosition())
        }
    }

    override fun getBindingRootView(): View? = binding?.root

    override fun getScreenName() = "Vehicles_All_Vehicles"

    override fun setupController(view: View) {
    }

    override fun initSearch(searchView: SearchView) {
        searchController?.attachSearchView(searchView)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        binding = VehicleListBinding.inflate(inflater)
        setHasOptionsMenu(true)
        // Injection runs before onViewCreated, where the injected dispatchers and navigator are
        // first needed.
        AppComponent.getInstance().getComponent().inject(this)
        return setupUI(inflater, container, R.layout.fragment_vehicle_list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering before initWhenReady means an initialised event posted in response to
        // softInit reaches this fragment.
        registerToBus()
        initWhenReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers were tied to viewLifecycleOwner, but the controller, filter adapter and bus
        // subscription are released here by hand.
        searchController?.onDestroy()
        filterAdapter?.release()
        // Clearing this lets the VehicleManagerNotifier handler build the screen again for a new
        // view.
        listViewController = null
        unregisterFromBus()
        binding = null
    }

    override fun onStatusSelected(status: Int) {
        pendingStatusFilter = false
        // Status codes map to fixed filters, and any other code is passed through. For example, 4
        // applies applyMovementStatus3Filter, while 7 calls applyVehicleStateFilter(7).
        when (status) {
            0 -> viewModel.applyMovementStatus10Filter()
            3 -> viewModel.applyAcceptAllFilter()
            4 -> viewModel.applyMovementStatus3Filter()
            5 -> viewModel.applyMovementStatus1Filter()
            10 -> viewModel.applyMovementStatus6Filter()
            11 -> viewModel.applyGpsNotInstalledFilter()
            12 -> viewModel.applyGpsInstalledAndExpiredFilter()
            13 -> viewModel.applyMovementStatus11Filter()
            else -> viewModel.applyVehicleStateFilter(status)
        }
        // After any filter, the socket is reopened for the visible rows and paging restarts.
        viewModel.initVehicleListWebSocket(computeScrollPosition())
        viewModel.resetPageSize()
    }

    override fun onNothingSelected() {}

    override fun onPositionChanged(position: Int) {}

    companion object {
        fun hasVehiclePermission(): Boolean {
            // Returns true only when the permissions model exists and its vehicles flag is true.
            val model = PermissionsManager.getInstance().navigationTabsPermissions
            return model?.vehicles == true
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight) {
        // Only pie chart entries carry a label that maps to a status filter; other entry types are
        // ignored.
        if (e == null) return
        (e as? PieEntry)?.let { handleStatusFilter(it.label) }
    }

    /**
     * As a sticky subscriber, it gets an event posted before registration on register. Removing
     * the event stops it from being delivered again on the next registration.
     */
    @Subscribe(sticky = true)
    fun onChartLegendClicked(pieChartClickEvent: ByteEvent) {
        applyChartLegend(pieChartClickEvent.value)
        EventBus.getDefault().removeStickyEvent(pieChartClickEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReceived(vehicleListEvent: NoticeEvent) {
        when (vehicleListEvent.message) {
            "refresh_banner_data" -> {
                // The payload is expected to be a Pair of two Ints: the insurance count, then the
                // fc count.
                val counts = vehicleListEvent.`object` as Pair<*, *>
                updateBanner(counts.first as Int, counts.second as Int)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(dataManagerEvent: BaseEvent) {
        when (dataManagerEvent.message) {
            "VEHICLE_LIST_UPDATED" -> refreshViewState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(dataManagerEvent: VehicleManagerNotifier) {
        when (dataManagerEvent.message) {
            "notify_vehicle_manager_initialised" -> if (listViewController == null) initializeScreen()
        }
    }

    /**
     * Showing the fragment restarts the socket and loop; hiding it stops both.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            stopVehicleUpdates()
        } else {
            startRefreshing()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVehStatesEvents(stateManagerNotifier: StateManagerNotifier) {
        // Both initialisation and refresh of the state manager rebuild the filter list.
        when (stateManagerNotifier.message) {
            "notify_state_manager_initialised" -> {
                refreshFilters()
            }

            "notify_state_manager_refreshed" -> {
                refreshFilters()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Updates the placeholder and list before live updates begin.
        refreshViewState();
        startRefreshing()
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops the socket; the loop would also suspend while not resumed.
        stopVehicleUpdates()
    }

}
