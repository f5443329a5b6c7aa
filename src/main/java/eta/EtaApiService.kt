/*
 * Sends an ETA request for a vehicle and destination; the result returns through
 * EtaResponseCallback.
 */
package eta

import com.google.android.gms.maps.model.LatLng

import api.HttpApiService

class EtaApiService(private val httpApiService: HttpApiService) {

    fun fetchEta(vehicleId: Long?, latLng: LatLng) {
        httpApiService.getEtaForVehicle(vehicleId, latLng.latitude, latLng.longitude).enqueue(EtaResponseCallback())
    }

}
