/*
 * Shows a paginated list of service reminders, filling each row only after an asynchronous vehicle
 * lookup returns. One lazily built popup menu serves every row. Its items are rebuilt each time a
 * row's option button is tapped: completed reminders get view details, edit and delete, and other
 * reminders get view details, mark complete and view schedule. Write actions are disabled unless
 * the maintenance permission is writable. Menu clicks go to the listener passed in, while row taps
 * and menu openings report the reminder through the two lambdas.
 */
package app.maintenance.adapters

import accesscontrol.PermissionsManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ServiceReminderItemBinding
import app.helpers.DimensionUtils
import app.maintenance.SolbeToController
import app.ui.menu.CustomMenuAdapter
import app.ui.menu.CustomMenuItem
import app.ui.menu.addDisabledItem
import app.ui.tint.capitalizeFirst
import app.ui.tint.getAppString
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.ixlevio.solbeTo.models.ReminderStatus
import com.ixlevio.solbeTo.models.ServiceReminder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class ServiceReminderListAdapter(
    private val onIconMenuItemClickListener: OnMenuItemClickListener<CustomMenuItem>,
    private var reminderMenuOpenedListener: (ServiceReminder) -> Unit,
    private var reminderClickListener: (ServiceReminder) -> Unit,

    ) :
    BasePaginatedListAdapter<ServiceReminder>() {
    /**
     * One controller instance shared by every row, used to fill each row's conditions layout.
     */
    private val conditionsHelper = SolbeToController()

    /**
     * Created on first use and re-added on every menu rebuild, so the same instance is reused
     * across openings.
     */
    private val viewDetailsItem by lazy {
        CustomMenuItem(
            null,
            getAppString(R.string.view_details),
            "SERVICE_REMINDER_VIEW_DETAILS"
        )
    }

    private val editItem by lazy {
        CustomMenuItem(
            null,
            getAppString(R.string.edit_text).capitalizeFirst(),
            "SERVICE_REMINDER_EDIT"
        )
    }


    private val deleteItem by lazy {
        CustomMenuItem(
            null,
            getAppString(R.string.delete).capitalizeFirst(),
            "SERVICE_REMINDER_DELETE"
        )
    }

    private val scheduleItem by lazy {
        CustomMenuItem(
            null,
            getAppString(R.string.view_schedule),
            "SERVICE_REMINDER_VIEW_SCHEDULE"
        )
    }

    private val markCompleteItem by lazy {
        CustomMenuItem(
            null,
            getAppString(R.string.mark_as_complete),
            "SERVICE_REMINDER_MARK_AS_COMPLETE"
        )
    }

    /**
     * A single popup for all rows, built with the application context. Its width is half the
     * screen width, so a 1080 px wide screen gives 540.
     */
    private val powerMenu: CustomPowerMenu<CustomMenuItem, CustomMenuAdapter> by lazy {
        CustomPowerMenu.Builder(
            LocoApplication.instance,
            CustomMenuAdapter()
        )
            .setWidth(DimensionUtils.getScreenWidth(LocoApplication.instance).toInt() / 2)
            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
            .setOnMenuItemClickListener(onIconMenuItemClickListener)
            .build()
    }

    /**
     * Clearing first stops items piling up from earlier openings. The result is view details, edit
     * and delete.
     */
    private fun addEditAndDeleteItems() {
        powerMenu.clearItems()
        powerMenu.addItem(viewDetailsItem)
        // A null permission fails the `== true` check, so it counts as read-only and the two items
        // are added disabled.
        if (PermissionsManager.maintainancePermission?.isWritable == true) {
            powerMenu.addItem(editItem)
            powerMenu.addItem(deleteItem)
        } else {
            powerMenu.addDisabledItem(editItem)
            powerMenu.addDisabledItem(deleteItem)
        }
    }

    /**
     * The order is view details, mark complete, view schedule. Only mark complete depends on
     * permission; the schedule item is always enabled.
     */
    private fun addCompleteAndScheduleItems() {
        powerMenu.clearItems()
        powerMenu.addItem(viewDetailsItem)
        if (PermissionsManager.maintainancePermission?.isWritable == true) {
            powerMenu.addItem(markCompleteItem)
        } else {
            powerMenu.addDisabledItem(markCompleteItem)
        }
        powerMenu.addItem(scheduleItem)
    }

    inner class ReminderViewHolder(val binding: ServiceReminderItemBinding) :
        BaseViewHolder<ServiceReminder>(binding.root) {

        /**
         * Handle to this row's pending lookup, kept so the next bind can cancel it.
         */
        private var bindJob: Job? = null

        /**
         * The reminder is read at tap time from the row's current adapter position, not from the
         * item captured at bind time.
         */
        private fun bindClickListener() {
            binding.optionMenuButton.setOnClickListener { view ->
                val serviceReminder = getItem(bindingAdapterPosition)
                // The listener is told before the menu is rebuilt and shown.
                reminderMenuOpenedListener(serviceReminder)
                // Completed reminders offer edit/delete, open ones offer completion and schedule
                if (serviceReminder.status != ReminderStatus.COMPLETED.value) {
                    addCompleteAndScheduleItems()
                } else {
                    addEditAndDeleteItems()
                }
                // The item set can change between openings, so the list is re-measured before
                // showing.
                powerMenu.menuListView.requestLayout()
                powerMenu.showAsDropDown(view)
            }
        }

        override fun setData(t: ServiceReminder) {
            // The vehicle lookup is awaited before any field is set, so a recycled row keeps its
            // old text until the lookup returns. Each bind cancels the row's previous lookup, so a
            // late result cannot land on a row rebound to another item.
            bindJob?.cancel()
            // Runs on the main dispatcher, so the view updates after the await happen on the UI
            // thread.
            bindJob = CoroutineScope(Dispatchers.Main).launch {
                val model = VehicleFragmentDataManager.getInstance()
                    .getVehicleById(t.truckId.toString())
                    .await()
                binding.reminderTitleTv.text = t.title
                binding.vehicleNameTv.text = model?.vehicleNumber
                binding.serviceTaskText.text = String.format(
                    getAppString(R.string.str_colon),
                    getAppString(R.string.service_tasks)
                )
                // A null task list shows as 0.
                binding.serviceTaskCountText.text = (t.serviceTaskIds?.size ?: 0).toString()
                conditionsHelper.bindReminder(binding.layoutConditions, t)
                // Listeners are attached only after the lookup returns. The root click passes the
                // reminder captured by this bind.
                bindClickListener()
                binding.root.setOnClickListener {
                    reminderClickListener.invoke(t)
                }

            }
        }

        override fun setListeners() {}
    }

    /**
     * Closes the shared popup, whichever row opened it.
     */
    fun dismissMenu() {
        powerMenu.dismiss()
    }

    /**
     * The binding is inflated here against the parent without attaching, and the passed itemView
     * is not used.
     */
    override fun createViewHolder(viewType: Int, itemView: View, parent: ViewGroup): BaseViewHolder<ServiceReminder> {
        val binding = ServiceReminderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReminderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ServiceReminder>, position: Int) {
        holder.setData(getItem(position))
    }

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_service_reminder
}
