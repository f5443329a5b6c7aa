/*
 * Drives a collapsible driver-and-consignor card for one vehicle, with a driver section and a duty
 * section whose visibility depends on the read and write flags in PermissionsManager. setData
 * loads the vehicle off the main path, stores its first driver id and active duty, then refreshes
 * both sections and the card title. Driver changes go out through DriverService and come back as
 * EventBus events, handled on the main thread. Duty picking and ending are handed to
 * DutyController, which reports the chosen company through a CompanyListener. The owner must add
 * this object as a lifecycle observer, since only onCreate subscribes to the bus and only
 * onDestroy unsubscribes and cancels the pending load.
 */
package com.ixlevio.vehicle1.controllers

import accesscontrol.PermissionsManager
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.binding.DriverConsignersBinding
import app.callback2.CompanyListener
import com.ixlevio.R
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import com.ixlevio.vehicle1.duty.DutyController
import com.ixlevio.vehicle1.duty.model.Company
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import driver.DriverService
import app.helpers.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import app.message.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.tint.animateExpand
import app.ui.tint.animateRotation
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.vehiclehistory.HistoryRepository

/**
 * Holds the card's state in plain fields (driverId, vehicleId, selectedDriver, selectedCompany)
 * that setData, the click handlers and the bus handlers all read and overwrite on the main thread.
 */
class DriverConsignerController(private val inflater: LayoutInflater) : DefaultLifecycleObserver {
    @Inject
    lateinit var historyRepository: HistoryRepository

    @Inject
    lateinit var driversHttpApiService: DriverService

    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private var coroutineJob: Job? = null
    private var driverId: Long? = null
    private var vehicleId: Long? = null
    private var isDriverAssigned: Boolean = false
    private var selectedDriver: DriverModel? = null
    private var selectedCompany: Company? = null
    private var dutyController: DutyController? = null
    /**
     * Inflated once at construction with no parent; view exposes its root for the caller to
     * attach.
     */
    private val binding: DriverConsignersBinding = DriverConsignersBinding.inflate(inflater)
    val view: View
        get() = binding.root

    init {
        // Injection runs first so the lateinit services are set before any click handler or bus
        // event can reach them.
        AppComponent.getInstance().getComponent().inject(this)
        // When a company is picked, it is stored, the duty section is recomputed from it, and the
        // card is opened to show the result.
        val dutyController = DutyController(binding, object : CompanyListener {
            override fun onCompanySelected(selectedCompany: Company?) {
                setSelectedCompany(selectedCompany)
                refreshDutyState()

                // Expand the driver and consigner layout
                binding.driverConsignerLayout.animateExpand(true)
            }
        })

        // Register the duty controller with the view's lifecycle owner
        view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(dutyController)
        this.dutyController = dutyController
        // Both sections start hidden; nothing is shown until setData and the permission checks
        // decide what to show.
        setClickListeners()
        hideDriverViews()
        hideDutyViews()
    }

    private fun hideDriverViews() {
        binding.assignDriverInactiveText.hide()
        binding.assignDriverActiveLayout.hide()
    }

    private fun hideDutyViews() {
        binding.assignDutyInactiveText.hide()
        binding.dividerView.hide()
        binding.assignDutyActiveLayout.hide()
    }

    /**
     * Passes the current driverId, which is null when the vehicle has none, together with whether
     * the list should offer removal.
     */
    private fun navigateToDriverScreen(showRemoveButton: Boolean) {
        activityNavigator.openDriverNameList(binding.root.context, showRemoveButton, driverId)
    }

    private fun setClickListeners() {
            binding.run {
                expandCollapseButton.setOnClickListener {
                    toggleCard()
                }

                driveConsignerText.setOnClickListener {
                    toggleCard()
                }

                callDriverButton.setOnClickListener {
                    callDriver()
                }

                changeDriverButton.setOnClickListener {
                    changeDriver()
                }

                endDutyText.setOnClickListener { endDuty() }

                assignDriverInactiveText.setOnClickListener {
                    assignDriver()
                }

                assignDutyInactiveText.setOnClickListener {
                    openDutyPicker()
                }
        }
    }
    private fun updateDutyName() {
        binding.run {
            companyNameText.text = selectedCompany?.name
        }
    }

