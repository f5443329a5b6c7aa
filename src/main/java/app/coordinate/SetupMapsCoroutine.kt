/*
 * Draws a recorded trip on a map as a suspend function that takes a CoroutineScope. It converts
 * the points, shows the fragment's loading view, draws the polyline through the fragment's history
 * player and stores it on the fragment. It then fits the camera to the polyline and wires the
 * recenter button to refit it. Finally it adds tagged markers at the last and first converted
 * points.
 */
package app.coordinate

import com.google.android.gms.maps.GoogleMap
import com.ixlevio.R
import kotlinx.coroutines.CoroutineScope
import vehicle.expired.getPolylineCoordinates
import app.ui.tint.show

class SetupMapsCoroutine(
    private val movements: ArrayList<PolyLineData>,
    private val fragment: HistoryFragment,
    private val map: GoogleMap,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This shadows the constructor list, so every later step uses the converted points.
        val movements = getPolylineCoordinates(movements)
        fragment.loadingView?.show()
        fragment.polyline = fragment.historyPlayer?.drawPolyline(movements, map)
        fragment.historyPlayer?.setPolyline(fragment.polyline)
        val polyline = fragment.polyline
        if (polyline != null) {
            fragment.binding.recenterButton.show()
            fragment.mapUtils.fitPolyline(polyline, map)
            fragment.binding.recenterButton.setOnClickListener {
                fragment.mapUtils.fitPolyline(polyline, map)
            }
        }
        // An empty converted list makes these index lookups throw IndexOutOfBoundsException.
        val endMarker =
            fragment.mapUtils.addMarkerAt(movements[movements.size - 1], R.drawable.ic_trip_end_red, map)
        val startMarker =
            fragment.mapUtils.addMarkerAt(movements[0], R.drawable.ic_trip_start_green, map)
        endMarker?.tag = MarkerTag("start_tag", 1)
        startMarker?.tag = MarkerTag("end_tag", 2)
    }

}
