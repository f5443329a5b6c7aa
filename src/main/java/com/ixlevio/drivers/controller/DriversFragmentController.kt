/*
 * Runs the drivers list screen: on construction it injects the driver service, binds the list,
 * id-card and empty-state views, and fills the adapter from the shared DriversDataManager list.
 * Refreshes go out through the driver service, and the results come back as EventBus events. A
 * success notifier reloads the list from the manager, and a failure notifier swaps in permission
 * or connectivity messages. Vehicle changes show the progress dialog before calling the service,
 * and the success or failure MessageEvent later closes it. The controller registers with the bus
 * in init and stays registered until unregisterEventBus is called.
 */
package com.ixlevio.drivers.controller

import javax.inject.Inject
import accesscontrol.PermissionsManager
import android.content.Context
import android.util.Pair
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import app.binding.DriverDetailsBinding
import app.binding.DriverIdCardListBinding
import app.binding.DriversBinding
import app.dialog.ProgressSpinnerDialog
import driver.DriverService
import driver.list.DriverListAdapter
import errorview.ErrorView
import app.message.MessageEvent
import app.ui.tint.hide
import app.ui.tint.registerToBus
import extensions.setVisible
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.di2.AppComponent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import driver.sort.DriverNameSorter
import app.helpers.ToastUtils

/**
 * searchView may be null here and attached later through setSearchView; stopRefreshingCallback
 * runs on every empty-state update and on refresh failure.
 */
