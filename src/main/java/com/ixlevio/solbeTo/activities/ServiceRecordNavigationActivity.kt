package com.ixlevio.solbeTo.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.binding.ServiceRecordNavigationBinding
import com.ixlevio.R
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.VendorModel
import com.ixlevio.solbeTo.viewModel.ServiceRecordActivityViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus

class ServiceRecordNavigationActivity : BaseFilePickerActivity() {
    lateinit var binding: ServiceRecordNavigationBinding

    private val viewModel: ServiceRecordActivityViewModel by viewModels()

    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_reminder_fragment) as NavHostFragment).navController
    }

    companion object {
    }

    /*
     * Called when data is posted on the event bus; the data is applied to the service record
     * depending upon the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun maintenanceEventReceived(event: MaintenanceReminderEvent) {
        when(event.message) {
            "SELECTED_VENDOR_RECEIVED" -> {
                // A payload of the wrong type becomes null through the safe cast, which clears the
                // vendor id rather than throwing.
                val vendor = event.`object` as? VendorModel
                viewModel?.serviceRecordModel?.vendorId = vendor?.id
            }
            "SELECTED_VEHICLE_RECEIVED" -> {
                val vehicle = event.`object` as? VehicleDataModel
                // A unique id that is not a valid long, such as "12a", sets the truck id to null.
                viewModel?.serviceRecordModel?.truckId = vehicle?.uniqueId?.toLongOrNull()
            }
            "SERVICE_TASK_SELECTED_LIST_RECEIVED" -> {
                // The list elements are not type checked, so taskIds receives whatever the sender
                // posted.
                val serviceList = event.`object` as? ArrayList<*>
                viewModel?.serviceRecordModel?.taskIds = serviceList
            }
        }
    }

    private fun setupNavigation() {
        val inflator = navController.navInflater
        // getInt only falls back to the add-record graph when the key is absent; the elvis covers
        // a missing intent or extras bundle.
        val resId = intent?.extras?.getInt(
            "nav_graph_res", R.navigation.nav_graph_add_service_record
        ) ?: R.navigation.nav_graph_add_service_record
        val graph = inflator.inflate(resId)
        val source = intent?.extras?.getString(
            "entry_source"
        )
        // Opening from the task filters starts on the search screen; any other or missing source
        // starts on the add-record form.
        if (source == "SOURCE_SELECT_TASK_FROM_FILTERS") {
            graph.startDestination = R.id.maintenanceSearchFragment
        } else {
            graph.startDestination = R.id.addServiceRecordFragment
        }
        // The full intent extras become the start destination's arguments, so whichever fragment
        // starts receives the caller's extras.
        navController.setGraph(graph, intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServiceRecordNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering before the graph is set lets selection events from the first fragment reach
        // this activity; onDestroy unregisters to avoid a leaked subscriber.
        registerToBus(this)
        addToolBar(getString(R.string.new_service_record), true)
        setupNavigation()
    }

    override fun onDestroy() {
        unregisterFromBus(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow behaves like the system back button, popping the navigation
            // stack before closing the activity.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /*
     * When a single vehicle is updated, its id is set as the truck id of the service record
     * and the vehicle is passed on to the view model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vehicleUpdateEvent(events: VehicleManagerNotifier) {
        // Other notifier messages are ignored; the live data is updated so observers see the
        // refreshed vehicle, null included.
        if (events.message == "notify_single_vehicle_updated_success") {
            val vehicleModel = events.`object` as? VehicleDataModel
            viewModel?.serviceRecordModel?.truckId = vehicleModel?.uniqueId?.toLongOrNull()
            viewModel?.vehicleLiveData?.setValue(vehicleModel)
        }
    }
}
