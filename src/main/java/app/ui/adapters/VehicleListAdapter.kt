/*
 * Shows vehicle types as image cards. Tapping a card replaces the frame container with a fragment
 * for that type, shares the image as a transition element and adds the step to the back stack. The
 * context comes from injection, which runs whenever a view holder is created.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.ui.tint.hide
import com.ixlevio.R
import app.binding.ItemFleetTypeBinding
import fleet.VehicleFragmentFactory
import javax.inject.Inject
import vehicle.VehicleType

class VehicleListAdapter(
    private val items: ArrayList<VehicleType>,
    private val fragmentManager: FragmentManager?
) : RecyclerView.Adapter<VehicleListAdapter.VehicleViewHolder>() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var context: Context

    class VehicleViewHolder(itemBinding: ItemFleetTypeBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val vehicleName: TextView = itemBinding.tvVehicleName
        val ivVehicleImage: ImageView = itemBinding.ivVehicle
        val cardView: CardView = itemBinding.cvVehicle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        // Injection must come before inflate, because inflate uses the injected context.
        AppComponent.getInstance().getAppComponent().injectVehicleListAdapter(this)
        val itemBinding = ItemFleetTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        return VehicleViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        with(holder) {
            // The name label is hidden, so only the image identifies the vehicle.
            vehicleName.hide()
            ivVehicleImage.setImageDrawable(ContextCompat.getDrawable(context, items[position].iconId))
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            // The vehicle name becomes the transition name; the click reads it back to pair the
            // shared image with the new fragment.
            ivVehicleImage.transitionName = items[position].name
            cardView.setOnClickListener {
                val transitionName = ivVehicleImage.transitionName
                val type = items[position]
                val fragment = VehicleFragmentFactory.create(transitionName = transitionName, vehicleType = type)
                // With a null fragment manager, the tap does nothing.
                fragmentManager?.run {
                    val transaction = beginTransaction()
                    transaction.addSharedElement(ivVehicleImage, ivVehicleImage.transitionName)
                    // One tag names both the back stack entry and the fragment, so back returns to
                    // the list.
                    transaction.addToBackStack("frag_fleet_size")
                    transaction.replace(R.id.frame_container, fragment, "frag_fleet_size")
                    transaction.commit()
                }
            }
        }
    }
}
