/*
 * Shows a fixed list of geofences in a RecyclerView, with each row showing the name and the
 * formatted update time. A tap stores the row's position in selectedPosition and sends that
 * geofence and position to the callback. It then rebinds every row, so only the stored position
 * gets the translucent primary background.
 */
package geofence2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGeofenceBinding
import app.helpers.ColorHelper
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.user.geofence.model.Geofence
import format.DateFormats
import geofence.ResultCallback
import java.util.Date

class GeofenceAdapter(
    val geofences: List<Geofence>,
    private val onItemSelected: ResultCallback<Geofence>
) : BaseRecyclerAdapter<GeofenceAdapter.GeofenceViewHolder, Geofence>() {

    /**
     * -1 matches no row, so nothing is highlighted until the first tap.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeofenceViewHolder =
        GeofenceViewHolder(ItemGeofenceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = geofences.size

    override fun onBindViewHolder(holder: GeofenceViewHolder, position: Int) {
        holder.bind(geofences[position])
        // Both branches set a colour because recycled views keep their old background.
        holder.itemView.setBackgroundColor(
            if (selectedPosition == position) ColorHelper.getTranslucentPrimaryColor() else Color.TRANSPARENT
        )
    }

    inner class GeofenceViewHolder(private val itemBinding: ItemGeofenceBinding) : RecyclerView.ViewHolder(itemBinding.root),
        View.OnClickListener {

        init {
            itemBinding.root.setOnClickListener(this)
        }

        fun bind(geofence: Geofence) {
            itemBinding.geofenceNameText.text = geofence.name
            // A null updatedAt throws here during binding.
            itemBinding.dateText.text = DateFormats.instance.dateFormat().format(Date(geofence.updatedAt!!))
        }

        /**
         * bindingAdapterPosition is -1 while the holder has no current adapter position, so such
         * taps are ignored.
         */
        override fun onClick(view: View) {
            // Highlight the tapped row and report the selection
            if (bindingAdapterPosition > -1) {
                selectedPosition = bindingAdapterPosition
                onItemSelected.onResult(geofences[bindingAdapterPosition], bindingAdapterPosition)
                // A full refresh also clears the old highlight: after tapping row 1 and then row
                // 3, both rows are rebound.
                notifyDataSetChanged()
            }
        }
    }
}
