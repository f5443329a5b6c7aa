/*
 * Shows one service schedule and its reminders, chosen by the "schedule_id" argument, and lets the
 * user edit or delete it. onCreateView wires the popup menu, the view-model observers and the
 * EventBus subscription, and initViews2 starts the first load. The schedule fetch sets the toolbar
 * title, decides whether the options menu appears and attaches the view model's concat adapter to
 * the list. EventBus events either reload the whole schedule or hand a fetched reminder page to
 * the view model. Deleting posts refresh events for other list screens and then leaves this
 * screen.
 */
package com.ixlevio.solbeTo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import accesscontrol.PermissionsManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.base.PaginatedResponseModel
import com.skydoves.powermenu.CustomPowerMenu
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.ReminderStatus
import com.ixlevio.solbeTo.models.ScheduleDetailEvent
import com.ixlevio.solbeTo.models.ServiceReminder
import com.ixlevio.solbeTo.models.ServiceSchedule
import com.ixlevio.renewSubscription.fragments.OrderSummaryFragment
import app.binding.FragmentServiceScheduleDetailBinding
import app.di2.AppComponent
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.ui.tint.capitalizeFirst
import extensions.observeIfAbsent
import app.ui.tint.registerToBus
import extensions.setVisible
import app.ui.tint.toUpperLocale
import app.ui.tint.unregisterFromBus
import extensions.visible
import app.helpers.DimensionUtils
import app.helpers.ToastUtils
import app.helpers.UserUtil
import app.ui.menu.CustomMenuAdapter
import app.ui.menu.CustomMenuItem
import app.deeplink.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import renewal2.RenewalDialogFragment
import app.maintenance.reminder.ReminderListViewModel

/**
 * Reads "schedule_id" as an Int and "truck_id" as a Long from its arguments; a missing key reads
 * as zero.
 */
class ServiceScheduleDetailFragment() : BaseNavigationFragment() {

    lateinit var binding: FragmentServiceScheduleDetailBinding
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Lazy because getString needs an attached context; the same capitalized title is what
     * onItemSelectedListener matches against.
     */
    private val editOption: CustomMenuItem by lazy {
        CustomMenuItem(
            null,
            getString(R.string.edit_text).capitalizeFirst()
        )
    }
    private val deleteOption: CustomMenuItem by lazy {
        CustomMenuItem(
            null,
            getString(R.string.delete).capitalizeFirst()
        )
    }

    init {
        AppComponent.getInstance().getAppComponent().injectServiceScheduleDetailFragment(this)
    }
    private val viewModel: ReminderListViewModel by viewModels()
    private var moreMenuItem: MenuItem? = null
    /**
     * Built on first access, which is the listener call in onCreateView; width is half the screen,
     * e.g. 1080 px gives 540.
     */
    private val powerMenu by lazy {
        CustomPowerMenu.Builder(requireContext(), CustomMenuAdapter())
            .addItem(editOption)
            .addItem(deleteOption)
            .setWidth(DimensionUtils.getScreenWidth(requireContext()).toInt() / 2)
            .setShowBackground(false)
            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
            .build()
    }

    /**
     * Matches by title rather than position, so the item order in powerMenu can change without
     * breaking the dispatch.
     */
    private val onItemSelectedListener =
        OnMenuItemClickListener<CustomMenuItem> { position: Int, item: CustomMenuItem ->
            powerMenu.dismiss()
            when (item.title) {
                getString(R.string.edit_text).capitalizeFirst() -> openEditSchedule()
                getString(R.string.delete).capitalizeFirst() -> confirmDeleteSchedule()
            }
        }

    init {
        AppComponent.getInstance().getAppComponent().injectServiceScheduleDetailFragment(this)
    }


