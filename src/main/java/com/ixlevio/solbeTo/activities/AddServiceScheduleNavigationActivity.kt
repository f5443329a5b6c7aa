/*
 * Runs a three-step flow that creates or edits a service schedule inside a navigation host, and
 * keeps the schedule being built in a shared ScheduleDetailViewModel. EventBus events write the
 * chosen task ids and truck id into viewModel.schedule. The NotificationHost callbacks store the
 * chosen recipients and start the save. Save and delete results come back as LiveData observed
 * here, which hide the loader and then show a success dialog, an error toast or close the screen.
 * The @Subscribe handlers only receive events between registerToBus in onCreate and
 * unregisterFromBus in onDestroy.
 */
package com.ixlevio.solbeTo.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.ScheduleDetailEvent
import com.ixlevio.solbeTo.models.ServiceSchedule
import com.ixlevio.solbeTo.models.ServiceScheduleEvent
import app.binding.AddServiceScheduleNavigationBinding
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.ui.tint.applyVisibility
import app.ui.tint.registerToBus
import app.ui.tint.toUpperLocale
import app.ui.tint.unregisterFromBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import accesscontrol.PermissionsManager
import notification.model.Notification
import notification.model.NotificationHost
import viewmodel.Resource
import app.maintenance.schedule.ServiceScheduleSuccessFragment
import app.stepper.StepDataProvider
import app.stepper.StepListener
import app.helpers.ToastUtils
import app.maintenance.reminder.ScheduleDetailViewModel

