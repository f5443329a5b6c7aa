/*
 * Shows a paged list of service reminders with status filter tabs, a search box and a banner about
 * vehicles whose subscription has expired. onCreateView sets the binding, registers the fragment
 * on the event bus and gets the view model, and onViewCreated then attaches the list and the
 * LiveData observers, so that order is required. refreshReminders asks the view model for counts
 * and data. The resulting page comes back as a "reminder_list_received" bus event and is pushed
 * into the view model and its adapter. Row menu items and edit events lead to navigation, a detail
 * dialog or a confirmed delete, all based on the reminder's status and ids.
 */
package com.ixlevio.solbeTo.fragments

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks2.IntEventListener
import com.ixlevio.R
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.ReminderStatus
import com.ixlevio.solbeTo.models.ServiceReminder
import app.binding.MaintenanceBinding
import app.di2.AppComponent
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.ui.tint.adjustSearchViewMargins
import app.ui.tint.getSearchTextView
import app.ui.tint.hide
import app.ui.tint.registerToBus
import extensions.setVisible
import app.ui.tint.show
import app.ui.tint.styleSearchView
import app.ui.tint.toLowerLocale
import app.ui.tint.unregisterFromBus
import app.landing2.FeatureManager
import app.zenlabex.FilterTabsManager
import app.helpers.ToastUtils
import app.helpers.UserUtil
import javax.inject.Inject
import kotlinx.coroutines.Job
import landing.BaseLandingAnalytics
import com.skydoves.powermenu.OnMenuItemClickListener
import app.ui.menu.CustomMenuItem
import app.deeplink.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import accesscontrol.PermissionsManager
import landing.tabs.Refreshable
import app.maintenance.tabs.ActionableTabsAdapter
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import app.maintenance.reminder.MaintenanceReminderViewModel

class MaintenanceFragment : BaseLandingAnalytics(), IntEventListener, Refreshable {

    companion object {
        /**
         * True only when the user is not restricted, the maintenance navigation tab and read
         * permission are granted, and the feature flag is on; a null permission object fails its
         * == true check and counts as denied.
         */
        fun isMaintenanceAllowed(): Boolean {
            val isUserRestricted = UserUtil.isUserRestricted()
            return !isUserRestricted &&
                    PermissionsManager.getInstance().navigationTabsPermissions?.maintenance == true &&
                    PermissionsManager.maintainancePermission?.isReadable == true &&
                    FeatureManager.getInstance().isFeatureEnabled("maintenance_module")
        }

        fun newInstance(): MaintenanceFragment {
            return MaintenanceFragment()
        }
    }

    /**
     * Assigned in onCreateView; every observer and handler below reads it, so none may run before
     * that.
     */
    lateinit var viewModel: MaintenanceReminderViewModel

    /**
     * Built once by setFilterTabs and nulled in onDestroyView, so the next setFilterTabs run
     * builds a new adapter for the new view.
     */
    private var filterTabsAdapter: ActionableTabsAdapter? = null

    @Inject
    lateinit var activityNavigator: ActivityNavigator
    /**
     * Recreated on every setFilterTabs run, even when an existing adapter is reused.
     */
    private lateinit var mCustomTabsBar: FilterTabsManager
    lateinit var binding: MaintenanceBinding

    /**
     * Injection runs at construction, so activityNavigator is ready before any lifecycle callback.
     */
    init {
        AppComponent.getInstance().getAppComponent().injectMaintenanceFragment(this)
    }

    /**
     * Set when the user taps ignore; a later observeExpiredVehicleCount call on this instance then
     * skips the lookup, so the banner stays hidden.
     */
    private var subscriptionExpiryDismissed = false
    /**
     * Pending search coroutine, replaced on each keystroke and cancelled in onDestroyView.
     */
    private var searchJob: Job? = null