    /**
     * Shows the loader, deletes by id, then posts refresh events for other screens before going
     * back.
     */
    private fun deleteSchedule() {
        viewModel.refreshLiveData.value = true
        val scheduleId = requireArguments().getInt("schedule_id", 0)
        viewModel.deleteScheduleById(scheduleId).observeIfAbsent(viewLifecycleOwner) {
            viewModel.refreshLiveData.value = false
            it?.data?.let { schedule ->
            }
            // The reminder event carries source MAINTENANCE_FRAGMENT, which
            // onMaintenanceReminderEvent here ignores because it only reloads for
            // SCHEDULE_DETAILS.
            EventBus.getDefault().post(
                ScheduleDetailEvent(
                    "update_schedule_list"
                )
            )
            EventBus.getDefault().post(
                MaintenanceReminderEvent(
                    "update_reminder_list",
                    null,
                    MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
                )
            )
            requireActivity().onBackPressed()
            it.error?.let { error ->
                ToastUtils.showMessage(error.message)
            }
        }
    }

    /**
     * Reopens the add-schedule screen in edit mode for the same schedule id.
     */
    private fun openEditSchedule() {
        val bundle = Bundle().apply {
            putString("category", getString(R.string.add_schedule))
            putString("entry_source", "SOURCE_SERVICE_SCHEDULE_EDIT_SCHEDULE")
            putInt("schedule_id", requireArguments().getInt("schedule_id", 0))
        }
        activityNavigator.openAddServiceSchedule(requireActivity(), bundle)
    }

    private fun setupScheduleList(schedule: ServiceSchedule) {
        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.serviceScheduleRv.layoutManager = layoutManager
        binding.serviceScheduleRv.visible()
        binding.serviceScheduleRv.adapter = viewModel.concatAdapter
        // loadSchedule runs again on each reload event, so old scroll listeners are removed first;
        // otherwise each reload would add another listener that triggers paging.
        binding.serviceScheduleRv.clearOnScrollListeners()
        binding.serviceScheduleRv.addOnScrollListener(viewModel.createScrollListener(layoutManager))
        viewModel.updateScheduleInAdapter(schedule)
    }

    private fun observeEditRequests() {
        viewModel.editRequestedLiveData.observeIfAbsent(viewLifecycleOwner) {
            openEditSchedule()
        }
    }

    /**
     * deleteSchedule and loadSchedule set refreshLiveData to true before their request and false
     * when it returns, which drives the loader overlay.
     */
    private fun observeLoading() {
        viewModel.refreshLiveData.observeIfAbsent(viewLifecycleOwner) { loading ->
            binding.scheduleLoader.llLoader.setVisible(loading)
        }
    }

    /**
     * Completed reminders open their service record, or do nothing when no record id is present;
     * any other status shows the reminder detail dialog.
     */
    private fun observeReminderSelection() {
        viewModel.selectedReminderLiveData.observe(viewLifecycleOwner) { reminder ->
            if (reminder.status == ReminderStatus.COMPLETED.value) {
                reminder.serviceRecord?.id?.let { recordId ->
                    openServiceRecord(
                        recordId.toInt(),
                        "ACTION_VIEW_DETAILS"
                    )
                }
            } else {
                DialogReminderDetail.newInstance(reminder, "source_schedule_detail")
                    .show(childFragmentManager, "SERVICE_REMINDER_DIALOG")
            }
        }
    }

    /**
     * Only a true value opens the renewal flow; false or null is ignored.
     */
    private fun observeRenewalRequired() {
        viewModel.saveSuccessLiveData.observeIfAbsent(viewLifecycleOwner) { isSuccessful ->
            if (isSuccessful == true) showRenewalDialog()
        }
    }

    private fun loadSchedule() {
        viewModel.refreshLiveData.value = true
        // The schedule's reminders are fetched from their first page, so a reload triggered by an
        // event starts from a fresh paging state instead of appending to the old list.
        viewModel.refresh()
        val scheduleId = requireArguments().getInt("schedule_id", 0)
        // The loader is hidden once the fetch returns, whether or not it carries data.
        viewModel.fetchScheduleById(scheduleId).observeIfAbsent(viewLifecycleOwner) {
            viewModel.refreshLiveData.value = false
            it?.data?.let { schedule ->
                setHostTitle(
                    String.format(
                        getString(R.string.schedule_toolbar_title),
                        schedule.title
                    )
                )
                // A null isActive counts as inactive, so the options menu stays hidden.
                setHasOptionsMenu(schedule.isActive == true)
                setupScheduleList(schedule)
            }
        }

    }

