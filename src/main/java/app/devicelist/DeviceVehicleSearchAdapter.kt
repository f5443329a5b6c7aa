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
     * Index into displayList of the checked row; -1 means nothing is checked yet.
     */
    var selectedPosition = -1

    /** The checked vehicle, found by its flag, so a search that shifts the rows does not change it. */
    val selectedItem: PortableDeviceVehicle?
        get() = getAllItems().firstOrNull { it.isSelected }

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
                // ones, so exactly one stays selected; the loop runs on the main thread together
                // with notifyDataSetChanged.
                CoroutineScope(Dispatchers.Main.immediate).launch {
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
                // The previous row must be unchecked and redrawn with the new one, otherwise both
                // radio buttons stay checked on screen; the position is read before the redraw
                // clears it.
                getAllItems().forEach { deviceVehicle ->
                    deviceVehicle.isSelected = false
                }

                portableDeviceVehicle.isSelected = true
                selectedPosition = viewHolder.bindingAdapterPosition
                notifyDataSetChanged()
            }


        }

        override fun setListeners() {

        }
    }
}
