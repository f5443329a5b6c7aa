/*
 * Shows the vehicle list with three row kinds, picked per item from its GPS and expiry flags. The
 * base adapter gets a type from getItemViewType, inflates the layout from getItemLayout, and
 * builds the matching holder in createViewHolder, so these three must stay aligned. Each holder
 * gets a callback that reads differ.currentList by position. Before binding, onBindViewHolder
 * overwrites the item's status fields from VehicleFragmentDataManager's init map. Search, empty
 * state and loading changes are forwarded to the optional listeners.
 */
package app.vehiclelist

import android.util.Pair
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NoGpsVehicleCardBinding
import app.binding.RequestCardBinding
import app.binding.VehicleStatusBinding
import app.scroll.FlagListener
import app.scroll.ValueListener
import app.vehicle.VehicleDataHost
import app.viewholder.BaseViewHolder
import callbacks.ResponseCallback
import com.ixlevio.R
import com.ixlevio.common.base.BaseListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.common.base.ListItem
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import viewmodel.LoaderListener

class VehicleListAdapter(
    vehicleList: List<VehicleDataModel>,
    private val fragmentManager: FragmentManager,
    private val layoutManager: LinearLayoutManager,
    private val showLoaderListener: LoaderListener,
    private val searchListener: FlagListener?,
    private val refreshListener: ValueListener?,
    private val vehicleClickListener: ((Long) -> Unit)?
) : BaseListAdapter<VehicleDataModel>(vehicleList) {

    override fun getDefaultFilters(): MutableList<ListItem<VehicleDataModel>> {
        return super.getDefaultFilters()
    }

    override fun createViewHolder(
        view: View?,
        viewType: Int,
    ): BaseViewHolder<VehicleDataModel> {
        // The view must be non-null, or the !! throws. VEHICLE_ACTIVE and any unknown type fall to
        // the else branch.
        return if (viewType == VehicleType.VEHICLE_NO_DEVICE.value) {
            NoDeviceVehicleViewHolder(
                NoGpsVehicleCardBinding.bind(view!!),
                ResponseCallback { position -> getVehicleAt(position) }
            )
        } else if (viewType == VehicleType.VEHICLE_EXPIRED.value) {
            ExpiredVehicleViewHolder(
                RequestCardBinding.bind(view!!),
                fragmentManager,
                ResponseCallback { position -> getVehicleAt(position) }
            )
        } else {
            VehicleViewHolder(
                VehicleStatusBinding.bind(view!!),
                fragmentManager,
                vehicleClickListener,
                ResponseCallback { position -> getVehicleAt(position) }
            )
        }
    }


    override fun onSearchResult(isSearching: Boolean, searchQuery: String) {
        searchListener?.onChanged(isSearching)

    }

    /**
     * Must map each type to the same kind of layout that createViewHolder binds, since each
     * binding's bind call expects its own layout.
     */
    override fun getItemLayout(viewType: Int): Int {
        return when (viewType) {
            VehicleType.VEHICLE_NO_DEVICE.value -> {
                R.layout.item_vehicle_list_no_device
            }
            VehicleType.VEHICLE_EXPIRED.value -> {
                R.layout.item_vehicle_list_expired
            }
            else -> {
                R.layout.item_vehicle_list_active
            }
        }
    }

    /**
     * No-GPS is checked first, so a vehicle with isGpsInstalled false and isExpired true is shown
     * as VEHICLE_NO_DEVICE (3). Null flags do not match either check, so a vehicle with both flags
     * null is VEHICLE_ACTIVE (1).
     */
    override fun getItemViewType(position: Int): Int {
        val item = getVehicleAt(position)
        return if (item.isGpsInstalled == false) {
            VehicleType.VEHICLE_NO_DEVICE.value
        } else if (item.isExpired == true) {
            VehicleType.VEHICLE_EXPIRED.value
        } else {
            VehicleType.VEHICLE_ACTIVE.value
        }
    }

    override fun onEmptyState(isRefreshing: Boolean) {
        refreshListener?.onChanged(isRefreshing)
    }

    override fun setUpdating(visible: Boolean) {
        showLoaderListener.setLoading(visible)

    }

    /**
     * Reads the differ's current list, so a position outside it throws IndexOutOfBoundsException.
     */
    fun getVehicleAt(position: Int): VehicleDataModel {
        return differ.currentList[position]
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VehicleDataModel>, position: Int) {
        // The lookup key is the list item's id, read before any overwrite.
        val initVehicleDataModel =
            VehicleFragmentDataManager.getInstance().getInitVehicleMap()?.get(getVehicleAt(position).id)

        // Rows whose id has no entry in the init map are bound with the list item as it is.
        initVehicleDataModel?.let {
            // Fields are written into the list's own model object, so later reads of this item,
            // including by the differ, see the merged values. A null vehicleMovementStatus skips
            // the movement status write.
            val vehicleDataModel = getVehicleAt(position)
            vehicleDataModel.id = it.vehicleId
            vehicleDataModel.vehicleMovementStatus?.movementStatus = it.motionsStatus
            vehicleDataModel.isExpired = it.isExpired
            vehicleDataModel.isExpiring = it.isExpiring
            vehicleDataModel.hasSubscription = it.hasSubscription
            vehicleDataModel.isGpsInstalled = it.hasGps
        }
        // Reads the item again after the merge, so the holder binds the updated fields.
        holder.setData(getVehicleAt(position))

    }

    override fun createDiffCallback(): DiffUtil.ItemCallback<VehicleDataModel> {
        return VehicleDiffCallback()
    }

    override fun createDefaultSorter(): Pair<ItemSorter<VehicleDataModel>, Boolean> {
        return Pair(VehicleDataHost(), true)
    }

    class VehicleDiffCallback : DiffUtil.ItemCallback<VehicleDataModel>() {

        override fun areItemsTheSame(
            oldItem: VehicleDataModel,
            newItem: VehicleDataModel,
        ): Boolean {
            // Rows are matched by uniqueId, not by id, which onBindViewHolder may overwrite.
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

}
