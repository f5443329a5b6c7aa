/*
 * Runs the map side of creating or editing a geofence: a draggable marker and a circle that follow
 * the camera, a radius control, an address field and the save action. Construction injects
 * dependencies, creates the hidden marker and circle, wires the listeners, and then fills in
 * either the passed geofence or a new one. Bus events bring in location results, radius changes
 * and save outcomes. Every marker move ends by refitting the camera to the circle, and callers
 * must call release to cancel pending radius input and leave the bus.
 */
package geofence.edit

import android.location.Location
import android.view.View
import app.binding.FragmentCreateGeofenceBinding
import app.di2.AppComponent
import app.helpers.LocationHelper
import app.helpers.ToastUtils
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.user.session.UserEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.user.geofence.model.GeofenceBuilder
import geofence.GeofenceEvent
import geofence.GeofenceRepository
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceMapPresenter(
    private val binding: FragmentCreateGeofenceBinding,
    private val geofence: Geofence?,
    private val googleMap: GoogleMap
) {
    @Inject
    lateinit var geofenceHttpApiService: GeofenceRepository

    @Inject
    lateinit var mapUtils: LocationHelper

    private var marker: Marker? = null

    private var circle: Circle? = null

    /**
     * Built in init after the marker and circle exist. It is read for the current radius on camera
     * idle, on marker moves and when saving.
     */
    private val radiusSlider: RadiusInputController

    init {
        // Injection must run first because the lines below use mapUtils.
        AppComponent.getInstance().getComponent().inject(this)
        mapUtils.setMyLocationButtonEnabled(googleMap, false)
        registerToBus(this)
        createMarker()
        createCircle()
        radiusSlider = RadiusInputController(binding)
        setupMapListeners()
        setupLocateButton()
        setupPlaceSearch()
        // Runs last because it reads the marker, circle and radius control created above.
        initFromGeofence()
    }

    private fun setupMapListeners() {
        googleMap.setOnCameraMoveListener { onCameraMove() }
        googleMap.setOnCameraIdleListener { onCameraIdle() }
    }

    private fun onCameraMove() {
        // While the camera moves, the circle shrinks to radius 0 and the marker tracks the camera
        // target, so only the pointer follows the drag.
        updateCircleRadius()
    }

    private fun onCameraIdle() {
        // On idle the circle gets the slider radius back, and the address field is filled from the
        // marker position; with no marker the text is set with null.
        updateCircleRadius(radiusSlider.value.toDouble())
        binding.addressEt.setText(
            marker?.position?.let {
                mapUtils.getAddressFromLatLng(
                    it,
                    true
                )
            }
        )
    }

    private fun updateCircleRadius(radius: Double = 0.0) {
        circle?.radius = radius
        // The marker moves to the camera target first, so the circle is centered on the new
        // position.
        marker?.position = googleMap.cameraPosition.target
        marker?.position?.let {
            circle?.center = it
        }
    }

    private fun showLocationPrompt() {
        EventBus.getDefault().post(GeofenceEvent("check_loc_per"))
        binding.recenterFab.show()
        radiusSlider.setValue(50)
    }

    private fun createCircle() {
        circle =
            mapUtils.addCircle(0, LocationHelper.ORIGIN, googleMap)
        // The circle is created with radius 0 at the origin and stays hidden until moveMarkerTo
        // places it.
        circle?.isVisible = false
    }

    private fun populateFromGeofence() {
        binding.geofenceNameEt.setText(geofence?.name)
        binding.geofenceNameEt.setSelection(geofence?.name?.length ?: 0)
        geofence?.getLatLng()?.let { moveMarkerTo(it) }
        radiusSlider.setValue(geofence?.radius ?: 0)
        binding.recenterFab.hide()
    }

    private fun createMarker() {
        //Create initial marker
        marker = mapUtils.addMarkerAt(
            LocationHelper.ORIGIN,
            R.drawable.ic_geofence_pointer,
            googleMap
        )
        marker?.setDraggable(true)
        marker?.isVisible = false
    }

    private fun setRadiusAndRefresh(radius: Int) {
        // After the new radius is applied, the camera is fitted to bounds derived from the circle.
        binding.geofenceNameEt.clearFocus()
        circle?.let {
            it.radius = radius.toDouble()
            mapUtils.fitBounds(googleMap, mapUtils.getBoundsFromCircle(it))
        }
    }

    private fun moveMarkerTo(latLng: LatLng) {
        //Put marker at specified position
        marker?.position = latLng
        marker?.run {
            if (!isVisible) {
                isVisible = true
            }
        }

        //Zoom camera to marker
        mapUtils.moveToLatLngZoom(
            latLng,
            googleMap,
            LocationHelper.DEFAULT_ZOOM.toFloat()
        )
        //Make circle visible and put at marker
        circle?.run {
            center = latLng
            if (!isVisible) {
                isVisible = true
            }
        }

        //Zoom map
        setRadiusAndRefresh(radiusSlider.value)

    }

    private fun initFromGeofence() {
        if (geofence == null) {
            showLocationPrompt()
        } else {
            populateFromGeofence()
        }
    }

    private fun setupPlaceSearch() {
        // The address field is not focusable, so a tap posts a request to open the place picker
        // instead of starting text entry; onPlaceSelected fills the field from a chosen place.
        binding.addressEt.isFocusable = false
        binding.addressEt.setOnClickListener { onPlaceSearchClick(it) }
    }

    private fun onPlaceSearchClick(view: View) {
        EventBus.getDefault().post(GeofenceEvent("open_place_picker_activity"))
    }

    private fun setupLocateButton() {
        binding.recenterFab.setOnClickListener { onLocateClick(it) }
    }

    private fun onLocateClick(view: View) {
        EventBus.getDefault().post(GeofenceEvent("check_loc_per"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(geofenceEvent: GeofenceEvent) {
        when (geofenceEvent.message) {
            "on_loc_fetch_success" -> {
                // The event object must be a Location here; any other type makes the cast throw
                // ClassCastException.
                val location = geofenceEvent.`object` as Location
                moveMarkerTo(LatLng(location.latitude, location.longitude))
            }
            "on_loc_fetch_failure" -> ToastUtils.showToast(binding.root.context.getString(R.string.loc_not_found_search_above))
            "on_circle_radius_change" -> {
                // A radius change arrives as an Int, resizes the circle and refits the camera.
                val radius = geofenceEvent.`object` as Int
                setRadiusAndRefresh(radius)
            }
            "on_create_geofence_success" -> {
                // Both success paths post the same user event and hide the progress indicator that
                // saveGeofence showed.
                ToastUtils.showToast(binding.root.context.getString(R.string.geo_saved_success))
                EventBus.getDefault().post(UserEvent("geofence_successfully_updated"))
                binding.centerProgress.hide()
            }
            "on_geofence_update_success" -> {
                ToastUtils.showToast(binding.root.context.getString(R.string.geo_updated_success))
                EventBus.getDefault().post(UserEvent("geofence_successfully_updated"))
                binding.centerProgress.hide()
            }
            "on_geofence_update_failure", "on_create_geofence_failure" -> {
                // Failure events carry the error text as a String in the object.
                ToastUtils.showErrorToast(geofenceEvent.`object` as String)
                binding.centerProgress.hide()
            }
        }
    }

    fun release() {
        radiusSlider.cancelPending()
        unregisterFromBus(this)
    }

    fun saveGeofence() {
        // Elvis binds tighter than <, so a null radius counts as 0.0. For example, a radius of 8.0
        // shows the error and nothing is saved.
        if (circle == null || circle?.getRadius() ?: 0.0 < 10.0) {
            ToastUtils.showErrorToast(binding.root.context.getString(R.string.enter_value_between_10_50))
            return
        }

        if (marker == null) {
            return
        }

        // The saved values come from the name field, the slider and the marker position, not from
        // the circle radius.
        val name = binding.geofenceNameEt.text.toString()
        val radius = radiusSlider.value
        val geofenceLatLng = marker?.position
        val geofenceBuilder =
            GeofenceBuilder(name, radius, geofenceLatLng!!)
        binding.centerProgress.show()
        // A null geofence means a new one is created. Otherwise the geofence is updated by its id
        // as an Int, and no update is sent when the id is null.
        if (geofence == null) {
            geofenceHttpApiService.createGeofence(geofenceBuilder)
        } else {
            geofence.id?.toInt()
                ?.let { geofenceHttpApiService.updateGeofence(it, geofenceBuilder) }
        }
    }

    fun onPlaceSelected(place: Place) {
        binding.addressEt.setText(place.address)
        place.latLng?.let { moveMarkerTo(it) }
    }
}
