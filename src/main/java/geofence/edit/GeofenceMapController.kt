package geofence.edit

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.ixlevio.R
import app.di2.AppComponent
import app.helpers.DimenUtils
import app.helpers.LocationHelper
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import map.MarkerInfo
import com.ixlevio.map.overlay.OverlayHelper
import geofence.GeofenceEvent
import com.ixlevio.user.geofence.model.Geofence
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the selected geofence as a marker, a circle and an info window, and keeps them hidden
 * until a geofence arrives.
 */
class GeofenceMapController(
    private val context: Context,
    private val googleMap: GoogleMap
) {

    @Inject
    lateinit var mapUtils: LocationHelper

    private val center = LatLng(0.0, 0.0)
    private val overlayHelper = OverlayHelper()
    private val infoWindowHelper = MarkerInfo()
    private var marker: Marker? = null
    private var circle: Circle? = null

    init {
        // Bottom padding of 200dp keeps fitted bounds and the map controls clear of the bottom
        // sheet over the map.
        setMapPadding()
        // Must run before the mapUtils calls below, since mapUtils is lateinit.
        AppComponent.getInstance().getAppComponent().injectGeofenceMapController(this)
        mapUtils.setMyLocationButtonEnabled(googleMap, false)
        registerToBus()
        setupOverlays()
    }

    private fun addCircle() {
        circle = mapUtils.addCircle(0, center, googleMap)
    }

    private fun addMarker() {
        marker = mapUtils.addMarker(center, R.drawable.ic_geofence_pointer, googleMap)
    }

    private fun setupOverlays() {
        // The marker and circle are created once at a placeholder position with radius 0, then
        // hidden and reused for every geofence.
        addMarker()
        addCircle()
        hideOverlays()
        overlayHelper.attach(googleMap)
    }

    private fun hideOverlays() {
        marker?.isVisible = false
        circle?.isVisible = false
    }

    private fun showOverlays() {
        marker?.isVisible = true
        circle?.isVisible = true
    }

    private fun updateInfoWindow(geofence: Geofence) {
        infoWindowHelper.position = geofence.latLng
        infoWindowHelper.title = geofence.name
        infoWindowHelper.snippet = String.format(
            context.getString(R.string.radius),
            geofence.radius,
            context.getString(R.string.metres)
        )
        infoWindowHelper.address = mapUtils.getAddressFromLatLng(geofence.latLng, true)
    }

    private fun setMapPadding() {
        googleMap.setPadding(
            0, 0, 0, DimenUtils.dpToPx(200f)
        )
    }

    fun unregister() {
        unregisterFromBus()
    }

    fun showGeofence(geofence: Geofence) {
        showOverlays()

        marker?.position = geofence.latLng

        circle?.let {
            it.center = geofence.latLng
            // Throws if the geofence has no radius, so only geofences with a radius set should
            // reach this method.
            it.radius = geofence.radius!!.toDouble()
            // Fits the camera to the circle's bounds, so a larger radius zooms further out.
            mapUtils.fitBounds(googleMap, mapUtils.getBoundsFromCircle(it))
        }

        updateInfoWindow(geofence)
        // The info window content has to be set before showInfoWindow so the helper draws the
        // current geofence.
        overlayHelper.setMarkerInfo(infoWindowHelper)
        marker?.showInfoWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceEvent) {
        when (event.message) {
            "set_data_on_map" -> {
                showGeofence(event.`object` as Geofence)
            }
            "no_search_result_found" -> {
                hideOverlays()
            }
        }
    }

}
