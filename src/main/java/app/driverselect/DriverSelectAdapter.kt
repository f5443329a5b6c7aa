/*
 * Shows drivers as single-choice radio rows and keeps the chosen driver's id in selectedDriverId.
 * Binding checks a row's radio when its uniqueId matches that id. A click on either the row or its
 * radio button stores the clicked driver's id, posts it on the default EventBus as a
 * "driver_name_selected" MessageEvent, and redraws every row so only the new choice stays checked.
 */
package app.driverselect

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNameRadioButtonBinding
import app.message.MessageEvent
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BaseRecyclerListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.drivers.model.base.DriverModel
import org.greenrobot.eventbus.EventBus

class DriverSelectAdapter(
    private var selectedDriverId: Long,
    list: List<DriverModel>
) : BaseRecyclerListAdapter<DriverModel>(list) {
    override fun getLayoutResId(viewType: Int)= R.layout.item_name_radio_button

    override fun createSorter(): Pair<ItemSorter<DriverModel>?, Boolean>? {
       return null
    }

    override fun onBindViewHolder(holder: BaseViewHolder<DriverModel>, position: Int) {
        if (holder is DriverViewHolder){
            // Rows are recycled, so isChecked must be set on every bind, or a reused view would
            // keep the previous driver's check state.
            holder.binding.radioButton.isChecked = selectedDriverId == items[position].uniqueId.toLong()
        }
        super.onBindViewHolder(holder, position)
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<DriverModel> {
        val binding: ItemNameRadioButtonBinding =
            ItemNameRadioButtonBinding.inflate(LayoutInflater.from(view.context))
        return DriverViewHolder(binding)
    }

    inner class DriverViewHolder(val binding: ItemNameRadioButtonBinding) :
        BaseViewHolder<DriverModel>(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
            binding.radioButton.setOnClickListener(this)
        }
        override fun setData(driverModel: DriverModel) {
            binding.textView.text = driverModel.name
        }
        override fun setListeners() {}
        override fun onClick(v: View) {
            // bindingAdapterPosition is NO_POSITION while the row is being removed or the layout
            // is pending, so such clicks are ignored rather than indexing items with -1.
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            selectedDriverId = items[adapterPosition].uniqueId.toLong()
            EventBus.getDefault().post(MessageEvent("driver_name_selected",
                selectedDriverId
            ))
            // A full rebind is needed because the previously checked row also has to lose its
            // check, not only the clicked one.
            notifyDataSetChanged()
        }
    }

}
