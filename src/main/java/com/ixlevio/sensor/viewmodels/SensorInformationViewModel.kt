/*
 * Backs a vehicle's sensor screen. It loads the vehicle when created, fetches sensor details
 * through the injected repository, and sets up the grid and adapter. It reports UI changes through
 * LiveData flags. Sensor taps from the adapter store the chosen sensor and post a click flag.
 * Event-bus updates arrive only between onStart and onStop, so the view model must be added as a
 * lifecycle observer to receive them.
 */
package com.ixlevio.sensor.viewmodels

import javax.inject.Inject
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.di2.AppComponent
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.common.manager.data.SensorDataManager
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import sensor.SensorsAdapter
import com.ixlevio.sensor.model.SensorData
import sensor.repository.SensorRepository
import viewmodel.Resource
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class SensorInformationViewModel(var vehicleId: Long) : ViewModel(), DefaultLifecycleObserver {

    val showLoaderLiveData = MutableLiveData<Boolean>()
    val sensorIconClickedLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val lastUpdatedLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    /**
     * Stores the tapped sensor before posting, so an observer of the click flag can read
     * sensorData.
     */
    private val selectedSensorListener: (SensorData) -> Unit = { sensorDataModel ->
        sensorData = sensorDataModel
        sensorIconClickedLiveData.postValue(true)
    }

    var sensorData: SensorData? = null
    var vehicle: VehicleDataModel? = null
    var sensorDataList: List<SensorData>? = null
    var fragmentManager: FragmentManager? = null
    @Inject
    lateinit var sensorsRepository: SensorRepository
    val sensorDataLiveData = MutableLiveData<Boolean>()
    /**
     * Starts with an empty list and keeps the vehicleId passed to the constructor.
     */
    val vehicleSensorAdapter = SensorsAdapter(
        emptyList(),
        vehicleId,
        selectedSensorListener
    )

    init {
        // Injection runs first, so the lateinit sensorsRepository is set before
        // fetchSensorsDetails can use it.
        AppComponent.getInstance().getComponent().inject(this)
        viewModelScope.launch {
            // Until this completes, vehicle is null, and update events are compared against a null
            // uniqueId.
            vehicle = VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehicleId).await()
        }
    }

    suspend fun fetchSensorsDetails(
        showLoader: Boolean
    ): LiveData<Resource<JSONObject>>? {

        showLoaderLiveData.postValue(showLoader)
        // An id of 0 means no vehicle: null is returned, but the loader flag has already been
        // posted.
        if (vehicleId != 0L) {
            val vehicleUniqueId = vehicleId
            VehicleFragmentDataManager.getInstance().getSingleVehicleDetail(vehicleUniqueId.toString())
            return sensorsRepository.getSensorsDetails(vehicleUniqueId)
        }
        return null
    }

    fun getGridLayoutManager(sensorSize: Int): GridLayoutManager {
        // Two columns. With sensorSize 5, positions 0–3 fill two rows and position 4 spans both
        // columns.
        val gridLayoutManager = GridLayoutManager(LocoApplication.instance, 2)
        gridLayoutManager.setSpanSizeLookup(GridSpanSizeLookup(sensorSize))
        return gridLayoutManager
    }

    @Subscribe
    fun onReceiveVehicleData(event: BaseEvent) {
        // The event messages are matched as exact strings; any other message is ignored.
        if (event.message == "notify_single_vehicle_updated_success") {
            val singleVehicle = event.`object` as? VehicleDataModel
            singleVehicle?.let {
                // Only an update for the vehicle already shown replaces it; events for other
                // vehicles are dropped.
                val currentVehicle = singleVehicle.takeIf { it.uniqueId == vehicle?.uniqueId }
                currentVehicle?.let {
                    vehicle = singleVehicle
                    lastUpdatedLiveData.postValue(false)
                }
            }
        } else if (event.message == "update_vehicle_ui") {
            viewModelScope.launch {
                // Re-reads the cached sensor data for this vehicle, then posts false just like the
                // single-vehicle branch.
                val sensorData = SensorDataManager.getInstance().getItemFromId(vehicleId).await()
                sensorDataList = sensorData?.data
                lastUpdatedLiveData.postValue(false)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Events posted while the screen is stopped are not received.
        registerToBus(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        unregisterFromBus(this)
    }

    fun setSensorAdapterFragmentManager(fragManager: FragmentManager) {
        vehicleSensorAdapter.fragmentManager = fragManager
    }

    fun updateVehicleOnDeeplink(vehiId: Long) {
        viewModelScope.launch {
            // vehicleId changes only when the coroutine runs, not when this method returns.
            vehicleId = vehiId
            vehicle = VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehiId).await()
        }
    }
}