    /**
     * Title choice: both driver and consigner readable gives driver_and_consignor, only consigner
     * readable gives consignor, and every other case falls back to driver, including when neither
     * is readable.
     */
    private fun updateDriverLabel() {
        binding.run {
            driveConsignerText.text = if (PermissionsManager.consignerPermissions?.isReadable == true &&
                PermissionsManager.driverPermissions?.isReadable == true) {
                root.context.getString(R.string.driver_and_consignor)
            } else if (PermissionsManager.consignerPermissions?.isReadable == true) {
                root.context.getString(R.string.consignor)
            } else {
                root.context.getString(R.string.driver)
            }
        }
    }

    private fun showDriverDetails() {
        with(binding) {
            assignDriverInactiveText.hide()
            assignDriverActiveLayout.show()
            driverNameText.text = selectedDriver?.name
        }
    }

    /**
     * The end-duty action is shown only when consigner permissions are writable; read-only users
     * see the duty but cannot end it.
     */
    private fun showActiveDuty() {
        with(binding) {
            assignDutyInactiveText.hide()
            dividerView.show()
            assignDutyActiveLayout.show()
        }
        updateDutyName()
        if (PermissionsManager.consignerPermissions?.isWritable == true) {
            binding.endDutyText.show()
        } else {
            binding.endDutyText.hide()
        }
    }

    /**
     * A driver counts as assigned only if the id is set and the id is found in DriversDataManager;
     * for example, id 42 missing from that manager leaves isDriverAssigned false and shows the
     * assign prompt.
     */
    private fun refreshDriverState() {
        selectedDriver = driverId?.let { DriversDataManager.getInstance().driverById(it) }
        isDriverAssigned = driverId != null && selectedDriver != null

        if (PermissionsManager.driverPermissions?.isReadable == true) {
            if (isDriverAssigned) {
                showDriverDetails()
                // Toggles instead of expanding, so whether the card opens or closes depends on its
                // visibility at this moment.
                toggleCard()
            } else {
                showDriverInactive()
            }
        } else {
            hideDriverViews()
        }
    }

    private fun showDriverInactive() {
        binding.assignDriverInactiveText.show()
        binding.assignDriverActiveLayout.hide()
    }

    private fun showDutyInactive() {
        binding.assignDutyInactiveText.show()
        binding.assignDutyActiveLayout.hide()
    }

    private fun assignDriver() {
        navigateToDriverScreen(false)
    }

    private fun openDutyPicker() {
        dutyController?.fetchCompanies()
    }

    private fun callDriver() {
        activityNavigator.dialNumber(binding.root.context, selectedDriver?.phoneNumber)
    }

    /**
     * Without driver write permission, only a toast is shown and no navigation happens.
     */
    private fun changeDriver() {
        if (PermissionsManager.driverPermissions?.isWritable == true) {
            navigateToDriverScreen(true)
        } else {
            ToastUtils.showToast(
                binding.root.context.resources?.getString(R.string.you_do_not_have_permission)
            )
        }
    }
    private fun collapse() {
        binding.driverConsignerLayout.animateExpand(false)
        binding.expandCollapseButton.animateRotation(180f, 0f)

    }

    fun setDriverId(driverId: Long?) {
        this.driverId = driverId
    }

    /**
     * When driver data is not ready, it only starts a soft init. The driver section is then
     * refreshed by onDriversEvent when notify_driver_data_initialised arrives.
     */
    private fun loadDriverData() {
        if (DriversDataManager.getInstance().isInitialised) {
            refreshDriverState()
        } else {
            DriversDataManager.getInstance().softInit()
        }
    }

    /**
     * Hands the vehicle id to DutyController first. Then: consigner readable with a non-blank
     * company name shows the active duty; readable and writable with no name shows the assign
     * prompt; readable but not writable with no name, or not readable at all, hides the section.
     */
    private fun refreshDutyState() {
        vehicleId?.let {
            dutyController?.setDutyId(it)
        }

        if (PermissionsManager.consignerPermissions?.isReadable == true) {
            if (!selectedCompany?.name.isNullOrBlank()) {
                showActiveDuty()
            } else if (PermissionsManager.consignerPermissions?.isWritable == true) {
                showDutyInactive()
            } else {
                hideDutyViews()
            }
        } else {
            hideDutyViews()
        }
    }

    private fun endDuty() {
        dutyController?.endDuty()
    }