class AddServiceScheduleNavigationActivity : BaseActivity(), NotificationHost,
    StepListener {

    /**
     * Holds the schedule being assembled plus the loader, stepper-visibility and vehicle LiveData
     * that this activity reads and writes.
     */
    val viewModel by viewModels<ScheduleDetailViewModel>()
    lateinit var binding: AddServiceScheduleNavigationBinding
    /**
     * Lazy because the NavHostFragment can only be found after setContentView runs in onCreate;
     * resolving it earlier would fail the cast.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_add_service_fragment) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddServiceScheduleNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerToBus(this)
        initializeChildToolbar(getString(R.string.add_schedule), true)
        // Runs after setContentView, because the navController lookup needs the inflated nav host.
        setupNavGraph()
        observeStepper()
        observeLoader()
        setupStepperItems()
    }

    private fun observeLoader() {
        // The hasObservers guard keeps a second call from attaching a duplicate observer, which
        // would toggle the loader twice per change.
        val loaderLiveData = viewModel.showLoaderLiveData
        // Observe only once, even if this gets called again
        if (!loaderLiveData.hasObservers()) {
            loaderLiveData.observe(this) { isShow ->
                updateLoaderVisibility(isShow)
            }
        }
    }


    private fun setupNavGraph() {
        val inflater = navController.navInflater

        // Callers may choose another graph through the "nav_graph_res" extra; a missing key or
        // missing extras both fall back to the default graph.
        val navGraphRes = intent?.extras?.getInt(
            "nav_graph_res",
            R.navigation.nav_graph_add_service_schedule
        ) ?: R.navigation.nav_graph_add_service_schedule

        val navGraph = inflater.inflate(navGraphRes)

        navGraph.let {
            // The start destination is forced whichever graph was inflated, so any graph passed in
            // must contain this id; the intent extras become its arguments.
            it.setStartDestination(R.id.addScheduleSelectServiceFragment)
            navController.setGraph(it, intent.extras)
        }
    }

    private fun observeStepper() {
        val stepperLiveData = viewModel.saveEnabledLiveData
        // Uses the same single-observer guard as observeLoader; the saveEnabled value shows or
        // hides the progress stepper.
        if (!stepperLiveData.hasObservers()) {
            stepperLiveData.observe(this) {
                updateStepperVisibility(it)
            }
        }
    }

    private fun updateLoaderVisibility(isVisible: Boolean) {
        applyVisibility(binding.progressView.llLoader, isVisible)
    }

    private fun updateStepperVisibility(isVisible: Boolean) {
        applyVisibility(binding.progressStepper, isVisible)
    }

    private fun setupStepperItems() {
        // The indices 0 to 2 match the three steps, which onHidden advances and resetStepper
        // resets.
        val list = arrayListOf(
            StepDataProvider(0, getString(R.string.select_service)),
            StepDataProvider(1, getString(R.string.set_schedule)),
            StepDataProvider(2, getString(R.string.select_recipients))
        )
        binding.progressStepper.setList(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun maintenanceEventReceived(
        event: MaintenanceReminderEvent,
    ) {
        // The message strings must match the sender's exactly; unknown messages are ignored, and a
        // null schedule makes both branches no-ops.
        when (event.message) {
            "SERVICE_TASK_SELECTED_LIST_RECEIVED" -> {
                // as? checks only that the object is an ArrayList, because the element type is
                // erased; any other object sets taskIds to null.
                viewModel.schedule?.taskIds = event.`object` as? ArrayList<Int>
            }

            "SELECTED_VEHICLE_RECEIVED" -> {
                // The uniqueId string is parsed, so "42" gives 42L, while a non-numeric id or a
                // missing vehicle gives null.
                viewModel.schedule?.truckId = (event.`object` as? VehicleDataModel)?.uniqueId?.toLongOrNull()

            }

        }
    }


    /**
     * Stores the recipients first so that saveSchedule sees them. The guard stops a repeated call
     * from observing the same LiveData twice, and a null LiveData means nothing is observed.
     */
    override fun addNotifications(notifications: ArrayList<Notification>) {
        setNotificationsList(notifications)
        val schedule = viewModel.saveSchedule()
        if (schedule != null && !schedule.hasObservers()) {
            schedule.observe(this) {
                onScheduleCreated(it)

            }
        }
    }

    /**
     * Success is judged only by non-null data. A null resource, or one without data, shows a toast
     * with whatever error message it carries.
     */
    private fun onScheduleCreated(resource: Resource<ServiceSchedule>?) {
        viewModel.showLoaderLiveData.value = false
        if (resource?.data != null) {
            ServiceScheduleSuccessFragment.newInstance(viewModel.isEditMode)
                .show(supportFragmentManager, "service_schedule_created_dialog")
        } else {
            ToastUtils.showErrorToast(resource?.error?.message)

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun serviceScheduleEvent(
        event: ServiceScheduleEvent
    ) {
        // Both branches refresh the schedule list and the maintenance-fragment reminder list. An
        // update also refreshes the schedule-details reminder list, and then the activity closes.
        when (event.message) {
            "SCHEDULE_UPDATED_SUCCESS" -> {
                EventBus.getDefault()
                    .post(ScheduleDetailEvent("update_schedule_list"))
                EventBus.getDefault()
                    .post(
                        MaintenanceReminderEvent(
                            "update_reminder_list",
                            null,
                            MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
                        )
                    )
                EventBus.getDefault()
                    .post(
                        MaintenanceReminderEvent(
                            "update_reminder_list",
                            null,
                            MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS
                        )
                    )
                finish()
            }

            "SCHEDULE_CREATED_SUCCESS" -> {

                EventBus.getDefault()
                    .post(ScheduleDetailEvent("update_schedule_list"))
                EventBus.getDefault()
                    .post(
                        MaintenanceReminderEvent(
                            "update_reminder_list",
                            null,
                            MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
                        )
                    )
                finish()

            }

        }
    }




    /**
     * StepListener callbacks: onShown returns the stepper to its reset state, and onHidden moves
     * it forward one step.
     */
    override fun onShown() {
        resetStepper()
    }

    override fun onHidden() {
        binding.progressStepper.goToNextStep()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is inflated only when the permission is writable; a null permission counts as
        // not writable. Edit is always removed.
        if (PermissionsManager.maintainancePermission?.isWritable == true) {
            menuInflater.inflate(R.menu.menu_document_detail, menu)
            menu?.removeItem(R.id.edit)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        unregisterFromBus(this)
        super.onDestroy()
    }


    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The removals are repeated here because this runs before every display of the menu, and
        // delete is kept only in edit mode.
        menu?.removeItem(R.id.edit)

        // Delete is shown only when viewModel.isEditMode is true; onPrepareOptionsMenu removes it
        // otherwise.
        if (!viewModel.isEditMode) {
            menu?.removeItem(R.id.delete)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through the overridden onBackPressed so that the recipients step gets its
        // custom back handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else if (item.itemId == R.id.delete) {
            showDeleteDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun showDeleteDialog() {
        // The title is empty; only a positive click triggers deleteSchedule.
        ConfirmDialog(
            this,
            "",
            getString(R.string.delete_schedule_message),
            getString(R.string.delete),
            getString(R.string.cancel_text).toUpperLocale(),
            object : DialogActions {
                override fun onPositiveClick() {
                    deleteSchedule()
                }

                override fun onNegativeClick() {
                    // no-op
                }
            }
        )
    }

    private fun deleteSchedule() {
        // The loader is shown before the request, and onDeleteResult hides it.
        viewModel.showLoaderLiveData.value = true
        val result: LiveData<Resource<ServiceSchedule>>? = viewModel.deleteSchedule()
        // Uses the same single-observer guard as the save path; a null result leaves the loader
        // showing.
        if (result != null && !result.hasObservers()) {
            result.observe(this) { resource: Resource<ServiceSchedule>? ->
                onDeleteResult(resource)
            }
        }
    }

    /**
     * Whatever the outcome, it posts the list refresh, sets result code 100 for the caller and
     * finishes; an error in the resource also shows a toast.
     */
    private fun onDeleteResult(resource: Resource<ServiceSchedule>?) {

        viewModel.showLoaderLiveData.value = false

        EventBus.getDefault().post(ScheduleDetailEvent("update_schedule_list"))
        setResult(100)
        finish()
        resource!!.error?.let {
            viewModel.showLoaderLiveData.value = false
            ToastUtils.showErrorToast(it.message)
        }
    }

    override fun setNotificationsList(notifications: ArrayList<Notification>) {
        viewModel.setNotifications(notifications)
    }

    /**
     * Recipients are read back from the schedule, so this returns null when no schedule exists,
     * even after setNotificationsList.
     */
    override fun getNotifications(): ArrayList<Notification>? {
        return viewModel.schedule?.notifications
    }

    override fun getMessage(): String = getString(R.string.save_text)

    override fun getNote(): String = getString(R.string.reminder_3rd_screen_note)

    /**
     * On the recipients destination, back saves the selection, resets the stepper and navigates to
     * the set-schedule step instead of leaving; any other destination uses the default back
     * behaviour.
     */
    override fun onBackPressed() {
        val destinationId = navController.currentDestination?.id
        if (destinationId == R.id.reminderSelectRecipientsFragment) {
            var fragments =
                (supportFragmentManager.findFragmentById(R.id.nav_host_add_service_fragment) as NavHostFragment)
                    .childFragmentManager.fragments
            // On the recipients step, save the selection and go back to the schedule step
            if (fragments.last() is SelectRecipientsFragment) {
                (fragments.first() as SelectRecipientsFragment).apply {
                    // The save is deferred until the fragment is started, while navigation below
                    // happens right away.
                    lifecycleScope.launchWhenStarted {
                        saveData()
                    }
                }
                resetStepper()
                (fragments.first() as SelectRecipientsFragment).navigateToDestination(R.id.action_reminderSelectRecipientsFragment_to_addScheduleSetScheduleFragment)
            }

        } else {
            super.onBackPressed()
        }
    }

    private fun resetStepper() {
        binding.progressStepper.resetSteps()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vehicleUpdateEvent(
        events: VehicleManagerNotifier
    ) {
        // A non-VehicleDataModel object sets both truckId and vehicleLiveData to null; a schedule
        // that is null is left untouched, but the vehicle value is still published.
        when (events.message) {
            "notify_single_vehicle_updated_success" -> {
                val vehicle = events.`object` as? VehicleDataModel
                viewModel.schedule?.truckId = vehicle?.uniqueId?.toLongOrNull()
                viewModel.vehicleLiveData.value = vehicle
            }
        }
    }

    /**
     * NotificationHost answers fixed to off: no sound, not visible and not loading, while
     * setSoundEnabled and clearNotifications do nothing.
     */
    override fun getSoundFlag(): Boolean = false

    /**
     * Replaces the toolbar title set in onCreate.
     */
    fun showTitle(title: String) {
        setToolbarTitle(title)
    }

    override fun setSoundEnabled(enabled: Boolean) {}

    override fun getIsVisibile(): Boolean = false

    override fun clearNotifications() {}

    override fun getIsLoading(): Boolean = false

}
