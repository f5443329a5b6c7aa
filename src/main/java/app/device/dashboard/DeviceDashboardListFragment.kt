/*
 * Shows a paged, searchable device list with assigned/unassigned filter tabs, pull-to-refresh and
 * refreshes triggered by bus events. A fragment-scoped DeviceListViewModel owns the adapter,
 * scroll listener and LiveData. The fragment observes them once its view exists and reacts by
 * toggling the loader and empty text, opening dialogs and navigating. The search debounce, tab
 * changes, bus events and swipe refresh all lead to refreshList. Filter tabs are built on the
 * first count emission and only updated after that. View-bound state is dropped in onDestroyView,
 * so a recreated view starts from scratch.
 */
package app.device.dashboard

import accesscontrol.PermissionsManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.DeviceDashboardListBinding
import app.deeplink.ActivityNavigator
import app.devicelist2.DeviceListViewModel
import app.device.Device
import app.device.DeviceCount
import device.DeviceEvent
import app.di2.AppComponent
import app.dialog.ConfirmDialog
import app.landing2.FeatureManager
import app.zenlabex.FilterTabsManager
import app.ui.tint.*
import callbacks2.IntEventListener
import com.ixlevio.R
import com.ixlevio.device.filter.DeviceFilterController
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import landing.BaseLandingAnalytics
import landing.tabs.Refreshable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceDashboardListFragment : BaseLandingAnalytics(), IntEventListener, Refreshable {

    /**
     * Non-null only between onCreateView and onDestroyView, so every access uses ?. and late
     * callbacks touch nothing.
     */
    private var binding: DeviceDashboardListBinding? = null
    private var filterController: DeviceFilterController? = null
    private var filterView: FilterTabsManager? = null
    val viewModel: DeviceListViewModel by viewModels()

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Holds the pending debounced search; each keystroke cancels the previous one, so at most one
     * is live.
     */
    private var searchJob: Job? = null

    /**
     * Injection runs in the constructor, so activityNavigator is set before any lifecycle callback
     * uses it.
     */
    init {
        AppComponent.getInstance().getAppComponent().injectDeviceDashboardListFragment(this)
    }

    /**
     * Hides the empty text and shows the loader before clearing, so the UI shows a loading state
     * rather than a stale list while the view model reloads.
     */
    fun refreshList() {
        binding?.noDeviceTv?.hide()
        binding?.llLoader?.show()
        viewModel.adapter.clearItems()
        viewModel.refresh()
    }

    /**
     * Starts the reload first, then wires the list; the scroll listener is built from the same
     * layout manager the RecyclerView uses.
     */
    private fun setupRecyclerView() {
        refreshList()
        val layoutManager = LinearLayoutManager(requireContext())
        binding?.deviceListRv?.layoutManager = layoutManager
        binding?.deviceListRv?.adapter = viewModel.adapter
        binding?.deviceListRv?.addOnScrollListener(viewModel.createScrollListener(layoutManager))
    }

    /**
     * Runs in lifecycleScope and checks isSafe before using requireContext and the binding. Tab
     * actions are derived from the count passed in.
     */
    private fun setFilters(it: DeviceCount) {
        lifecycleScope.launch {
            if (isSafe()) {
                filterView = FilterTabsManager(requireContext(), binding?.llFilters)
                filterView?.let { filterTabs ->
                    filterTabs.setEqualWidth(true)
                    val controller = DeviceFilterController(
                        viewModel.getActions(it), filterTabs, this@DeviceDashboardListFragment
                    )
                    // Registered on the fragment lifecycle, not the view's; onDestroyView removes
                    // the observer and drops the reference.
                    lifecycle.addObserver(controller)
                    filterController = controller
                }
                filterController?.selectTabAt(1)
            }
        }
    }

    /**
     * Each hasActiveObservers guard skips registering when that LiveData is already actively
     * observed, which avoids duplicate handlers firing.
     */
    private fun observeViewModel() {
        if (!viewModel.devicesLiveData.hasActiveObservers()) {
            viewModel.devicesLiveData.observe(viewLifecycleOwner) {
                // A null flag counts as false, so only an explicit first page replaces the list;
                // later pages are appended by setData.
                if (it.isFirstCall == true)
                    viewModel.adapter.clearItems()
                viewModel.setData(it.responseList)
            }
        }

        if (!viewModel.deviceCountLiveData.hasActiveObservers()) {
            viewModel.deviceCountLiveData.observe(viewLifecycleOwner) {
                // A null filterView means the tabs have not been built for this view, which covers
                // both the first emission and a recreated view. After that, only the tab actions
                // are refreshed.
                if (filterView == null)
                    setFilters(it.first)
                else
                    filterController?.updateTabs(viewModel.getActions(it.first))
            }
        }

        if (!viewModel.clickedDeviceIdLiveData.hasActiveObservers()) {
            viewModel.clickedDeviceIdLiveData.observe(viewLifecycleOwner) {
                activityNavigator.openDeviceNavigation(
                    requireContext(), it, null, "source_details"
                )
            }
        }

        if (!viewModel.selectedDeviceLiveData.hasActiveObservers()) {
            viewModel.selectedDeviceLiveData.observe(viewLifecycleOwner) {
                showUnassignDialog(it)
            }
        }

        if (!viewModel.deviceToOpenLiveData.hasActiveObservers()) {
            viewModel.deviceToOpenLiveData.observe(viewLifecycleOwner) {
                openVehicleDetails(it)
            }
        }

        if (!viewModel.getLoadingMoreLiveData().hasActiveObservers()) {
            viewModel.getLoadingMoreLiveData().observe(viewLifecycleOwner) {
                binding?.loadMoreProgress?.setVisible(it)
            }
        }

        if (!viewModel.refreshRequestedLiveData.hasActiveObservers()) {
            viewModel.refreshRequestedLiveData.observe(viewLifecycleOwner) {
                onRefresh()
            }
        }

        // Any emission hides the loader, whatever its value.
        if (!viewModel.getLoadingLiveData().hasActiveObservers()) {
            viewModel.getLoadingLiveData().observe(viewLifecycleOwner) {
                binding?.llLoader?.hide()
            }
        }

        if (!viewModel.getNoDataLiveData().hasActiveObservers()) {
            viewModel.getNoDataLiveData().observe(viewLifecycleOwner) {
                binding?.noDeviceTv?.setVisible(it)
                // Picks the message by comparing sortKey with the lowercased "assigned" string,
                // the same form onAssignTabResult stores.
                binding?.noDeviceTv?.text =
                    if (viewModel.sortKey == getString(R.string.assigned).toLowerLocale()) getString(
                        R.string.no_assign_device
                    )
                    else getString(R.string.no_unassign_device)
            }
        }
    }

    /**
     * Does nothing when deviceId is null; otherwise the id is converted to Int and the serial
     * number is passed along.
     */
    private fun openVehicleDetails(device: Device) {
        device.deviceId?.let {
            activityNavigator.openDeviceNavigation(
                requireContext(), it.toInt(), device.serialNumber, "source_select_vehicle"
            )
        }
    }

    /**
     * The dialog gets an empty title and an uppercased cancel label; AssignObserver is given the
     * device and this fragment.
     */
    private fun showUnassignDialog(device: Device) {
        ConfirmDialog(
            requireContext(),
            "",
            getString(R.string.unassign_dialog_text),
            getString(R.string.unassign),
            getString(R.string.cancel_text).toUpperLocale(),
            AssignObserver(device, this)
        )
    }

    private fun setupSearchView() {
        binding?.searchView?.queryHint = getString(R.string.device_search_hint)
        binding?.searchView?.styleSearchView()
        binding?.searchView?.adjustSearchViewMargins()
        val tv = binding?.searchView?.getSearchTextView()
        tv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // For example, typing "abc" quickly starts three jobs, but the first two are
            // cancelled, so only the last one sets filterText to "abc" and reloads, 500 ms after
            // the final keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce typing before applying the search filter
                searchJob?.cancel()
                searchJob =
                    lifecycleScope.launch {
                        delay(500)
                        viewModel.filterText = s.toString()
                        refreshList()
                    }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.refreshLayout
    }

    override fun getBindingRootView(): View? {
        return binding?.root
    }

    /**
     * launchWhenResumed postpones the list setup until the fragment is resumed, so it never runs
     * against a paused UI.
     */
    override fun refresh() {
        lifecycleScope.launchWhenResumed {
            setupRecyclerView()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DeviceDashboardListBinding.inflate(inflater)
        setHasOptionsMenu(true)
        // Bus registration here is balanced by unregisterFromBus in onDestroyView.
        this.registerToBus()
        return this.setupUI(inflater, container, R.layout.fragment_device_dashboard_list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.unregisterFromBus()
        binding = null
        filterController?.let { lifecycle.removeObserver(it) }
        filterController = null
        filterView = null
        // Cancelling stops a pending search from calling refreshList after the view is gone.
        searchJob?.cancel()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.action_search)
        // The menu's search action is hidden because the list has its own search view.
        searchItem?.isVisible = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedEvent(event: DeviceEvent) {
        // Only this message triggers a reload; any other DeviceEvent is ignored.
        when (event.message) {
            "notify_refresh_device_list" -> {
                refreshList()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchView()
        observeViewModel()
        binding?.scanIv?.setOnClickListener {
            activityNavigator.openDeviceNavigation(
                requireActivity(), null, null, "source_scanner"
            )
        }
    }

    companion object {
        fun newInstance(): DeviceDashboardListFragment {
            return DeviceDashboardListFragment()
        }

        /**
         * Needs both readable installation permissions and the feature flag; null permissions
         * yield false.
         */
        fun isPortableDevicesEnabled(): Boolean {
            val permissionsMode = PermissionsManager.deviceInstallationPermissions
            return permissionsMode?.isReadable == true && FeatureManager.getInstance()
                .isFeatureEnabled("portable_device_installations")
        }
    }

    override fun onTabPageSelected(position: Int) {}

    /**
     * Tab 1 sorts by assigned and tab 2 by unassigned; any other value changes nothing.
     */
    fun onAssignTabResult(tab: Int) {
        when (tab) {
            1 -> {
                viewModel.sortKey = getString(R.string.assigned).toLowerLocale()
                refreshList()
            }
            2 -> {
                viewModel.sortKey = getString(R.string.unassigned).toLowerLocale()
                refreshList()
            }
        }
    }

    override fun onRefresh() {
        refreshList()
    }

    /**
     * The tab label is built from the uppercased device title string.
     */
    override fun getEventName(): String = "App_Home_${getString(R.string.device_title).toUpperLocale()}Tab_click"

    override fun getScreenName(): String = "App_DEVICES_Mainpage"
    override fun getScreenClass(): String = "Home"

}
