/*
 * Keeps the map display settings and applies them to a GoogleMap. Flags in the companion hold the
 * chosen map type and traffic setting for the whole process, so a new instance starts from the
 * last choice. The lazy LiveData fields read those flags and push them onto the map when first
 * accessed. changeMapView and toggleTraffic then update the map, the LiveData and the flags
 * together.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap

class MapConfigViewModel(
    val googleMap: GoogleMap
) : ViewModel() {
    /**
     * These fields outlive any single instance and are shared by all of them; they return to these
     * defaults only when the process restarts.
     */
    companion object {
        private var SHOW_VEHICLE_NUMBER = true
        private var TERRAIN_ENABLED = true
        private var SATELLITE_ENABLED = false
        private var TRAFFIC_ENABLED = false

        fun isTrafficEnabled() = TRAFFIC_ENABLED

        fun setShowVehicleNumber(showVehicleNumber: Boolean) {
            SHOW_VEHICLE_NUMBER = showVehicleNumber
        }

        fun isShowVehicleNumber() = SHOW_VEHICLE_NUMBER

        fun isTerrainEnabled() = TERRAIN_ENABLED

        fun isSatelliteEnabled() = SATELLITE_ENABLED
    }

    // Applies the stored map type when first read
    val terrainEnabled: MutableLiveData<Boolean> by lazy {
        if (isTerrainEnabled()) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        }
        MutableLiveData(isTerrainEnabled())
    }
    val satelliteEnabled: MutableLiveData<Boolean> by lazy {
        if (isSatelliteEnabled()) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID)
        }
        MutableLiveData(isSatelliteEnabled())
    }
    val trafficEnabled: MutableLiveData<Boolean> by lazy {
        googleMap.setTrafficEnabled(isTrafficEnabled())
        MutableLiveData(isTrafficEnabled())
    }

    // A missing value counts as off, so it turns off as well
    private fun toggleFeature(feature: MutableLiveData<Boolean>) {
        feature.setValue(feature.value == false)
    }

    fun changeMapView(mapType: Int) {
        googleMap.setMapType(mapType)
        // Both flags are cleared first, so at most one stays true; a type other than NORMAL or
        // HYBRID leaves both false and posts nothing.
        TERRAIN_ENABLED = false
        SATELLITE_ENABLED = false
        when (mapType) {
            GoogleMap.MAP_TYPE_NORMAL -> {
                terrainEnabled.postValue(true)
                satelliteEnabled.postValue(false)
                TERRAIN_ENABLED = true
            }
            GoogleMap.MAP_TYPE_HYBRID -> {
                satelliteEnabled.postValue(true)
                terrainEnabled.postValue(false)
                SATELLITE_ENABLED = true
            }
        }
    }

    fun toggleTraffic() {
        toggleFeature(trafficEnabled)
        // setValue in toggleFeature is synchronous, so the value read here is already the toggled
        // one, e.g. true becomes false.
        googleMap.setTrafficEnabled(trafficEnabled.value == true)
        TRAFFIC_ENABLED = trafficEnabled.value == true
    }

}
