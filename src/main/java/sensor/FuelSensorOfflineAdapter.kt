/*
 * Lists offline fuel-sensor help entries, each giving string resource ids for title, description
 * and body plus a drawable id for its icon. Rows are bound by position from the base adapter's
 * mConfigList. This class sets no data itself and relies on the base for its list and count.
 */
package sensor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.OfflineFuelSensorItemBinding
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.sensor.model.FuelSensorOfflineBottomSheetData

class FuelSensorOfflineAdapter :
    BaseRecyclerAdapter<FuelSensorOfflineAdapter.OfflineViewHolder,
            FuelSensorOfflineBottomSheetData>() {

    override fun onBindViewHolder(holder: OfflineViewHolder, position: Int) {
        holder.setData(mConfigList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineViewHolder {
        val binding = OfflineFuelSensorItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OfflineViewHolder(binding)
    }

    inner class OfflineViewHolder(private val binding: OfflineFuelSensorItemBinding) :
        BaseViewHolder<FuelSensorOfflineBottomSheetData>(binding.root) {

        override fun setListeners() {
        }

        override fun setData(t: FuelSensorOfflineBottomSheetData) {
            val context = binding.root.context
            // Each field is resolved as a resource id through the row's context, so each must name
            // an existing resource.
            binding.titleText.text = context.getString(t.itemTitle)
            binding.descriptionText.text = context.getString(t.itemDescription)
            binding.bodyText.text = context.getString(t.itemBody)
            // The heading is the possible_solution text formatted into str_s_colon, so it is
            // identical on every row.
            binding.bodyTitleText.text = context.getString(
                R.string.str_s_colon,
                context.getString(R.string.possible_solution)
            )
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, t.itemIconId))
        }
    }
}