    /**
     * Opens the service record screen with the record id and the requested action in the bundle.
     */
    private fun openServiceRecord(recordId: Int, action: String) {
        val bundle = Bundle().apply {
            putString("category", requireContext().getString(R.string.service_record))
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
            putString("KEY_ACTION", action)
            putInt("KEY_SERVICE_RECORD", recordId)
        }
        activityNavigator.openServiceRecord(context, bundle)
    }

    /**
     * Logged-in users get the order summary with the vehicle id narrowed to Int; others get the
     * renewal dialog with the Long id.
     */
    private fun showRenewalDialog() {
        val vehicleId = requireArguments().getLong("truck_id")
        if (UserUtil.isLoggedIn()) {
            OrderSummaryFragment.newInstance(vehicleId.toInt())
                .show(childFragmentManager, "ORDER_SUMMARY_TAG")
        } else {
            val bundle = Bundle().apply {
                putLong("VEH_ID", vehicleId)
                putString("FRAGMENT", "RENEWAL_SINGLE_VEH")
            }
            RenewalDialogFragment.newInstance(bundle)
                .show(childFragmentManager, "RENEWAL_DIALOG")
        }

    }

    /**
     * Only the positive button runs deleteSchedule; the negative button does nothing.
     */
    private fun confirmDeleteSchedule() {
        ConfirmDialog(
            context = requireContext(),
            title = "",
            message = getString(R.string.delete_schedule_message),
            positiveText = getString(R.string.delete),
            negativeText = getString(R.string.cancel_text).toUpperLocale(),
            callback = object : DialogActions {
                override fun onPositiveClick() {
                    deleteSchedule()
                }

                override fun onNegativeClick() {
                }
            }
        )
    }

    /**
     * A null permission counts as not writable, so the three-dots item exists only with write
     * permission and an active schedule.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (PermissionsManager.maintainancePermission?.isWritable == true) {
            inflater.inflate(R.menu.landing_menu, menu)
            moreMenuItem = menu.findItem(R.id.action_three_dots)
        }
    }

    /**
     * observeLoading attaches after loadSchedule has set refreshLiveData to true; LiveData hands
     * its current value to a new observer, so the loader still appears.
     */
    override fun initViews2() {
        loadSchedule()
        observeLoading()
    }

    override fun getScreenName(): String {
        return "Service Schedule Detail Fragment"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentServiceScheduleDetailBinding.inflate(inflater, container, false)
        powerMenu.setOnMenuItemClickListener(onItemSelectedListener)
        // Called without a default, so a missing "schedule_id" gives a filter id of 0.
        viewModel.setFilterId(requireArguments().getInt("schedule_id"))
        observeRenewalRequired()
        observeReminderSelection()
        observeEditRequests()
        // Paired with unregisterFromBus in onDestroyView, so events are handled only while the
        // view exists.
        registerToBus(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the popup so it does not stay on screen after the view is gone.
        powerMenu.dismiss()
        unregisterFromBus(this)
    }

    /**
     * Sticky, so an update posted while this view was not registered is still delivered on
     * registration. Removing it after handling stops it from reloading again the next time the
     * view registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMaintenanceReminderEvent(event: MaintenanceReminderEvent) {
        if (event.message == "update_reminder_list") {
            if (event.source == MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS) {
                viewModel.bannerAdapter.clearItems()
                loadSchedule()
                EventBus.getDefault().removeStickyEvent(event)
            }
        }
    }

    /**
     * Expects the event object to be a PaginatedResponseModel of ServiceReminder and passes its
     * responseList to the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedMaintenanceReminderEvent(event: MaintenanceReminderEvent) {
        if (event.message == "reminder_list_received") {
            if (event.source == MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS) {
                val remindersObject = event.`object`
                viewModel.setData(
                    (remindersObject as PaginatedResponseModel<ServiceReminder>).responseList
                )
            }
        }
    }

    /**
     * Home is consumed without navigating; the three-dots item anchors the popup to its toolbar
     * view.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home ->
                true

            R.id.action_three_dots -> {
                powerMenu.showAsDropDown(requireActivity().findViewById(R.id.action_three_dots))
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
}
