/*
 * Holds the selected vehicle and passes immobilize or mobilize actions to the injected
 * ObbetixRepository. Outcomes arrive as EventBus events, not as return values.
 */
package app.obbetix

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

class ObbetixViewModel : ViewModel() {
    @Inject
    lateinit var obbetixRepository: ObbetixRepository
    var vehicle: VehicleDataModel? = null

    init {
        // Injection happens in init, so obbetixRepository must be bound before either request
        // method runs.
        AppComponent.instance().component().inject(this)
    }

    fun immobilizeVehicle() {
        // Nothing is sent while vehicle or its id is null, so vehicle must be assigned first.
        vehicle?.id?.toLong()?.let {
            obbetixRepository.sendImmobilizeRequest(it)
        }
    }

    fun mobilizeVehicle() {
        vehicle?.id?.toLong()?.let {
            obbetixRepository.sendMobilizeRequest(it)
        }
    }
}
