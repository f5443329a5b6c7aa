/*
 * Shows TruckMileage entries in a paged list with a load-more row. Asset rows show the vehicle
 * number that VehicleFragmentDataManager gives for the truck id, plus the mileage text with its
 * unit; the load-more row shows the adapter's current error.
 */
package app.ui.list

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.AssetDataListItemBinding
import app.performance.TruckMileage
import app.viewholder.LoadMoreViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.LoadMoreListAdapter
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class AssetListAdapter : LoadMoreListAdapter<TruckMileage?>() {

    // View type 0 is an asset row, 1 is the load-more row.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as AssetViewHolder).bind(getItem(position))
            }
            1 -> {
                (holder as LoadMoreViewHolder).showError(getError())
            }
        }
    }

    /**
     * Any view type other than 0 gets the progress layout, matching getViewHolder, which also
     * treats every non-zero type as load-more.
     */
    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == 0) {
            R.layout.item_asset_data_list
        } else {
            R.layout.item_transaction_progress
        }
    }

    override fun getViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // The binding is inflated here without a parent, and the passed view supplies only its
            // context.
            AssetViewHolder(AssetDataListItemBinding.inflate(LayoutInflater.from(view.context)))
        } else {
            LoadMoreViewHolder(view)
        }
    }

    inner class AssetViewHolder(private val itemViewBinding: AssetDataListItemBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun bind(item: TruckMileage?) {
            val vehicleFragmentDataManager = VehicleFragmentDataManager.getInstance()
            // A missing vehicle number leaves the number text empty, so a recycled holder does
            // not keep its previous text.
            val vehicleNumber =
                vehicleFragmentDataManager.getVehicleNumber2(item?.truckId)

            itemViewBinding.apply {
                vehicleNumberText.text = vehicleNumber
                // A null item or mileage leaves the text null.
                avgText.text = item?.mileageWithUnit?.valueUptoOneDecimalWithUnit
                avgText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
    }
}