class DriversFragmentController(
    private val binding: DriversBinding,
    private var searchView: SearchView?,
    private val stopRefreshingCallback: () -> Unit
) : DefaultLifecycleObserver {

    /**
     * Reassigned to the manager's list in init and on each successful reload; updateEmptyState
     * decides visibility from it.
     */
    private lateinit var driverList: List<DriverModel>
    private lateinit var contentDriversBinding: DriverIdCardListBinding
    private var emptyStateView: ErrorView? = null
    private var driversAdapter: DriverListAdapter? = null
    /**
     * Filled by injectDependencies in init; every fetch and vehicle change goes through it.
     */
    @Inject
    lateinit var driversHttpApiService: DriverService
    private var searchText: String? = null
    private var selectedDriver: DriverModel? = null
    private val context: Context = binding.root.context
    /**
     * Set only by setSearchView; init checks it so the listener is attached at most once during
     * construction.
     */
    private var searchListenerAttached = false
    /**
     * True while the current query is non-empty; forwarded to the adapter as search mode.
     */
    private var isSearching = false
    private var idCardController: DriverIdCardController? = null
    private var progressDialog: ProgressSpinnerDialog? = null

    /**
     * Order matters: injection comes before anything can reach the service, and
     * contentDriversBinding must be bound before the id card and recycler are set up.
     */
    init {
        driverList = mutableListOf()
        registerToBus(this)
        injectDependencies()
        // Bound to the same root as binding, so both bindings view one inflated layout.
        contentDriversBinding = DriverIdCardListBinding.bind(binding.root)
        initIdCardController(contentDriversBinding.driverIdCardLayout)
        initEmptyStateView()
        updateEmptyStateMessage()
        setupRecyclerView()
        // With a null searchView no listener is attached; a later setSearchView call attaches it.
        if (!searchListenerAttached && searchView != null) {
            setSearchView(searchView!!)
        }
        driverList = DriversDataManager.getInstance().dataList
        loadDriversFromManager()
        setupFab()
    }

    private fun setLoading(isLoading: Boolean) {
        driversAdapter?.setSorter(Pair(DriverNameSorter(), isLoading))
    }

    /**
     * When the manager's list is null nothing changes, so earlier rows and empty-state visibility
     * stay as they were.
     */
    private fun loadDriversFromManager() {
        val list = DriversDataManager.getInstance().dataList
        if (list != null) {
            driverList = list
            updateEmptyState()
            // An empty list is passed to the adapter too, so no previous rows remain while the
            // empty state view is shown.
            driversAdapter?.submitPendingData(list)
            setLoading(true)
            contentDriversBinding.layout.show()
        }
    }

    private fun createQueryTextListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            /**
             * Runs on every keystroke; clearing the text turns search mode off but leaves adapter
             * filtering enabled.
             */
            override fun onQueryTextChange(newText: String): Boolean {
                searchText = newText
                filterDrivers(newText)
                return true
            }

            /**
             * Submitting applies the same filter as typing.
             */
            override fun onQueryTextSubmit(newText: String): Boolean {
                searchText = newText
                searchText?.let { filterDrivers(it) }
                return true
            }
        }
    }

    private fun initIdCardController(driverDetailsBinding: DriverDetailsBinding) {
        idCardController = DriverIdCardController(driverDetailsBinding)
    }

    /**
     * These initial messages are replaced at once by updateEmptyStateMessage in init.
     */
    private fun initEmptyStateView() {
        emptyStateView = ErrorView(
            binding.root,
            context.getString(R.string.no_internet),
            context.getString(R.string.all_docs_displayed),
            context.getString(R.string.connect_internet_to_view)
        )
    }

    private fun setupRecyclerView() {
        driversAdapter = DriverListAdapter(driverList)
        contentDriversBinding.driverRecycler.apply {
            layoutManager = LinearLayoutManager(this@DriversFragmentController.context, LinearLayoutManager.VERTICAL, false)
            adapter = driversAdapter
        }
    }

    private fun attachQueryListener() {
        searchView?.setOnQueryTextListener(createQueryTextListener())
    }

    /**
     * Example: an empty list shows the error state; a list of three drivers hides it.
     */
    private fun updateEmptyState() {
        // The refresh indicator is stopped whether or not drivers exist.
        stopRefreshingCallback()
        if (driverList.isEmpty()) {
            emptyStateView?.showError()
            emptyStateView?.show()
        } else {
            emptyStateView?.hide()
        }
    }

    // A vehicle id of -1 detaches the selected driver from its current vehicle
    private fun updateDriverVehicle(vehicleId: Long) {
        // Three cases: vehicleId 5 sends changeDriver(5, …) for the selected driver; -1 with a
        // selected driver on vehicle 12 sends removeDriver(12, …); -1 with no vehicle sends
        // nothing. Only in that last case is the dialog closed here, because no result event will
        // arrive. With no selected driver the request carries a null id.
        if (
            vehicleId != -1L
        ) driversHttpApiService.changeDriver(
            vehicleId,
            ChangeDriverRequest(selectedDriver?.uniqueId?.toLong())
        )
        else if (selectedDriver?.vehicleId != null)
            driversHttpApiService.removeDriver(
                selectedDriver?.vehicleId!!.toLong(),
                ChangeDriverRequest(selectedDriver?.uniqueId?.toLong())
            ) else
            progressDialog?.dismiss()
    }

    /**
     * The dialog opens before the request and is closed by the result event in itemClickEvent.
     */
    fun changeDriverVehicle(vehicleId: Long) {
        progressDialog?.show()
        updateDriverVehicle(vehicleId)
    }

    private fun fetchDrivers() {
        driversHttpApiService.refreshDrivers()
    }

    private fun selectDriver(driver: DriverModel) {
        selectedDriver = driver
        idCardController?.setDriver(driver)
    }

    /**
     * Sets the adapter's filter flags and query; the adapter does the actual row filtering.
     */
    fun filterDrivers(query: String) {
        isSearching = query.isNotEmpty()
        driversAdapter?.isFilteringEnabled = true
        driversAdapter?.isSearchMode = isSearching
        driversAdapter?.searchQuery = query
    }

    /**
     * Without write permission the third message is empty. The view stays hidden until
     * updateEmptyState decides otherwise.
     */
    private fun updateEmptyStateMessage() {
        val permissions = PermissionsManager.driverPermissions
        val noDriverMessage = context.getString(R.string.no_driver_added)
        val addDriverMessage = if (permissions?.isWritable == true)
            context.getString(R.string.add_new_driver)
        else ""

        emptyStateView?.setMessages(noDriverMessage, "", addDriverMessage)
        emptyStateView?.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_driver_gry_large))
        emptyStateView?.hide()
    }

    /**
     * The button appears only with write permission; a click posts open_add_driver for another
     * subscriber to handle.
     */
    private fun setupFab() {
        val fab = binding.addDriverFabLayout.fabButton
        val permissions = PermissionsManager.driverPermissions
        fab.setVisible(permissions?.isWritable == true)
        fab.setOnClickListener { onFabClicked(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemClickEvent(driversEvent: MessageEvent) {
        // Success events trigger a refetch whose result returns through onEventReceived. The
        // payload casts assume a DriverModel for selection and a String for failures; any other
        // type throws ClassCastException.
        when (driversEvent.message) {
            "update_driver_success",
            "change_vehicle_success",
            "remove_driver_success",
            "create_driver_success" -> {
                onDriverActionDone()
                progressDialog?.dismiss()
            }
            "driver_layout_selected" ->
                selectDriver(driversEvent.`object` as DriverModel)

            "change_vehicle_failure" -> {
                ToastUtils.showToast(driversEvent.`object` as String)
                progressDialog?.dismiss()
            }

            "remove_driver_failure" -> {
                ToastUtils.showToast(driversEvent.`object` as String)
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Must be called before changeDriverVehicle, or the dialog calls do nothing. It is not
     * cancelable, so the user waits for a result event.
     */
    fun createProgressDialog(context: Context) {
        progressDialog = ProgressSpinnerDialog(context).apply {
            setMessage(context.getString(R.string.sending_progress))
            setCancelable(false)
        }
    }

    /**
     * Replaces any earlier view and attaches a fresh query listener to the new one.
     */
    fun setSearchView(searchView: SearchView) {
        this.searchView = searchView
        attachQueryListener()
        searchListenerAttached = true
    }

    /**
     * Both this method and driverEvents receive every DriverManagerNotifier; each handles only its
     * own message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: DriverManagerNotifier) {
        when (event.message) {
            "notify_driver_manager_refreshed_success" ->
                loadDriversFromManager()
        }
    }

    fun unregisterEventBus() {
        unregisterFromBus(this)
    }

    /**
     * The refreshed list arrives later through the notifier, not as a return value.
     */
    fun onDriverActionDone() {
        fetchDrivers()
    }

    private fun onFabClicked(view: View?) {
        EventBus.getDefault().post(
            MessageEvent("open_add_driver")
        )
    }

    /**
     * Retry performs the same refetch as a finished driver action.
     */
    fun onRetryRequested() {
        fetchDrivers()
    }

    /**
     * Must run before any service call; init calls it early for that reason.
     */
    fun injectDependencies() {
        AppComponent.getInstance().component.inject(this)
    }

    /**
     * Failure path: a null or unreadable permission selects the permission message, otherwise the
     * connectivity text is used. The add button is hidden here without regard to write permission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun driverEvents(events: DriverManagerNotifier) {
        if (events.message == "notify_driver_manager_refreshed_failure") {
            if (PermissionsManager.driverPermissions?.isReadable != true) {
                emptyStateView?.setMessages(
                    context.getString(R.string.you_do_not_have_permission), "", ""
                )
            } else {
                emptyStateView?.setMessages(
                    context.getString(R.string.no_internet), "",
                    context.getString(R.string.connect_internet_to_view)
                )
            }
            emptyStateView?.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_driver_gry_large))
            emptyStateView?.showError()
            stopRefreshingCallback()
            binding.addDriverFabLayout.fabButton.hide()
        }
    }
}
