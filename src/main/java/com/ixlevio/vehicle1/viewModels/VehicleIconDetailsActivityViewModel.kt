/*
 * Holds a vehicle's details, its device details and the icon list for an icon screen, and forwards
 * fetches and edits for the fixed vehicleId to an injected repository. Each repository call first
 * sets showLoader to true and returns the repository's LiveData; nothing here sets the loader back
 * to false. arrangeIconList moves the vehicle's current icon to the front of iconList and records
 * it as currentCustomIconData, so vehicleDetails and iconList must be filled first.
 */
package com.ixlevio.vehicle1.viewModels

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.DeviceDetails
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel
import com.ixlevio.vehicle1.model.VehicleDetails
import vehicle.repository.VehicleIconDetailRepository
import dratalio.VehicleIconAdapter
import viewmodel.Resource

class VehicleIconDetailsActivityViewModel(var vehicleId: Long) : ViewModel() {
    var vehicleDetails: VehicleDetails? = null
    var deviceDetails: DeviceDetails? = null
    var currentCustomIconData: VehicleIconDetail? = null
    var iconList = ArrayList<VehicleIconDetail>()
    @Inject
    lateinit var vehicleIconDetailRepository: VehicleIconDetailRepository
    val showLoader = MutableLiveData<Boolean>()
    val iconChangeData = MutableLiveData<Resource<String>>()
    var selectIconAdapter : VehicleIconAdapter? = null

    /**
     * Injection runs in the constructor, so the repository is set before any fetch method can be
     * called.
     */
    init {
        AppComponent.instance().component().inject(this)
    }

    enum class AdapterType {
        VEHICLE_ICON,PROFILE
    }

    /**
     * showLoader.value uses LiveData setValue, which must run on the main thread, and so must
     * every method here that sets it.
     */
    fun fetchVehicleDetailsData(): LiveData<Resource<VehicleDetails>>? = run {
        showLoader.value = true
        vehicleIconDetailRepository.fetchVehicleDetails(vehicleId)
    }

    fun fetchDeviceDetailsData(): LiveData<Resource<DeviceDetails>>? = run {
        showLoader.value = true
        vehicleIconDetailRepository.fetchDeviceDetails(vehicleId)
    }

    fun changeVehicleDisplayNumber(displayNumber: String): LiveData<Resource<String>>? = run {
        showLoader.value = true
        vehicleIconDetailRepository.changeDisplayNumber(vehicleId, DisplayNumberEditRequestModel(displayNumber))
    }

    /**
     * change vehicle icon
     */
    fun changeVehicleIconById(icon: VehicleIconDetail): LiveData<Resource<String>>? = run {
        showLoader.value = true
        vehicleIconDetailRepository.changeVehicleIconForDevice(vehicleId, icon)
    }

    fun changeAllVehicleIcon(iconData: VehicleIconDetail): LiveData<Resource<String>> = run {
        showLoader.value = true
        vehicleIconDetailRepository.updateVehicleIcon(iconData)
    }

    /**
     * Arrange all vehicle icons with current icon as first item
     */
    fun arrangeIconList() {
        // An icon matches only if both iconKind and vehicleIconId equal the vehicle's, and the
        // last match wins. Example: [A, B, C] with B current becomes [B, A, C]. With no match the
        // list stays unchanged, but its first item still becomes currentCustomIconData; a null
        // vehicleDetails changes nothing.
        var selectedVehicleIconProfile: VehicleIconDetail? = null
        vehicleDetails?.let { it ->
            it.iconDetails?.apply {
                for (vehicleIcon in iconList) {
                    if (iconKind == vehicleIcon?.iconKind && vehicleIconId == vehicleIcon?.vehicleIconId) {
                        selectedVehicleIconProfile = vehicleIcon
                    }
                }
                selectedVehicleIconProfile?.let { icon ->
                    iconList.apply {
                        remove(icon)
                        add(0, icon)
                    }
                }
            }
            if(iconList.isNotEmpty()){
                currentCustomIconData = iconList[0]
            }
        }
    }
}
