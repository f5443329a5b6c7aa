/*
 * Shows a list of vehicle icons as a single-choice picker. Each model's isSelected flag drives its
 * row background. The adapter's selectedPosition records which row to clear on the next click.
 */
package syletia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.VehicleIconDeviceBinding
import extensions.loadImage
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.syleTia.model.VehicleIconDeviceModel
import viewmodel.ListenerHolder

class VehicleIconAdapter(iconList: List<VehicleIconDeviceModel>) :
    BaseRecyclerAdapter<VehicleIconAdapter.VehicleIconViewHolder, VehicleIconDeviceModel>() {

    /**
     * Starts at 0 regardless of the models' isSelected flags, so the first click clears item 0's
     * flag.
     */
    private var selectedPosition = 0

    /**
     * Indexes the list directly, so it needs a non-empty list.
     */
    fun getSelectedItem() = mConfigList[selectedPosition]

    init {
        this.mConfigList = iconList
    }

    override fun onBindViewHolder(holder: VehicleIconViewHolder, position: Int) {
        holder.setData(mConfigList[position])
    }

    override fun getItemCount() = this.mConfigList.size

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): VehicleIconViewHolder {
        val binding = VehicleIconDeviceBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return VehicleIconViewHolder(binding)
    }

    inner class VehicleIconViewHolder(private val binding: VehicleIconDeviceBinding) : BaseViewHolder<VehicleIconDeviceModel>(binding.root) {
        override fun setData(t: VehicleIconDeviceModel) {
            // Custom icons use serviceUrl as a full address and load nothing when it is null.
            // Other icons are resolved against the shared baseUrl.
            if(t?.isCustom == true) {
                t.serviceUrl?.let {
                    binding.iconIv.loadImage(it)
                }
            } else {
                val iconUrl = ListenerHolder.getInstance().baseUrl + t?.serviceUrl
                binding.iconIv.loadImage(iconUrl)
            }

            binding.root.background = ContextCompat.getDrawable(binding.root.context
                , if(t?.isSelected == true) R.drawable.bg_primary_06_border_primary_01_rounded_08dp
                else R.drawable.bg_white_border_grey_05_rounded_08dp)

            // Moves the flag from the old row to the tapped row and rebinds both rows so their
            // backgrounds update. selectedPosition is updated last because the old value is still
            // needed to clear and refresh the previous row.
            binding.root.setOnClickListener {
                mConfigList[selectedPosition]?.isSelected = false
                mConfigList[bindingAdapterPosition]?.isSelected = true
                notifyItemChanged(selectedPosition)
                notifyItemChanged(bindingAdapterPosition)
                selectedPosition = bindingAdapterPosition
            }
        }

        override fun setListeners() {

        }
    }
}
