/*
 * Shows a paginated list of service schedules, each row holding a title, a vehicle number from an
 * asynchronous lookup, a recurring or custom-time label and the schedule's conditions. Row taps
 * report the schedule at the row's current adapter position. The title is set at once, and the
 * rest waits for the lookup.
 */
package app.maintenance.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ServiceScheduleItemBinding
import app.maintenance.SolbeToController
import app.ui.tint.getAppString
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.solbeTo.models.ServiceSchedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class ServiceScheduleListAdapter(
    private var scheduleClickListener: (ServiceSchedule) -> Unit
) :
    BasePaginatedListAdapter<ServiceSchedule>() {
    val conditionsHelper = SolbeToController()
    inner class ServiceScheduleListViewHolder(val binding: ServiceScheduleItemBinding) :
        BaseViewHolder<ServiceSchedule>(binding.root) {

        // Registered once per holder and resolved at tap time, so it stays correct after the row
        // is recycled.
        init {
            binding.root.setOnClickListener {
                val serviceSchedule = getItem(bindingAdapterPosition)
                scheduleClickListener.invoke(serviceSchedule)
            }
        }

        private var bindJob: Job? = null

        override fun setData(t: ServiceSchedule) {
            // Cancelling the previous lookup keeps a late result from overwriting a row already
            // rebound to another schedule.
            bindJob?.cancel()
            bindJob = CoroutineScope(Dispatchers.Main).launch {
                binding.scheduleTitleTv.text = t.title
                val model = VehicleFragmentDataManager.getInstance()
                    .getVehicleById(t.truckId.toString())
                    .await()
                binding.vehicleNameTv.text = model?.vehicleNumber
                // A null or false recurring flag shows the custom time label.
                binding.scheduleTypeTv.text =
                    getAppString(if (t.recurring == true) R.string.recurring else R.string.custom_time)
                conditionsHelper.setScheduleConditionLayout(
                    binding.layoutConditions,
                    t
                )
            }

        }

        override fun setListeners() {}
    }


    override fun createViewHolder(viewType: Int, itemView: View, parent: ViewGroup): BaseViewHolder<ServiceSchedule> {
        val binding = ServiceScheduleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceScheduleListViewHolder(binding)
    }

    /**
     * The cast holds because createViewHolder only ever returns this holder type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ServiceSchedule>, position: Int) {
        (holder as ServiceScheduleListViewHolder).setData(getItem(position))
    }

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_service_schedule_list
}
