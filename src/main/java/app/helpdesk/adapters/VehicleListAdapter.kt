/*
 * Single-choice vehicle list built on BaseListAdapter, with items matched by uniqueId through
 * VehicleDiffCallback. The checked row is stored in selectedPosition. Callers can read it, set it
 * directly or set it from a vehicle model. Search results from the base class reach
 * onSearchEmptyResultCallback only as an empty or non-empty flag.
 */
package app.helpdesk.adapters

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemSelectCategoryBinding
import app.scroll.FlagListener
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BaseListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

/**
 * vehicleList goes to the base class and is also kept here for the lookups in setSelectedVehicle.
 */
class VehicleListAdapter(
    private val vehicleList: List<VehicleDataModel>,
    private val onSearchEmptyResultCallback: FlagListener,
    val onItemClickListener: (VehicleDataModel?) -> Unit,
) : BaseListAdapter<VehicleDataModel>(vehicleList) {

    private var selectedPosition = -1

    override fun onSearchResult(resultIsEmpty: Boolean, searchQuery: String) {
        // Only the emptiness flag is passed on; searchQuery is not used.
        onSearchEmptyResultCallback.onChanged(resultIsEmpty)
    }

    override fun createDiffCallback(): DiffUtil.ItemCallback<VehicleDataModel> = VehicleDiffCallback()

    override fun createViewHolder(
        view: View?,
        viewType: Int,
    ): BaseViewHolder<VehicleDataModel> {
        // A holder made here has no binding, so the null-safe calls in its setData do nothing. A
        // null view throws at the !!.
        return VehicleViewHolder(view!!)
    }

    class VehicleDiffCallback : DiffUtil.ItemCallback<VehicleDataModel>() {
        override fun areItemsTheSame(
            oldItem: VehicleDataModel,
            newItem: VehicleDataModel,
        ): Boolean {
            // Identity is uniqueId, so a vehicle whose other fields change counts as the same item
            // with new contents.
            return oldItem.uniqueId == newItem.uniqueId
        }

        override fun areContentsTheSame(
            oldItem: VehicleDataModel,
            newItem: VehicleDataModel,
        ): Boolean {
            // Content equality relies on VehicleDataModel's equals.
            return oldItem == newItem
        }
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setSelectedVehicle(vehicle: VehicleDataModel?) {
        // Searches the constructor's vehicleList. A vehicle that is absent, or null, gives -1, so
        // no row is checked.
        selectedPosition = vehicleList.indexOf(vehicle)
    }

    override fun createDefaultSorter(): Pair<ItemSorter<VehicleDataModel>, Boolean>? {
        return null
    }

    override fun setUpdating(updating: Boolean) {
        // Do Nothing
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VehicleDataModel> {
        val binding = ItemSelectCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This holder carries the binding, so its rows get text, click handling and check state.
        return VehicleViewHolder(binding.root,binding)
    }

    override fun getItemLayout(viewType: Int): Int = R.layout.item_select_category

    inner class VehicleViewHolder(private val view: View, val binding : ItemSelectCategoryBinding?=null) : BaseViewHolder<VehicleDataModel>(view) {
        override fun setListeners() {
            //no-op
        }

        override fun setData(data: VehicleDataModel) {
            binding?.radioButtonTextTv?.text = data?.vehicleNumber

            binding?.clickView?.setOnClickListener {
                val previousSelectedPosition = selectedPosition
                // Both the previous and the new rows are redrawn. The vehicle is reported only
                // after the selection has moved.
                selectedPosition = absoluteAdapterPosition
                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(absoluteAdapterPosition)
                onItemClickListener.invoke(data)
            }
            // Check state compares against the current bind position, so a rebind after the
            // selection moves shows the right radio.
            setChecked(selectedPosition == bindingAdapterPosition)
        }
        fun setChecked(isChecked: Boolean) {
            binding?.radioButton?.isChecked = isChecked
        }
    }

}
