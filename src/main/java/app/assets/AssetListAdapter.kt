/*
 * Lists the truck mileage entries of a PerformanceAssetModel in a RecyclerView, one row per entry
 * showing the vehicle number and average mileage. The entry list is taken from the model at
 * construction and swapped by updateAssets. Each bound row looks up its vehicle number by truck id
 * through the VehicleFragmentDataManager singleton.
 */
package app.assets

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AssetDataListItemBinding
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import app.performance.PerformanceAssetModel
import app.performance.TruckMileage
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class AssetListAdapter(performanceAssetModel: PerformanceAssetModel) :
    BaseRecyclerAdapter<AssetListAdapter.AssetViewHolder, TruckMileage>() {

    init {
        mConfigList = performanceAssetModel.data
    }

    override fun getItemCount(): Int = mConfigList.size

    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        // A null entry is not bound, so its holder keeps whatever text it showed before.
        mConfigList[position]?.run { holder.bind(this) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        val binding = AssetDataListItemBinding.inflate(LayoutInflater.from(parent.context))
        return AssetViewHolder(binding)
    }

    fun updateAssets(performanceAssetModel: PerformanceAssetModel) {
        mConfigList = performanceAssetModel.data
        // The whole list is replaced with no per-item positions, so every visible row is rebound.
        notifyDataSetChanged()
    }

    class AssetViewHolder(itemBinding: AssetDataListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private var binding: AssetDataListItemBinding = itemBinding

        fun bind(assetData: TruckMileage) {
            binding.vehicleNumberText.text =
                VehicleFragmentDataManager.getInstance().getVehicleNumber(assetData.truckId)
            binding.avgText.text = assetData.mileageWithUnit?.valueUptoOneDecimalWithUnit
            binding.avgText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
    }
}
