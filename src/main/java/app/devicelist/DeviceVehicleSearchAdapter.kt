package app.devicelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemDeviceVehicleListBinding
import app.device.PortableDeviceVehicle
import app.viewholder.BaseViewHolder
import com.ixlevio.common.base.BaseMultiSelectListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceVehicleSearchAdapter(
    portableDeviceVehicleList: List<PortableDeviceVehicle>,

    private val addNewVehicleListener: (clearList:Boolean,searchQuery: String) -> Unit,
    private val buttonEnableListener: (isEnabled:Boolean) -> Unit
) : BaseMultiSelectListAdapter<PortableDeviceVehicle>(portableDeviceVehicleList, false) {

    /**
     * Index into displayList of the checked row; -1 means nothing is checked yet, and selectedItem
     * then throws, so read it only after a click.
     */
    var selectedPosition = -1

    val selectedItem: PortableDeviceVehicle
        get() = displayList[selectedPosition]

    override fun getHeaderItem(): PortableDeviceVehicle? {

        return null
    }

    override fun onSearchResult(
        foundAnyMatches: Boolean,

        searchQuery: String
    ) {
        addNewVehicleListener(
            foundAnyMatches,

            searchQuery
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<PortableDeviceVehicle> {
        val itemView =
            ItemDeviceVehicleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceVehicleSearchViewHolder(itemView.root, itemView)
    }

    inner class DeviceVehicleSearchViewHolder(
        itemView: View, private val binding: ItemDeviceVehicleListBinding?
    ) :
        BaseViewHolder<PortableDeviceVehicle>(itemView) {
        override fun setData(portableDeviceVehicle: PortableDeviceVehicle) {
            binding?.vehicleRadioButton?.text = portableDeviceVehicle.vehicleNumber
            // isSelected is compared to true so a null value renders as unchecked.
            binding?.vehicleRadioButton?.isChecked = portableDeviceVehicle.isSelected== true
            binding?.vehicleRadioButton?.setOnClickListener {
                onVehicleClicked(portableDeviceVehicle, this, it)
            }

        }

        private fun onVehicleClicked(
            portableDeviceVehicle: PortableDeviceVehicle,
            viewHolder: DeviceVehicleSearchViewHolder,
            view: View
        ) {

            // Any click enables the button, even re-clicking the row already selected.
            buttonEnableListener.invoke(true)

            if (getMultiSelectEnabled()) {
                // In multi-select mode every item in allItems is cleared, not only the visible
                // ones, so exactly one stays selected; the loop runs off the main thread and only
                // notifyDataSetChanged is posted back to Main.
                CoroutineScope(Dispatchers.Default).launch {
                    getAllItems().forEach { deviceVehicle ->
                        deviceVehicle.isSelected = false
                    }
                    portableDeviceVehicle.isSelected = true

                    // bindingAdapterPosition is read inside the coroutine, so it reflects the
                    // holder's position when the coroutine runs rather than at click time.
                    selectedPosition = viewHolder.bindingAdapterPosition
                    withContext(Dispatchers.Main) {
                        notifyDataSetChanged()
                    }
                }
            } else {
                // The previous row must be unchecked and redrawn before the new one is marked,
                // otherwise both radio buttons stay checked on screen.
                if (selectedPosition != -1) {
                    displayList[selectedPosition].isSelected = false
                    notifyItemChanged(selectedPosition)
                }

                portableDeviceVehicle.isSelected = true
                selectedPosition = viewHolder.bindingAdapterPosition
                notifyItemChanged(viewHolder.bindingAdapterPosition)
            }


        }

        override fun setListeners() {

        }
    }
}
