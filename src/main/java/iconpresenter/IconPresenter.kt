package iconpresenter

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentSelectIconBinding
import app.di2.AppComponent
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import dratalio.VehicleIconAdapter
import javax.inject.Inject
import vehicle.repository.VehicleIconDetailRepository
import vehicleicon.VehicleIconManager

/**
 * The profile's icon picker: lists the manager's icons with the first marked as the one in use,
 * and applies a picked icon to every vehicle.
 */
class IconPresenter(binding: FragmentSelectIconBinding) {
    @Inject
    lateinit var vehicleIconDetailRepository: VehicleIconDetailRepository

    private val icons = VehicleIconManager.getInstance().getSortedIconDetails()

    init {
        AppComponent.getInstance().getComponent().inject(this)
        binding.iconsRv.layoutManager = LinearLayoutManager(binding.root.context)
        binding.iconsRv.adapter =
            VehicleIconAdapter(icons, 0, VehicleIconDetailsActivityViewModel.AdapterType.PROFILE)
    }

    fun getDetail(): VehicleIconDetail? = icons.firstOrNull()

    fun updateIcon(icon: VehicleIconDetail) {
        vehicleIconDetailRepository.updateVehicleIcon(icon)
    }
}
