/*
 * Stores a received location on the fragment as a LatLng and saves it through the fragment's map
 * utilities. A null location changes nothing.
 */
package com.ixlevio.vehicle1.location.fragment

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

internal class GotLocationCoroutine(
    private val location: Location?,
    private val fragment: LocationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        location?.let {
            fragment.lastLatLng = LatLng(location.latitude, location.longitude)
            // Reads the field back to save the value that was just set.
            fragment.lastLatLng?.let {
                fragment.mapUtils.saveLastLocation(it)
            }
        }
    }
}