    /**
     * Copies the selected reminder into a local before clearing the adapter selection, so every
     * branch works from that copy. Item ids match case-insensitively, and an id that matches no
     * branch does nothing.
     */
    private val actionListener =
        OnMenuItemClickListener<CustomMenuItem> { itemPosition, item ->
            val selectedReminder = viewModel.selectedReminder
            viewModel.clearAdapterSelection()
            when {
                "SERVICE_REMINDER_VIEW_DETAILS".equals(item.itemId, ignoreCase = true) -> selectedReminder?.let {
                    // Completed reminders open the record screen in view mode; any other status
                    // shows the detail dialog instead.
                    when (selectedReminder.status) {
                        ReminderStatus.COMPLETED.value ->
                            navigateToServiceReminder(
                                selectedReminder,
                                "ACTION_VIEW_DETAILS"
                            )

                        else -> showReminderDialog(selectedReminder)
                    }
                }

                "SERVICE_REMINDER_EDIT".equals(item.itemId, ignoreCase = true) -> selectedReminder?.let {
                    navigateToServiceReminder(selectedReminder, "ACTION_EDIT")
                }

                "SERVICE_REMINDER_DELETE".equals(item.itemId, ignoreCase = true) -> {
                    // The delete flow needs both the record id and the title; if either is null
                    // the tap is ignored.
                    val id = selectedReminder?.serviceRecord?.id
                    val title = selectedReminder?.title
                    if (id != null && title != null)
                        showDeleteConfirmation(title, id.toInt())
                }

                "SERVICE_REMINDER_VIEW_SCHEDULE".equals(item.itemId, ignoreCase = true) -> {
                    val id = selectedReminder?.serviceScheduleId
                    // A schedule opens only when both the schedule id and the truck id are
                    // present.
                    val truckID = selectedReminder?.truckId?.toLong()
                    if (id != null && truckID != null)
                        openServiceSchedule(id, truckID)
                }

                "SERVICE_REMINDER_MARK_AS_COMPLETE".equals(item.itemId, ignoreCase = true) -> {
                    selectedReminder?.let {
                        navigateToServiceReminder(
                            selectedReminder,
                            "ACTION_SERVICE_REMINDER_DETAILS"
                        )
                    }
                }
            }
        }

    /**
     * If the LiveData returned for this id already has an observer, no second one is attached. The
     * observer is bound to the fragment's lifecycle, not the view's. Every result hides the
     * loader; success refreshes the list and shows a toast with the title, and an error shows its
     * message.
     */
    private fun observeDeleteRecord(title: String, id: Int) {
        val liveData = viewModel.deleteRecord(id)
        if (!liveData.hasObservers()) {
            liveData.observe(this) { it ->
                viewModel.showLoaderLiveData.postValue(false)
                it.data?.let {
                    refreshReminders()
                    ToastUtils.showToast(getString(R.string.deleted_message, title))
                }
                it.error?.let { error ->
                    ToastUtils.showToast(error.message)
                }
            }
        }

    }

    /**
     * Only a positive count shows the banner; zero or less hides it. For a count of 3, the message
     * is formatted with 3 and the lowercased "expired" word, and that word is then located
     * case-insensitively and coloured.
     */
    private fun showSubscriptionExpiry(count: Int) {
        if (count > 0) {

            binding.subscriptionExpiryLl.show()
            val expireText = getString(R.string.expired_text).toLowerLocale()
            val expireMessage = getString(R.string.subscription_expire_text, count, expireText)
            // Highlight the "expired" part of the message
            val start = expireMessage.indexOf(expireText, 0, ignoreCase = true)
            val spannable = SpannableString(expireMessage)
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.stopped_color)),
                start,
                expireText.length + start,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.subscriptionExpiryText.text = spannable

