package alerts2

import app.alerts2.AlertTabs
import app.alerts2.HighAlertFilter
import app.alerts2.NonHighAlertFilter
import app.alerts.AlertListAdapter2
import app.analytics.Analytics
import app.analytics.EventParams
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.controller.AlertFilterController
import com.ixlevio.alertsAndSubscriptions.controller.AlertSearchController
import com.ixlevio.alertsAndSubscriptions.model.Alert
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListEvents
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import db.DaoProvider
import app.binding.AlertsBinding
import app.ui.tint.applyVisibility
import extensions.millisToSeconds
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.scroll.FlagListener
import landing.LandingListener
import viewmodel.LoaderListener
import app.landing.BaseLandingNavigationActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import pairs.Pair2
import accesscontrol.PermissionsManager
import filtertab.CustomTabBar
import filtertab.TabSelectionListener
import vehiclefilter.AcceptAllFilter
import alerts.viewmodel.DateRangeViewModel
import ui.landing.V3LandingTabsViewModel

class AlertsFragment : BaseFragment(), TabSelectionListener {
    
    companion object {
        fun isEnabled(): Boolean = PermissionsManager.alertPermission ?: false
    }

    private var binding: AlertsBinding? = null
    private var adapter: AlertListAdapter2? = null
    private var layoutManager: LinearLayoutManager? = null

    private val datePicker: DatePickerFragment?
        get() {
            val fragment = childFragmentManager.findFragmentById(R.id.date_time_picker)
            return fragment as? DatePickerFragment
        }

    private var filterTabs: CustomTabBar? = null
    internal var filterController: AlertFilterController? = null
    private var isLoaded = false
    private var tabAnalyticsPending = false
    private val viewModel: DateRangeViewModel by viewModels()

    override fun setupComponents() {}
    override fun getScreenName(): String = "Alerts fragment"
    override fun setViewId(): Int = R.layout.fragment_alerts

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AlertsBinding.inflate(inflater, container, false)
        registerToBus(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment registers with the bus in onCreateView and unregisters here, so events are
        // handled only while a view exists.
        unregisterFromBus(this)
        // View references are dropped so the destroyed view is not retained. Later callbacks see
        // null and do nothing.
        binding = null
        adapter = null
        layoutManager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFilterTabs()
        observeAlerts()
        observeLoading()
        initDatePicker()
    }

    private fun observeAlerts() {
        DaoProvider.getAlertsDao().getAlertsDataInDescendingOrder()?.let { alertsData ->
            val owner = viewLifecycleOwner
            // The DAO data is only observed when nothing else observes it yet. So a second view of
            // this fragment, or a recreated view, gets no updates while the earlier observer is
            // still attached.
            if (!alertsData.hasObservers()) {
                alertsData.observe(owner) { alerts ->
                    (parentFragment as? LandingListener)?.onRefresh()
                    val sorted = alerts?.sortedWith(AlertSortComparator<Alert>())
                    // Null results, and empty ones before any list is shown, are ignored: the
                    // adapter is not created until the first non-empty result arrives. An empty
                    // result after that empties the list, which shows the empty state.
                    if (sorted == null || sorted.isEmpty() && adapter == null) return@observe
                    // An existing adapter only gets new data. The recycler view, search and
                    // default date range are set up on the first non-empty emission only.
                    adapter?.updateAlerts(datePicker?.selectedPosition ?: 0, viewModel.dateRange, sorted)
                        ?: run {
                            setupRecyclerView(sorted)
                            showDefaultDateRange()
                        }
                    lifecycleScope.launchWhenStarted(AlertCountLambda(this))
                }
            }
        }
    }

    private fun observeLoading() {
        viewModel.loadingStatus.observe(viewLifecycleOwner) { loading ->
            binding?.alertsLoaderLl?.applyVisibility(loading)
            binding?.alertListRv?.applyVisibility(!loading)
            isLoaded = !loading
        }
    }

    private fun initDatePicker() {
        datePicker?.apply {
            setHost(DatePickerFragment.Host.ALERTS)
            updateSelectionDefault(0)
        }
    }

    private fun showDefaultDateRange() {
        // The default range covers the last 7 days, counting today. It starts 6 days before the
        // current time and ends now, in milliseconds.
        datePicker?.applyExtremeRange(
            Pair2(
                DateTime().minusDays(6).millis,
                System.currentTimeMillis()
            )
        )
    }

    private fun setFilterTabs() {
        // The tab bar is built once the lifecycle reaches CREATED. Until then filterController is
        // null, and onTabSelected does not record the index.
        val owner = viewLifecycleOwner
        lifecycleScope.launchWhenCreated {
            filterTabs = binding?.llFilters?.let { CustomTabBar(requireContext(), it) }
            filterController = filterTabs?.let {
                AlertFilterController(AlertTabs.createTabs(), it, this@AlertsFragment).also {
                    owner.lifecycle.addObserver(it)
                    // Selecting the stored index applies the initial tab filter through
                    // onTabSelected.
                    it.selectTab(it.getSelectedIndex())
                }
            }
        }
    }

    private var lastSelectedTab = -1

    override fun onTabSelected(tab: CustomTabBar.Tab) {
        filterController?.setSelectedIndex(tab.id)
        tabAnalyticsPending = true
        showTabContent(tab.id)
    }

    override fun onTabUnselected(tab: CustomTabBar.Tab) {}
    override fun onTabReselected(tab: CustomTabBar.Tab) {}

