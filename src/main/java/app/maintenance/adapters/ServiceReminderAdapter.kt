/*
 * Binds a paginated list of service reminders, one row per reminder. Every row draws its condition
 * layout through one SolbeToController shared by the whole adapter, and each row reports taps to
 * the lambda passed to the constructor.
 */
package app.maintenance.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ServiceReminderItemBinding
import app.maintenance.SolbeToController
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.solbeTo.models.ServiceReminder

class ServiceReminderAdapter(
    private var reminderClickListener: (reminder: ServiceReminder) -> Unit
): BasePaginatedListAdapter<ServiceReminder>(){

    private val conditionsBinder = SolbeToController()

    override fun createViewHolder(
        viewType: Int,
        itemView: View,
        parent: ViewGroup
    ): BaseViewHolder<ServiceReminder> {
        // viewType and itemView are ignored, so every row uses the same binding.
        return ServiceReminderViewHolder(ServiceReminderItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ServiceReminder>, position: Int) {
        holder.setData(getItem(position))
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_service_reminder;
    }

    inner class ServiceReminderViewHolder(private val binding : ServiceReminderItemBinding) :BaseViewHolder<ServiceReminder>(binding.root){
        override fun setData(item: ServiceReminder) {
            with(binding){
                // Title, vehicle name and option menu are hidden on every bind, so these rows
                // never show them.
                reminderTitleTv.hide()
                vehicleNameTv.hide()
                optionMenuButton.hide()
                // The service_tasks label is put into the str_colon format string.
                serviceTaskText.text = String.format(this@ServiceReminderViewHolder.getAppString(R.string.str_colon),this@ServiceReminderViewHolder.getAppString(R.string.service_tasks))
                // A null serviceTaskIds list shows a count of 0.
                serviceTaskCountText.text = (item.serviceTaskIds?.size ?: 0).toString()
                conditionsBinder.bindReminder(binding.layoutConditions,item)
                // The listener is replaced on each bind, so a recycled row reports the reminder it
                // shows now.
                root.setOnClickListener { reminderClickListener(item) }
            }
        }

        override fun setListeners() {
        }

    }
}
