/*
 * Shows a paged list of notifications that can be narrowed by filter pills and by a vehicle chosen
 * from a bottom sheet. Selection state (selectedVehicle, selectedFilterIndex, filters) lives in
 * the view model, and every change to it (picking a pill, picking or clearing a vehicle, swipe to
 * refresh) goes through updateScreen. updateScreen clears the pager, fetches the filters again and
 * refreshes the list. The filter response then rebuilds the tab bar. Live data from the view model
 * toggles the loader, the empty text, the load-more progress bar and the back-to-top button, and
 * ends the swipe spinner. onCreate must inflate the binding before setting anything up, because
 * every view access is null-safe and would silently do nothing otherwise.
 */
package com.ixlevio.notificationCentre

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.analytics.EventParams
import app.binding.NotificationCentreBinding
import app.bottomsheet.SelectionListener
import app.bottomsheet.SingleSelectBottomSheet
import app.deeplink.ActivityNavigator
import app.ui.sticky.ActionListener
import filtertab.CustomTabBar
import filtertab.TabSelectionListener
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.notificationCentre.model.NotificationVehicleModel
import landing.LandingListener
import notification.ActionableTabAdapter
import notification.NotificationCentreViewModel
import notification.NotificationHelper
import notification.NotificationTabsBuilder

