package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.R
import com.ixlevio.vehicle1.history.PolylineList
import kotlinx.coroutines.CoroutineScope
import vehicle.expired.getPolylineCoordinates

internal class DrawPolylineCoroutine(
    private val polylineList: PolylineList?,
    private val fragment: LocationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns without drawing when the list or its movements are null or empty, so an absent
        // route leaves the map untouched.
        val list = polylineList?.movements?.takeIf { it.isNotEmpty() } ?: return
        val latLngs = getPolylineCoordinates(list).takeIf { it.isNotEmpty() } ?: return
        // The marker goes on the first processed point, so processing must yield at least one
        // point, checked above.
        fragment.routePolyline = fragment.mapUtils.addPolyline(latLngs, fragment.googleMap)
        fragment.currentMarker = fragment.mapUtils.addMarker(
            latLngs[0],
            R.drawable.ic_trip_end_red,
            fragment.googleMap
        )
    }
}
