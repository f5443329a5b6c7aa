package app.events.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng

/**
 * A list row that carries a place: its address, its coordinates and the fragment manager that a
 * view of the place opens in.
 */
abstract class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun getAddress(): String?

    abstract fun getLatLng(): LatLng?

    abstract fun getFragmentManager(): FragmentManager
}