    fun setVehicleId(vehicleId: Long?) {
        this.vehicleId = vehicleId
    }

    fun setData(id: Long) {
        // Each call cancels the previous load before starting a new one, so only the latest
        // vehicle's data is applied and onDestroy cancels the one pending job.
        coroutineJob?.cancel()
        // Runs on the main dispatcher in its own scope, so the await suspends without blocking and
        // the UI updates that follow run on the main thread.
        coroutineJob = CoroutineScope(mainCoroutineDispatcher).launch {
            val vehicleModel = VehicleFragmentDataManager.instance.getVehicleByIdAsync(id).await()
            setVehicleId(id)
            setDriverId(vehicleModel?.driverIdList?.firstOrNull())
            setSelectedCompany(vehicleModel?.activeDuty)
            // An open card is closed before the refresh, so the card starts each new vehicle
            // closed.
            if (binding.driverConsignerLayout.visibility == View.VISIBLE) {
                collapse()
            }
            // This follows the setters above, because the driver lookup and the duty refresh both
            // read the ids and company just stored.
            loadDriverData()
            refreshDutyState()
            updateDriverLabel()
        }
    }

    private fun expand() {
        binding.driverConsignerLayout.animateExpand(true)
        binding.expandCollapseButton.animateRotation(0f, 180f)
    }

    /**
     * Decides from the layout's current visibility, so repeated taps alternate between expand and
     * collapse.
     */
    private fun toggleCard() {
        if (binding.driverConsignerLayout.isVisible) {
            collapse()
        } else {
            expand()
        }
    }

    fun setSelectedCompany(selectedCompany: Company?) {
        this.selectedCompany = selectedCompany
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Registers this object and DutyController on the event bus; onDestroy undoes both, so events
     * arrive only between the two callbacks.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerToBus()
        dutyController?.registerEventBus()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        coroutineJob?.cancel()
        unregisterFromBus()
        dutyController?.unregisterEventBus()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDriversEvent(event: DriverManagerNotifier) {
        // Dispatches on the notifier's message text; any other text is ignored.
        when (event.message!!) {
            "notify_driver_data_initialised" -> {
                refreshDriverState()
            }

            "notify_single_driver_updated_failure" -> {
                hideDriverViews()
            }

            "notify_single_driver_updated_success" -> {
                // On success, the event's object becomes the selected driver. Its id, details and
                // an open card follow only when that object is non-null.
                selectedDriver = event.`object` as DriverModel?
                selectedDriver?.let {
                    driverId = it.uniqueId.toLong()
                    showDriverDetails()
                    binding.driverConsignerLayout.animateExpand(true)
                }
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetDriverModel(driversEventBus: MessageEvent) {
        with(driversEventBus) {

            when (message) {

                "change_vehicle_success" -> {
                    // Takes the new driver id from the event and asks DriverService to fetch that
                    // driver.
                    driverId = `object` as Long?
                    driversHttpApiService.fetchDriver(driverId)
                }
                "remove_driver_success" -> {
                    // Resets to 0, not null, so a later refreshDriverState looks up driver 0 and
                    // treats it as assigned only if DriversDataManager has that id.
                    driverId = 0
                    showDriverInactive()
                    binding.driverConsignerLayout.animateExpand(true)
                }
                "remove_driver_failure" -> {
                    val message = `object` as String?
                    ToastUtils.showToast(message)
                }
                "Select_driver" -> {
                    // An id of -1 means removal: the selected driver is removed from its own
                    // vehicle. Any other id is a change request. It targets the selected driver's
                    // vehicle when a driver is selected, or this controller's vehicleId otherwise;
                    // for example, choosing id 7 with no current driver calls
                    // changeDriver(vehicleId, ChangeDriverRequest(7)).
                    if (`object` as Long? == -1L) {
                        driversHttpApiService.removeDriver(
                            selectedDriver?.vehicleId,
                            ChangeDriverRequest(
                                selectedDriver?.uniqueId?.toLong()
                            )
                        )
                    } else {
                        if (selectedDriver != null) {
                            driversHttpApiService.changeDriver(
                                selectedDriver?.vehicleId,
                                ChangeDriverRequest(
                                    `object` as Long?
                                )
                            )
                        } else {
                            driversHttpApiService.changeDriver(
                                vehicleId,
                                ChangeDriverRequest(
                                    `object` as Long?
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