    internal fun showTabContent(position: Int) {
        when (position) {
            // Position 0 shows high alerts, 1 shows non-high alerts, and any other index shows all
            // of them.
            0 -> { trackPrimaryFilter("Critical"); adapter?.setFilter(HighAlertFilter()) }
            1 -> { trackPrimaryFilter("Non Critical"); adapter?.setFilter(NonHighAlertFilter()) }
            else -> { trackPrimaryFilter("All"); adapter?.setFilter(AcceptAllFilter()) }
        }
    }

    /**
     * Only a user tab selection sets tabAnalyticsPending. Tab changes driven by code
     * (showTabContent, or the controller's initial selectTab) therefore log no event unless a
     * selection is still pending. The flag is cleared after one event.
     */
    private fun trackPrimaryFilter(status: String) {
        if (!tabAnalyticsPending) return
        val params = EventParams()
        params.putString("Status", status)
        Analytics.logEvent("App_Alert_PrimaryFilter", params, Analytics.Provider.FIREBASE)
        tabAnalyticsPending = false
    }

    private fun setupRecyclerView(alertList: List<Alert>) {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.alertListRv?.layoutManager = layoutManager
        adapter = AlertListAdapter2(
            alertList, viewModel.dateRange,
            object : LoaderListener { override fun setLoading(loading: Boolean) {
                binding?.alertsLoaderLl?.applyVisibility(loading)
                if (!loading) binding?.alertListRv?.show()
            }},
            object : FlagListener { override fun onChanged(isEmpty: Boolean) { showHideEmptyState(isEmpty) } }
        )
        binding?.alertListRv?.adapter = adapter
        setupSearch()
    }

    private fun showHideEmptyState(isEmpty: Boolean) {
        // This is deferred until STARTED so the views are not updated while the fragment is
        // stopped.
        lifecycleScope.launchWhenStarted {
            binding?.let { b ->
                b.alertListRv.applyVisibility(!isEmpty)
                b.layoutNoAlertFound.root.applyVisibility(isEmpty)
                b.layoutNoAlertFound.noDataIv.setImageResource(R.drawable.ic_no_result)
                b.layoutNoAlertFound.noDataHeadingTv.text = getString(R.string.no_alert_type_found)
            }
        }
    }

    // While the empty search field has focus, the filter tabs are hidden and deselected; the previous tab comes back on blur.
    private val searchFocusListener = View.OnFocusChangeListener { _, hasFocus ->
        if (binding?.alertSearchView?.query.isNullOrEmpty()) {
            binding?.alertFilterTabs?.applyVisibility(!hasFocus)
            // On focus the current tab id is saved into lastSelectedTab and the tab with id -1 (all
            // alerts) is selected; on blur the saved tab is restored. If the field never had focus,
            // lastSelectedTab is still -1.
            filterTabs?.selectTab(filterTabs?.getTab(if (hasFocus) { lastSelectedTab = filterTabs?.getSelectedTabId() ?: -1; -1 } else lastSelectedTab))
        }
        if (hasFocus) Analytics.logEvent("App_Alert_SearchPlaceholder", provider = Analytics.Provider.FIREBASE)
    }

    private fun setupSearch() {
        val searchController = AlertSearchController(adapter, binding?.alertSearchView)
        viewLifecycleOwner.lifecycle.addObserver(searchController)
        binding?.alertSearchView?.setOnQueryTextFocusChangeListener(searchFocusListener)
    }

    internal fun fetchAlerts(fromDate: Long? = null, toDate: Long? = null) {
        viewModel.fetchDateRange(fromDate, toDate)
    }

    fun refreshAlerts() {
        // Nothing happens once loading has finished (isLoaded). isLoaded is false until the first
        // loading status arrives.
        if (isLoaded) return
        lifecycleScope.launchWhenStarted {
            (parentFragment as? LandingListener)?.onDismiss()
            waitForStarted()
        }
    }

    private suspend fun waitForStarted() {
        // The date picker is re-triggered at its current position, or position 0 if there is none.
        // This runs only when the lifecycle is at least STARTED.
        lifecycle.withStarted { datePicker?.onItemClicked(datePicker?.selectedPosition ?: 0, ReloadAlertsAction(this)) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // Date picker events for other hosts are also posted on the bus and are ignored here.
        if (DatePickerFragment.Host.ALERTS == datePickerBus.callback) {
            val pair = datePickerBus.getObject() as? Pair2<*, *>
            // The picker sends milliseconds and the view model gets seconds. For example,
            // 1,700,000,000,000 ms becomes 1,700,000,000 s.
            val startDate = (pair?.first as? Long)?.millisToSeconds()
            val endDate = (pair?.second as? Long)?.millisToSeconds()
            // Both ends must be Long values. A missing or wrongly typed pair leaves the date range
            // unchanged.
            if (startDate != null && endDate != null) {
                viewModel.dateRange = Pair2(startDate, endDate)
                // The first valid range starts the session. Later ranges fetch directly.
                if (viewModel.dateRangeSession == null) {
                    viewModel.initDateRangeSession(startDate, endDate)
                } else {
                    fetchAlerts(startDate, endDate)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (requireActivity() as? BaseLandingNavigationActivity)?.let {
            ViewModelProvider(it)[V3LandingTabsViewModel::class.java].setTabsVisible(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionListEventReceived(subscriptionListEvent: SubscriptionListEvents) {
        // Only the exact "refresh_subscriptions_list" message triggers a reload.
        if (subscriptionListEvent.message == "refresh_subscriptions_list")
            lifecycleScope.launchWhenStarted { waitForStarted() }
    }
}
