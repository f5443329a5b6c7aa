/*
 * Handles a result from a place-selection screen: when it is RESULT_OK and carries a Places Place
 * under "selected_place_model", the place's address and coordinates become a LocoPlace. The ETA
 * screen then opens for this vehicle with that LocoPlace.
 */
package com.ixlevio.vehicle1.activity

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.vehicle1.eta.model.LocoPlace

suspend  fun VehicleDetailActivity.ActivityResultPlaceHandler(resultCode: Int, result: Intent?) {
    if (resultCode == RESULT_OK) {
        if (result != null) {
            if ((result.hasExtra("selected_place_model"))) {
                // A null parcelable ends the handler without navigating.
                var place = result.getParcelableExtra<Place>("selected_place_model")
                place?.let {
                    // The latitude and longitude are null when the Place has no latLng.
                    var locoPlace: LocoPlace = LocoPlace(
                        it.address,
                        it.latLng?.latitude,
                        it.latLng?.longitude
                    )
                    // This suspends until the vehicle query completes, and the icon is null if the
                    // vehicle model is null.
                    activityNavigator.openEtaAsset(this,vehicleId,locoPlace,getViewModelForCompanion().getVehicleAsync().await()?.vehicleIcon)
                }
            }
        }
    }
}
