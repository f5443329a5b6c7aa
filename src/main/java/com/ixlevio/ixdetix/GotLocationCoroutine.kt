/*
 * Suspend block run in a coroutine scope that saves a received location on the activity as
 * lastLatLng and moves the view model's map camera there; a null location does nothing.
 */
package com.ixlevio.ixdetix

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class GotLocationCoroutine(val location: Location?, val activity: IxdeTixActivity) : suspend (CoroutineScope) -> Unit {


        override suspend fun invoke(scope: CoroutineScope) {
            location?.let {
                activity.lastLatLng = LatLng(location.latitude, location.longitude)
                activity.lastLatLng?.let {
                    activity.viewModel.mapUtils.moveCameraToLatLng(it, activity.viewModel.getGoogleMap())
                }
            }
        }


}
