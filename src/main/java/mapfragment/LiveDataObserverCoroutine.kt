/*
 * Applies a delivered vehicle list to a BaseNalFragment as a suspend block working on the
 * fragment's own state and views.
 */
package mapfragment

import com.ixlevio.assetlocator.model.VehicleLocation
import kotlinx.coroutines.CoroutineScope

internal class LiveDataObserverCoroutine(
    private val fragment: BaseNalFragment,
    private val list: List<VehicleLocation>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            hideLoading()
            // The fragment's list is replaced, not appended to, so earlier results do not linger.
            vehicleLocations.clear()
            vehicleLocations.addAll(list)
            fetchNearestVehicles(vehicleLocations, centerLatLng)
            updateRadiusCircle()
            putNearestVehiclesOnMap()
            // Only when both markers and locations exist is the first vehicle selected: adapter
            // row 0, its info window, the marker whose tag is that same object (identity compare),
            // and its decoded route polyline.
            val markersLoadedSuccessfully = markers.isNotEmpty() && vehicleLocations.isNotEmpty()
            if (markersLoadedSuccessfully) {
                markerAdapter?.apply {
                    setSelectedPosition(0)
                    notifyDataSetChanged()
                }
                showInfoWindow(vehicleLocations.first())
                markers.firstOrNull { it.tag === vehicleLocations.first() }?.showInfoWindow()
                drawPolyline(
                    mapUtil.decodePolyline(vehicleLocations.first().polylinePoints)
                )
            }
            // Passes the success flag on, so an empty list or missing markers give
            // setLoading(false).
            setLoading(markersLoadedSuccessfully)
        }
    }
}
