/*
 * Shows vehicles as a single-choice radio list, with selectedId holding the unique id of the
 * checked vehicle. onBindViewHolder checks a row's radio button when that item's id equals
 * selectedId, then lets the base class bind the rest of the row. A tap on either the row or its
 * radio button updates selectedId, posts a VehicleEvent carrying that id on the default EventBus,
 * and redraws every row so that only the new choice stays checked.
 */
package velderex

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNameRadioButtonBinding
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BaseRecyclerListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import events2.VehicleEvent
import org.greenrobot.eventbus.EventBus

class VehicleSelectAdapter(
    private var selectedId: Long,
    list: List<VehicleDataModel>
) : BaseRecyclerListAdapter<VehicleDataModel>(list) {

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<VehicleDataModel> {
        val binding = ItemNameRadioButtonBinding.inflate(LayoutInflater.from(view.context))
        return VehicleViewHolder(binding)
    }

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_name_radio_button

    override fun onBindViewHolder(holder: BaseViewHolder<VehicleDataModel>, position: Int) {
        if (holder is VehicleViewHolder) {
            // The item's unique id is converted to Long before the comparison, because selectedId
            // is a Long.
            holder.binding.radioButton.isChecked = selectedId == items[position].getUniqueId().toLong()
        }
        super.onBindViewHolder(holder, position)
    }

    override fun createSorter(): Pair<ItemSorter<VehicleDataModel>?, Boolean>? = null

    inner class VehicleViewHolder(val binding: ItemNameRadioButtonBinding) : BaseViewHolder<VehicleDataModel>(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
            binding.radioButton.setOnClickListener(this)
        }

        override fun setListeners() {}

        override fun setData(vehicle: VehicleDataModel) {
            binding.textView.text = vehicle.vehicleNumber
        }

        override fun onClick(v: View) {
            // Ignores taps that arrive while the row has no adapter position, for example while it
            // is being removed.
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                selectedId = items[it].getUniqueId().toLong()
                EventBus.getDefault().post(VehicleEvent("vehicle_name_selected", selectedId))
                // Every row is redrawn because the position of the previously checked row is not
                // tracked.
                notifyDataSetChanged()
            }
        }

    }
}
