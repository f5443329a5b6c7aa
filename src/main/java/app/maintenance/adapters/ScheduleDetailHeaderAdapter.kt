/*
 * Shows a single header row for one service schedule. The adapter always reports one item and
 * binds it only once `schedule` is set. Binding runs in a main-thread coroutine that waits for the
 * vehicle looked up by the schedule's truckId, then fills the text, the renew banner, the
 * condition layout and finally the task chips. The chips come from the adapter's `schedule`
 * property, not the bound item, and a second coroutine turns each task id into a title.
 */
package app.maintenance.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ServiceScheduleDetailHeaderBinding
import app.helpers.UserUtil
import app.landing2.FeatureManager
import app.maintenance.SolbeToController
import app.solbeTo.repository.MaintenanceReminderDataManager
import app.ui.tint.applyVisibility
import app.ui.tint.getAppString
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.solbeTo.ChipGroupController
import com.ixlevio.solbeTo.models.ServiceSchedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class ScheduleDetailHeaderAdapter(
    val renewSubscriptionListener: (Boolean) -> Unit,
    val editScheduleListener: (Boolean) -> Unit
) : BaseRecyclerAdapter<ScheduleDetailHeaderAdapter.ScheduleDetailHeaderViewHolder,ServiceSchedule>() {

    val conditionsBinder = SolbeToController()

    /**
     * Must be set before the list is bound; while it is null, onBindViewHolder leaves the row's
     * views as they were.
     */
    var schedule:ServiceSchedule? = null

    override fun onBindViewHolder(holder: ScheduleDetailHeaderViewHolder, position: Int) {
        schedule?.let {
            holder.setData(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleDetailHeaderViewHolder {
        return ScheduleDetailHeaderViewHolder(
            ServiceScheduleDetailHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

    override fun getItemCount(): Int {
        return 1
    }

    inner class ScheduleDetailHeaderViewHolder(val binding: ServiceScheduleDetailHeaderBinding) : BaseViewHolder<ServiceSchedule>(
        binding.root
    )  {
        override fun setData(item: ServiceSchedule) {
            CoroutineScope(Dispatchers.Main).launch {
                var vehicle = VehicleFragmentDataManager.getInstance().getVehicleById(item.truckId.toString()).await()
                binding.apply {
                    vehicleNumberTv.text = vehicle?.vehicleNumber
                    // A recurring value of null counts as not recurring, so it shows the
                    // custom-time label.
                    scheduleTypeTv.text = this@launch.getAppString(if (item.recurring==true)R.string.recurring else R.string.custom_time)
                    // The banner is shown only when the vehicle was found, has GPS installed and
                    // is expired; a null vehicle hides it.
                    renewLayout.renewLayout.applyVisibility(vehicle?.isGpsInstalled==true && vehicle?.isExpired==true)
                    // The renew button calls renewSubscriptionListener.
                    renewLayout.renewButton.setOnClickListener { renewSubscriptionListener.invoke(true) }
                }
                conditionsBinder.setScheduleConditionLayout(binding.layoutConditions, item)
                bindViews()
                // The controller is bound first and then passed to addChipsInLayout, which sets
                // its chip names after the title lookups finish.
                ChipGroupController(binding.tasksChipGroupLayout).apply {
                    bind()
                }.also {
                    addChipsInLayout(it)
                }
            }
        }

        override fun setListeners() {
        }

        private fun bindViews() {
            val context = binding.root.context
            // For example, a user who can manage subscriptions while billing is disabled sees the
            // request text; with billing enabled, or without manage rights, the user sees the
            // renew text.
            binding.renewLayout.renewSubscriptionTv.text =
                context.getString(
                    if (UserUtil.canManageSubscriptions() && !UserUtil.isBillingEnabled())
                        R.string.request_subscription else R.string.renew_subscription_text
                )
            // Shown when the general_vehicle_renewal feature is on or the user can manage
            // subscriptions, apart from the banner visibility set in setData.
            binding.renewLayout.renewSubscriptionTv.applyVisibility(
                FeatureManager.getInstance().isFeatureEnabled("general_vehicle_renewal") || UserUtil.canManageSubscriptions())

            binding.renewLayout.renewSubscriptionTv.setOnClickListener { renewSubscriptionListener.invoke(true) }
        }

    }

    fun addChipsInLayout(chipGroupController: ChipGroupController) {
        CoroutineScope(Dispatchers.Main).launch {
            val chips = arrayListOf<String>()
            // A null taskIds list yields no chips, and ids whose title lookup returns null are
            // skipped, so there can be fewer chips than task ids.
            schedule?.taskIds.let {
                it?.forEach { taskId ->
                    MaintenanceReminderDataManager.getInstance().getServiceTaskTitle(taskId)?.let { chipTitle -> chips.add(chipTitle) }
                }
            }
            chipGroupController.setChipNames(chips)
        }
    }
}
