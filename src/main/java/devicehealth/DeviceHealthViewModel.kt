package devicehealth

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.network.result.Result
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.vehicle1.deviceHealth.model.DeviceTroubleshootResponse
import com.ixlevio.vehicle1.deviceHealth.model.SectionDetailData
import com.ixlevio.vehicle1.deviceHealth.model.TroubleShootData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus

class DeviceHealthViewModel : ViewModel() {

    @Inject
    lateinit var deviceHealthRepository: DeviceHealthRepository
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    private val _vehicleLiveData: MutableLiveData<VehicleDataModel> = MutableLiveData()
    val vehicleLiveData :LiveData<VehicleDataModel>
    get() = _vehicleLiveData

    /**
     * Triple of success flag, data or error message wrapper, and server error code; the code is
     * null on success and on random failures.
     */
    private val troubleShootData: MutableLiveData<Triple<Boolean, TroubleShootData?, Int?>> =
        MutableLiveData()

    val troubleShootLiveData: LiveData<Triple<Boolean, TroubleShootData?, Int?>>
        get() = troubleShootData

    private val _sectionDetailsData: MutableLiveData<List<SectionDetailData>?> =
        MutableLiveData()
    val sectionDetailsLiveData: LiveData<List<SectionDetailData>?>
        get() = _sectionDetailsData


    private val sectionDetailsList: MutableList<SectionDetailData> = mutableListOf()
    private val deviceSectionDetails: MutableList<SectionDetailData> = mutableListOf()
    private val initialSectionDetails: MutableList<SectionDetailData> = mutableListOf()

    /**
     * Injection fills deviceHealthRepository and defaultDispatcher; they must be set before any
     * fetch, or the lateinit access throws.
     */
    init {
        // Register to the event bus to receive vehicle updates.
        registerToBus(this)
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Merges the sections from the vehicle and device health APIs into a single list
     * and posts it to the LiveData object for the UI to observe.
     */
    private fun mergeSections() {
        // The same list instance is posted each time, so observers see later merges mutate what
        // they hold.
        initialSectionDetails.clear()
        if (sectionDetailsList.isNotEmpty()) {
            initialSectionDetails.addAll(sectionDetailsList)
        }
        if (deviceSectionDetails.isNotEmpty()) {
            initialSectionDetails.addAll(deviceSectionDetails)
        }
        // Vehicle sections always come before device sections; postValue lets this run from any
        // thread.
        _sectionDetailsData.postValue(initialSectionDetails)
    }

    private fun updateVehicleData(vehicleDataModel: VehicleDataModel){
        _vehicleLiveData.postValue(vehicleDataModel)
    }

    /**
     * Fetches troubleshooting data for a specific vehicle's device.
     *
     * @param vehicleId The ID of the vehicle.
     */
    fun fetchTroubleShootData(vehicleId: Long) {
        viewModelScope.launch(defaultDispatcher) {
            val data: Result<DeviceTroubleshootResponse?> =
                deviceHealthRepository.getDeviceTroubleShootData(vehicleId)
            if (data is Result.Success) {
                troubleShootData.postValue(Triple(true, data.value?.troubleShootData, null))
            }
            if (data is Result.ServerFailure) {
                // The server's message is preferred; the error body is parsed only when it is
                // null.
                val errMsg: String =
                    data.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(data.errorBody)

                troubleShootData.postValue(
                    Triple(
                        false, TroubleShootData(errMsg),
                        data.errorCode
                    )
                )
            }
            if (data is Result.RandomFailure) {
                troubleShootData.postValue(Triple(false, null, null))
            }
        }
    }

    /**
     * Fetches both the vehicle's and device's last data received details concurrently.
     * Updates the vehicle and device section details as responses are received, and
     * merges them into `sectionDetailsLiveData` for UI consumption.
     *
     * @param vehicleId The ID of the vehicle.
     */
    fun fetchVehicleAndDeviceDetails(vehicleId: Long) {
        viewModelScope.launch {
            // combine emits once both flows have emitted, then again on each new value from
            // either.
            combine(
                deviceHealthRepository.getVehicleDetailData(vehicleId),
                deviceHealthRepository.getDeviceLastDataReceived(vehicleId)
            ) { vehicleDetailResult, deviceLastDataResult ->
                vehicleDetailResult?.sectionDetails?.takeIf { it.isNotEmpty() }?.let {
                    sectionDetailsList.clear()
                    sectionDetailsList.addAll(it)
                }
                deviceLastDataResult?.sectionDetails?.takeIf { it.isNotEmpty() }?.let {
                    deviceSectionDetails.clear()
                    deviceSectionDetails.addAll(it)
                }
            }.collect {
                mergeSections()
            }
        }
    }

    /**
     * The result is not returned here; it arrives through the bus event handled in
     * onReceiveSingleVehicleRefreshEvent.
     */
    fun getAndFetchVehicleDetail(vehicleId: Long) {
        viewModelScope.launch {
            VehicleFragmentDataManager.getInstance().getSingleVehicleDetail(vehicleId.toString())
        }
    }

    /**
     * Event handler for single vehicle updates. When data is refreshed in the
     * [VehicleFragmentDataManager], this method posts the updated vehicle data model.
     *
     * @param vehicleManagerNotifier The notifier containing an updated vehicle data model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSingleVehicleRefreshEvent(vehicleManagerNotifier: VehicleManagerNotifier) {
        // Other notifier messages are ignored; the object is cast assuming this message always
        // carries a VehicleDataModel.
        if (vehicleManagerNotifier.message == "notify_single_vehicle_updated_success") {
            updateVehicleData(vehicleManagerNotifier.getObject() as VehicleDataModel)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Paired with the init registration so the bus drops this ViewModel when it is cleared.
        unregisterFromBus(this)
    }
}