            // Opens the service schedule screen and tags the dashboard record list as the entry
            // source.
            binding.viewScheduleText.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("category", getString(R.string.service_schedule))
                    putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
                }
                activityNavigator.openServiceSchedule(requireContext(), bundle)
            }

            // Hides the banner and sets the flag that stops later lookups on this instance.
            binding.ignoreText.setOnClickListener {
                binding.subscriptionExpiryLl.hide()
                subscriptionExpiryDismissed = true
            }
        } else {
            binding.subscriptionExpiryLl.hide()
        }
    }

    /**
     * Deletion starts only from the positive button; cancel leaves everything unchanged.
     */
    private fun showDeleteConfirmation(title: String, id: Int) {
        ConfirmDialog(
            requireContext(),
            "",
            getString(R.string.delete_service_record_title),
            getString(R.string.delete),
            getString(R.string.cancel_text),
            object : DialogActions {
                override fun onPositiveClick() {
                    observeDeleteRecord(title, id)
                }

                override fun onNegativeClick() {
                    //no code
                }
            })
    }

    /**
     * The loader shown here is hidden by the showLoader or no-data observers. Counts update the
     * tab badges through reminderCountLiveData, and data reaches the list through the bus event.
     */
    internal fun refreshReminders() {
        binding.llLoader.show()
        viewModel.fetchReminderCounts()
        viewModel.fetchData()
    }

    /**
     * The view model owns the adapter and the paging scroll listener, so it gets the same layout
     * manager the list uses and the row menu is wired through actionListener.
     */
    fun setupRecyclerView() {
        val linearLayoutManager =
            LinearLayoutManager(binding.root.context)
        binding.serviceReminderRv.layoutManager = linearLayoutManager
        binding.serviceReminderRv.show()
        binding.serviceReminderRv.adapter = viewModel.getOrCreateReminderAdapter(actionListener)

        binding.serviceReminderRv.addOnScrollListener(
            viewModel.createScrollListener(linearLayoutManager)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MaintenanceBinding.inflate(inflater, container, false)
        // Enables the options menu callbacks, which onPrepareOptionsMenu uses to hide the host
        // search action.
        setHasOptionsMenu(true)
        registerToBus(this)
        viewModel = ViewModelProvider(this)[MaintenanceReminderViewModel::class.java]
        return setupUI(inflater, container, R.layout.fragment_document_list)
    }

    /**
     * Stops bus delivery and any pending search, and drops the tab adapter tied to the destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus(this)
        searchJob?.cancel()
        filterTabsAdapter = null
    }

    /**
     * Because the event is sticky, it is delivered even if posted before registration. Removing it
     * after handling means each update refreshes the list only once, and only for this fragment's
     * source.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMaintenanceReminderEvent(event: MaintenanceReminderEvent) {
        if (event.message == "update_reminder_list") {
            if (event.source == MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT) {
                refreshReminders()
                EventBus.getDefault().removeStickyEvent(event)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val itemSearch = menu.findItem(R.id.action_search)
        itemSearch?.let {
            // The fragment uses its own SearchView, so the activity's search action stays hidden.
            itemSearch.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list and adapter are attached before the observers start, so data they deliver has
        // somewhere to go.
        setupRecyclerView()
        observeLoadMore()
        observeReminderRefresh()
        observeLoader()
        observeServiceReminders()
        observeExpiredVehicleCount()
        observeReminderCount()
        observeFilterCount()
        observeLoaderAndNavigation()
    }

    private fun observeLoaderAndNavigation() {
        // Each no-data value ends loading and switches between the list and an empty layout.
        viewModel.getNoDataLiveData().observe(viewLifecycleOwner) {
            binding.llLoader.hide()
            updateEmptyState(it)
        }
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        // With no filters, an empty result shows the "no service records" layout with its
        // subheading. With filters, it shows the "no reminder found" layout without one. The list
        // is visible exactly when the result is not empty.
        if (viewModel.hasNoFilters()) {
            binding.noReminderLayout.root.hide()
            binding.noServiceReminderLayout.root.setVisible(isEmpty)
            binding.serviceReminderRv.setVisible(!isEmpty)
            binding.noServiceReminderLayout.noDataHeadingTv.text =
                getString(R.string.no_reminder_no_service_records)
            binding.noServiceReminderLayout.noDataSubHeadingTv.text =
                getString(R.string.add_service_records_text)
        } else {
            binding.noServiceReminderLayout.root.hide()
            binding.noReminderLayout.root.setVisible(isEmpty)
            binding.serviceReminderRv.setVisible(!isEmpty)
            binding.noReminderLayout.noDataHeadingTv.text =
                getString(R.string.no_reminder_found)
            binding.noReminderLayout.noDataSubHeadingTv.hide()
        }
    }

    private fun observeReminderCount() {
        // Observed with the fragment lifecycle and guarded by hasObservers, so a recreated view
        // does not add duplicate observers; updates are dropped while filterTabsAdapter is null.
        viewModel.reminderCountLiveData.let { liveData ->
            if (!liveData.hasObservers()) {
                liveData.observe(this) {
                    filterTabsAdapter?.updateTabs(viewModel.buildActionableTabs(it))
                }
            }
        }
    }

    private fun observeFilterCount() {
        viewModel.filterChangeLiveData.let {
            if (!it.hasObservers()) {
                it.observe(viewLifecycleOwner) {
                    // The badge counts filter kinds, not selected items: two registrations and no
                    // vehicle ids give 1, and both lists set give 2.
                    if (!viewModel.vehicleRegistrations.isNullOrEmpty() || !viewModel.vehicleIds.isNullOrEmpty()) {
                        var count = 0
                        if (!viewModel.vehicleRegistrations.isNullOrEmpty()) count++
                        if (!viewModel.vehicleIds.isNullOrEmpty()) count++
                        binding.filtersCountTv.show()
                        binding.filtersCountTv.text = count.toString()
                    } else {
                        binding.filtersCountTv.hide()
                    }
                }
            }
        }
    }

    private fun observeExpiredVehicleCount() {
        if (!subscriptionExpiryDismissed) {
            // Waits until started, then suspends on the deferred expired-vehicle count before
            // updating the banner.
            lifecycleScope.launchWhenStarted {
                val count =
                    VehicleFragmentDataManager.getInstance().getExpiredVehiclesCount().await()
                showSubscriptionExpiry(count)
            }
        }
    }

    private fun observeLoader() {
        // Any emitted value hides the loader; the value itself is ignored.
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) {
            binding.llLoader.hide()
        }
    }

    private fun observeLoadMore() {
        viewModel.getLoadingMoreLiveData().observe(viewLifecycleOwner) {
            binding.loadMoreProgress.setVisible(it)
        }
    }

    private fun observeReminderRefresh() {
        // Each refresh signal runs the inherited onRefresh.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            onRefresh()
        }
    }

    private fun observeServiceReminders() {
        // Routes edit events the same way as the view-details menu item: completed reminders open
        // the record screen, others open the dialog.
        viewModel.reminderEditEvent.let { liveData ->
            if (!liveData.hasObservers())
                liveData.observe(viewLifecycleOwner) {
                    when (it.status) {
                        ReminderStatus.COMPLETED.value ->
                            navigateToServiceReminder(it, "ACTION_VIEW_DETAILS")
                        else -> showReminderDialog(it)
                    }
                }
        }
    }

    private fun navigateToServiceReminder(serviceReminder: ServiceReminder, action: String) {
        // The record id is preferred; the reminder id is sent under a different key only when
        // there is no record. If both are null, only the category, source and action are passed.
        val bundle = Bundle().apply {
            putString("category", requireContext().getString(R.string.service_record))
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
            putString("KEY_ACTION", action)
            val serviceRecordId = serviceReminder.serviceRecord?.id
            if (serviceRecordId != null) {
                putInt("KEY_SERVICE_RECORD", serviceRecordId.toInt())
            } else {
                val reminderId = serviceReminder.id
                if (reminderId != null) {
                    putInt("key_service_reminder_id", reminderId)
                }
            }
        }
        activityNavigator.openServiceRecord(context, bundle)
    }

    private fun showReminderDialog(serviceReminder: ServiceReminder) {
        val reminderDialog = DialogReminderDetail.newInstance(serviceReminder)
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        reminderDialog.show(childFragmentManager, "SERVICE_REMINDER_DIALOG")
    }

    private fun openServiceSchedule(scheduleId: Int, truckId: Long) {
        val context = requireContext()
        val bundle = Bundle().apply {
            // Passes the schedule and truck ids so the schedule screen opens on that entry.
            putString("category", getContext()?.getString(R.string.service_schedule))
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_DETAILS")
            putInt("schedule_id", scheduleId)
            putLong("truck_id", truckId)
        }
        activityNavigator.openServiceSchedule(context, bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedReminderEvent(event: MaintenanceReminderEvent) {
        if (event.message == "reminder_list_received") {
            if (event.source != MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT) return
            val paginatedResponse = event.getObject() as PaginatedResponseModel<ServiceReminder>
            viewModel.setReminders(paginatedResponse.responseList)
            if (paginatedResponse.isFirstCall == true)
                viewModel.reminderAdapter?.clearItems()
            viewModel.setData(paginatedResponse.responseList)
        }
    }

    override fun getEventName(): String {
        // With a tab title of "Maintenance", the result is "App_Home_MaintenanceTab_click".
        return String.format(
            "App_Home_%1\$sTab_click",
            getString(R.string.landing_maintenance_title)
        )
    }

    override fun getScreenClass(): String {
        return "Home"
    }

    override fun getScreenName(): String {
        return "App_MAINTENANCE_Mainpage"
    }

    fun onFilterTabSelected(tabPosition: Int) {
        // Position 1 clears the status filter; positions 2 to 4 filter by completed, upcoming and
        // overdue. Each of these reloads the list, and any other position does nothing.
        when (tabPosition) {
            1 -> {
                viewModel.filterId = null
                refreshReminders()
            }

            2 -> {
                viewModel.filterId = ReminderStatus.COMPLETED.value
                refreshReminders()
            }

            3 -> {
                viewModel.filterId = ReminderStatus.UPCOMING.value
                refreshReminders()
            }

            4 -> {
                viewModel.filterId = ReminderStatus.OVERDUE.value
                refreshReminders()
            }
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.refreshLayout
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onRefresh2() {
        // When filters are active, refreshing goes through the inherited onRefresh; otherwise it
        // reloads counts and data directly.
        if (!viewModel.hasNoFilters())
            onRefresh()
        else {
            refreshReminders()
        }
    }

    private fun setFilterTabs() {
        // An existing adapter is only reset to tab 1. Otherwise a new adapter is built with this
        // fragment as its tab listener, starting from the tab list without counts, and then tab 1
        // is selected.
        lifecycleScope.launchWhenCreated {
            mCustomTabsBar = FilterTabsManager(requireContext(), binding.filtersLayout)
            filterTabsAdapter?.let { adapter ->
                adapter.selectTab(1)
                return@launchWhenCreated
            }
            val adapter =
                ActionableTabsAdapter(
                    actionableTabList = viewModel.buildActionableTabs(),
                    customTabsBar = mCustomTabsBar,
                    actionableListener = this@MaintenanceFragment
                )
            filterTabsAdapter = adapter
            adapter.selectTab(1)
        }
    }

    private fun setupSearch() {
        binding.searchView.queryHint = getString(R.string.search_reminder_text)
        binding.searchView.styleSearchView()
        binding.searchView.adjustSearchViewMargins()

        binding.searchView.getSearchTextView()
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Each text change cancels the previous pending search and starts a new
                // SearchQueryDebounce with the current text, so only the latest query survives.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Restart the pending search for every text change
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launchWhenCreated(SearchQueryDebounce(this@MaintenanceFragment, s))
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })
    }

    override fun refresh() {
        // Entry point for Refreshable: it runs the one-time screen setup rather than a plain data
        // reload.
        launchInitView()
    }

    private fun launchInitView() {
        // Waits until started, then sets up the tabs, which launch their own coroutine, and the
        // search box, and asks the view model to load service tasks and vendors.
        lifecycleScope.launchWhenStarted {
            setFilterTabs()
            setupSearch()
            viewModel.getAllServiceTasks()
            viewModel.getAllVendors()
        }
    }

    /**
     * Reselecting a tab does nothing; only onFilterTabSelected changes the filter.
     */
    override fun onTabReselected(tabPosition: Int) {

    }

}