class NotificationCentreActivity : BaseActivity(), TabSelectionListener,
    LandingListener {

    private val viewModel: NotificationCentreViewModel by viewModels()
    private var binding: NotificationCentreBinding? = null

    private var filterTabs: CustomTabBar? = null
    private var filterAdapter : ActionableTabAdapter? = null

    /*Api related refresh*/

    private fun updateScreen() {
        // The empty text is hidden and the loader shown before the old items are cleared, so the
        // screen never flashes an empty state while the refresh runs.
        binding?.noDataTv?.hide()
        binding?.loaderView?.loaderLayout?.show()
        viewModel.pager.clearItems()
        // Filters are fetched again on every refresh, and the filterResponse observer then
        // rebuilds the tabs each time.
        viewModel.fetchFilterList()
        viewModel.refresh()
    }

    /*Setup related */
    private fun setupViews() {
        binding?.notificationListRv?.let {
            val linearLayoutManager = LinearLayoutManager(this)
            it.layoutManager = linearLayoutManager
            // The view model's pager is also the adapter, and the view model's scroll listener
            // works with the layout manager to decide when to load more.
            it.adapter = viewModel.pager
            it.addOnScrollListener(
                viewModel.createScrollListener(linearLayoutManager)
            )
        }

        binding?.vehicleDropdown?.setBackgroundRes(R.drawable.bg_white_border_grey_05_rounded_06dp)

        binding?.vehicleDropdown?.setOnClickListener {
            logEvent("app_notifcenter_vehicle_filter")
            showVehicleFilter() }

        binding?.backToTopCv?.setOnClickListener { binding?.notificationListRv?.scrollToPosition(0) }
        binding?.settingsTv?.setOnClickListener {
            logEvent("app_notifcenter_push_notif_disclaimer")
            ActivityNavigator.openPermissionSettings(this)

        }

        binding?.vehicleDropdown?.setOnRightIconClickListener(object : ActionListener {
            override fun onPrimaryClick() {
                // Clearing the dropdown sets the vehicle to null, which refreshes the list with no
                // vehicle filter.
                binding?.vehicleDropdown?.text = ""
                viewModel.selectedVehicle = null
                updateScreen()
            }

            override fun onSecondaryClick() {
                logEvent("app_notifcenter_vehicle_filter")
                showVehicleFilter()
            }

        })
    }

    private fun logEvent(eventName: String, eventParams: EventParams? = null){
        Analytics.logEvent(
            eventName,eventParams,Analytics.Provider.FIREBASE
        )
    }

    private fun setUpFilterTabs() {

        // Old tab views are removed first, so repeated filter responses replace the tab bar
        // instead of adding another one below it.
        binding?.filtersLl?.removeAllViews()

        lifecycleScope.launchWhenCreated {
            filterTabs = binding?.filtersLl?.let { CustomTabBar(this@NotificationCentreActivity, it) }
            filterAdapter = filterTabs?.let { tabBar ->

                ActionableTabAdapter(NotificationTabsBuilder.buildTabs(viewModel.filters),
                    tabBar, this@NotificationCentreActivity)
            }
            // The stored index is reapplied after each rebuild, so the selected pill survives the
            // list of filters being fetched again.
            filterAdapter?.selectTab(viewModel.selectedFilterIndex)
        }
    }

    // Each observer is registered only while its live data has none yet.
    private fun observeViewModel() {
        val notifications = viewModel.notifications
        if (!notifications.hasObservers()) {
            notifications.observe(this) {
                viewModel.setData(it.responseList)
            }
        }

        val filterResponse = viewModel.filterResponse
        if (!filterResponse.hasObservers()) {
            filterResponse.observe(this) {
                // A null filter list leaves the current tabs in place.
                it.notificationFilterList?.let { filterList ->
                    viewModel.filters = filterList
                    setUpFilterTabs()
                }
            }
        }

        val progress = viewModel.getLoadingMoreLiveData()
        if (!progress.hasObservers()) {
            progress.observe(this) {
                binding?.loadMoreProgressBar?.applyVisibility(it)
            }
        }

        val layoutVisible = viewModel.getEmptyLiveData()
        if (!layoutVisible.hasObservers()) {
            layoutVisible.observe(this) {
                binding?.loaderView?.loaderLayout?.applyVisibility(it)
            }
        }

        val emptyState = viewModel.getNoDataLiveData()
        if (!emptyState.hasObservers()) {
            emptyState.observe(this) {
                binding?.noDataTv?.applyVisibility(it)
                // The empty text and the list always have opposite visibility.
                binding?.notificationListRv?.applyVisibility(!it)
            }
        }

        val refreshComplete = viewModel.getLoadingLiveData()
        if (!refreshComplete.hasObservers()) {
            refreshComplete.observe(this) {
                // The emitted value is ignored; any emission only ends the swipe spinner.
                onRefresh()
            }
        }

        val scrollStateChanged = viewModel.getLoadMoreRequest()
        if (!scrollStateChanged.hasObservers()) {
            scrollStateChanged.observe(this) {
                binding?.backToTopCv?.applyVisibility(
                    binding?.notificationListRv?.canScrollVertically(-1) == true
                )
            }
        }
    }

    private fun showVehicleFilter() {
        SingleSelectBottomSheet(viewModel.vehicles,
            object : SelectionListener<NotificationVehicleModel> {
                override fun onItemSelected(selectedItem: NotificationVehicleModel) {
                    // The previous vehicle is found by equality and unmarked, so at most one item
                    // stays flagged. With no earlier selection, nothing is unmarked.
                    viewModel.vehicles.find {
                        it == viewModel.selectedVehicle
                    }?.isSelected = false
                    viewModel.selectedVehicle = selectedItem
                    binding?.vehicleDropdown?.text = selectedItem.entityName
                    updateScreen()
                }
            },
            viewModel.selectedVehicle, getString(R.string.vehicle)).show(
            supportFragmentManager, null
        )
    }

    override fun onRefresh() {
        binding?.swipeRefresh?.let {
            // When the spinner is not showing, this returns without doing anything; otherwise it
            // hides the spinner.
            if (!it.isRefreshing) {
                return@onRefresh
            }

            it.isRefreshing = false
        }
    }

    override fun onTabSelected(tab: CustomTabBar.Tab) {
        EventParams().apply {
            putString("filter_pill_name", viewModel.getFilterKeyAt(tab.id))
        }.also {
            logEvent("app_notifcenter_filter_pill", it)
        }
        // The tab id is used both as the key lookup index above and as the stored filter index, so
        // tab ids must match positions in viewModel.filters.
        viewModel.selectedFilterIndex = tab.id
        updateScreen()
    }

    override fun onTabReselected(tab: CustomTabBar.Tab) {}

    override fun onTabUnselected(tab: CustomTabBar.Tab) {}

    override fun onDismiss() {
        // Dismissing the landing sheet shows the spinner, which the next loading emission turns
        // off through onRefresh.
        binding?.swipeRefresh?.isRefreshing = true
    }

    fun onSwipeRefresh() {
        updateScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationCentreBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupToolbar(getString(R.string.notification), true)
        setupRefreshListener()
        setupViews()
        observeViewModel()
        viewModel.fetchVehicleList()
        updateScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping these references lets the views be released; later null-safe calls on them do
        // nothing.
        binding = null
        filterTabs = null
        filterAdapter = null
    }

    override fun onResume() {
        super.onResume()
        // The settings prompt shows only while notifications are off. It is checked on every
        // resume, so coming back from system settings updates it.
        binding?.settingsLayout?.applyVisibility(
            !NotificationHelper.areNotificationsEnabled(
                this
            )
        )
    }

    fun setupRefreshListener() {
        binding?.swipeRefresh?.setOnRefreshListener(::onSwipeRefresh)
    }
}
