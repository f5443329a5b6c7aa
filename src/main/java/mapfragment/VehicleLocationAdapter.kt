/*
 * Lists vehicles with their distance, number and time, and highlights one selected row with the
 * translucent primary color. The selection changes either by a tap or by setSelectedPosition. Both
 * repaint the old and the new row, but only a tap passes the index to vehicleSelectedCallback. The
 * first row starts out selected.
 */
package mapfragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import app.binding.AssetLocatorItemBinding
import app.helpers.formatHoursMinutes
import app.helpers.ColorHelper

class VehicleLocationAdapter(
    vehicleLocations: List<VehicleLocation>, val vehicleSelectedCallback: (index: Int) -> Unit
) : BaseRecyclerAdapter<VehicleLocationAdapter.VehicleViewHolder, VehicleLocation>() {

    /**
     * Starts at 0, so the first row is highlighted before any tap. With an empty list, no row
     * matches.
     */
    private var selectedPosition: Int = 0

    init {
        mConfigList = vehicleLocations
    }

    /**
     * The background is set on every bind, so a recycled view never keeps the highlight of an
     * earlier row.
     */
    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(mConfigList[position])
        holder.itemView.setBackgroundColor(
            if (selectedPosition == position) ColorHelper.getTranslucentPrimaryColor() else Color.TRANSPARENT
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val itemBinding: AssetLocatorItemBinding =
            AssetLocatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = mConfigList.size

    /**
     * The old and the new row are both refreshed, so only the new row stays highlighted.
     */
    fun setSelectedPosition(position: Int) {
        // Unlike a tap, this does not invoke vehicleSelectedCallback.
        notifyItemChanged(selectedPosition)
        this.selectedPosition = position
        notifyItemChanged(position)
    }

    inner class VehicleViewHolder(private val itemBinding: AssetLocatorItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemView.setOnClickListener { handleItemClick() }
        }

        private fun handleItemClick() {
            // A tap is ignored while the position is NO_POSITION, such as after removal. For
            // example, with row 2 selected, tapping row 5 rebinds rows 2 and 5 and calls back with
            // 5.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(selectedPosition)
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(selectedPosition)
                vehicleSelectedCallback.invoke(selectedPosition)
            }
        }

        fun bind(vehicleLocation: VehicleLocation) {
            // If distance is null, the text is set to null and the view shows nothing.
            itemBinding.distanceView.text = vehicleLocation.distance?.valueUptoOneDecimalWithUnit
            itemBinding.numberView.text = vehicleLocation.vehicleNumber
            itemBinding.timeView.text = vehicleLocation.time.formatHoursMinutes(itemBinding.root.context)
        }
    }
}
