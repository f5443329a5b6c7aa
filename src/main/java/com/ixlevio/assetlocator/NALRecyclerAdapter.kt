/*
 * Shows each vehicle location as a list row with its distance, vehicle number and formatted time,
 * and keeps one row highlighted as the selected one. A tap on a row moves the highlight by
 * rebinding the old and the new rows, logs the new position, and posts that position on the
 * default EventBus as an "on_vehicle_selected" message. The owner can also move the highlight from
 * outside through setSelectedPosition.
 */
package com.ixlevio.assetlocator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.ixlevio.R
import com.ixlevio.assetlocator.model.VehicleLocation
import app.message.MessageEvent
import app.core.common.adapter.RecyclerAdapterBase
import app.helpers.ColorUtils
import app.core.common.util.DateFormatter
import app.analytics.Analytics
import org.greenrobot.eventbus.EventBus

class NALRecyclerAdapter(private val context: Context, vehicleLocations: List<VehicleLocation>) :
    RecyclerAdapterBase<NALRecyclerAdapter.NALRecyclerViewHolder, VehicleLocation>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * tap. With an empty list no row matches it.
     */
    private var selectedPosition: Int = 0

    init {
        items = vehicleLocations
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NALRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_asset_locator,
                parent, false
            )
        )

    override fun onBindViewHolder(holder: NALRecyclerViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = items[position]
        holder.bind(item, position)
        // Set on every bind because holders are recycled. A reused holder would otherwise keep the
        // highlight of the row it showed before. The value 0 is a fully transparent color int.
        holder.itemView.setBackgroundColor(
            if (selectedPosition == position) ColorUtils.getColor(
                R.color.light_purple
            ) else 0
        )
    }

    override fun getItemCount() = items.size

    /**
     * Only the new position is rebound here. The fragment follows this call with
     * notifyDataSetChanged, which redraws the old highlighted row as well.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyItemChanged(position)
    }
    inner class NALRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        @BindView(R.id.vehicle_time)
        lateinit var vehicleTime: TextView

        @BindView(R.id.vehicle_distance)
        lateinit var vehicleDistance: TextView

        @BindView(R.id.vehicle_number)
        lateinit var vehicleNumber: TextView


        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)

        }

        fun bind(vehicleLocation: VehicleLocation, pos: Int) {
            // The text is null when getDistance returns null, which leaves the view empty.
            vehicleDistance.text = vehicleLocation.getDistance()?.stringValueWithUnit
            vehicleNumber.text = vehicleLocation.getVehicleNumber()
            // Uses the adapter's context, which this inner class can reach.
            vehicleTime.text =
                DateFormatter.formatTime(vehicleLocation.getTime(), context)
        }

        override fun onClick(view: View) {
            // -1 is RecyclerView.NO_POSITION, reported while the holder is detached or pending a
            // layout after a data change; such taps are ignored.
            if (adapterPosition == -1) return
            // For example, with row 0 selected and a tap on row 3, both row 0 and row 3 are
            // rebound: row 0 loses the purple background and row 3 gains it.
            notifyItemChanged(selectedPosition)
            selectedPosition = adapterPosition
            Analytics.logEventWithProperty("Asset_Locator_Vehicle_Item", "Position", selectedPosition)
            notifyItemChanged(selectedPosition)
            // The posted index is a plain list position, which listeners use to index their own
            // copy of the vehicle list.
            EventBus.getDefault()
                .post(MessageEvent("on_vehicle_selected", selectedPosition))
        }

    }
}
