/*
 * Shows nearby vehicles on a Google map around a center point and a search radius, and leaves
 * layout, loading, errors and permission outcomes to subclasses. onViewCreated restores radius,
 * center and search text, starts observing the view model's nearest-vehicle LiveData and asks the
 * child map fragment for the map; onMapReady then installs listeners, the options child fragment,
 * the radius circle and the marker adapter. A radius change clears the map, redraws the circle and
 * requests data again, and results come back through the LiveData observer. The markers carry
 * their VehicleLocation as tag, so marker taps, info-window taps and list selection all resolve to
 * the same vehicle object held in vehicleLocations.
 */
package mapfragment

import javax.inject.Inject
import android.Manifest
import android.content.pm.PackageManager
import app.helpers.InstallPermissionHelper

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.binding.InfoWindowNalBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.MapMarkerHelper
import app.helpers.TimeUtils
import app.helpers.formatHoursMinutes
import app.helpers.UserUtil
import app.ui.tint.milesToMeters
import app.ui.tint.secondsToMillis

import landing.vehiclefragment.manager.VehicleFragmentDataManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.ixlevio.R
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.base.GoogleMapProvider
import com.ixlevio.common.manager.RatingManager
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment

import app.vehicle.status.NetworkUtils

/**
 * Also acts as the GoogleMapProvider and as the listener for radius position changes.
 */
abstract class BaseNalFragment : BaseFragment(),
    OnMapReadyCallback,
    GoogleMapProvider, OnPositionChangedListener {
    /**
     * Filled by the injection in onCreate, so it must not be read before onCreate runs.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    @Inject
    lateinit var mapUtil: MapMarkerHelper

    /**
     * Set by attachMapFragment; the view behind getMapFragmentId must be a
     * TouchSupportMapFragment, because the cast there is not a safe cast.
     */
    private var mapFragment: TouchSupportMapFragment? = null
    /**
     * Null until onMapReady and again after onDestroy; map calls go through getGoogleMap2 with
     * safe calls, so they do nothing while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Created lazily in initMapConfigFragment and reused afterwards.
     */
    internal var configFragment: MapConfigFragment? = null
    internal var polyline: Polyline? = null
    internal var markerAdapter: VehicleLocationAdapter? = null
    /**
     * Set in onStart and compared in onStop to measure how long the screen was visible.
     */
    private var startTimeMillis: Long = 0L
    /**
     * Center of the search; saved and restored across recreation, and used as the start point for
     * directions.
     */
    internal var centerLatLng: LatLng = MapMarkerHelper.ORIGIN
    /**
     * Changed only by restoreState and onPositionChanged; the distance unit decides how
     * updateRadiusCircle converts it.
     */
    var radius: Int = 5
        private set
    /**
     * Filled from the saved bundle; the value that gets saved comes from getSearchTextForSave, not
     * from this field.
     */
    var searchText: String = ""
    private var radiusCircle: Circle? = null
    /**
     * Holds one marker per vehicle that has coordinates, so it can be shorter than
     * vehicleLocations.
     */
    internal val markers = ArrayList<Marker>()
    private var radiusDialog: RadiusInputDialogFragment? = null
    private val viewModel: BaseNALViewModel by viewModels()
    /**
     * The list handed to fetchNearestVehicles and the marker adapter and walked by
     * putNearestVehiclesOnMap.
     */
    internal val vehicleLocations = ArrayList<VehicleLocation>()

    internal fun setupBackKeyListener() {
        val rootView = requireView()
        // The root view must be focusable and focused, or it receives no key events.
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()
        rootView.setOnKeyListener { _, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_BACK
            ) {
                // Back is consumed only when the options panel reports it closed; with no config
                // fragment this yields false and back goes on as usual.
                configFragment?.closeMapOptions() ?: false
            } else {
                // Key-up of back and all other keys are left to the rest of the system.
                false
            }
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle (first creation) keeps the field defaults.
        savedInstanceState?.let {
            radius = it.getInt("radius")
            val lat = it.getDouble("latitude")
            val lng = it.getDouble("longitude")
            centerLatLng = LatLng(lat, lng)
            searchText = it.getString("searchtext") ?: ""
        }
    }

    private fun initMapConfigFragment() {
        // The block runs only once the lifecycle is at least STARTED.
        lifecycleScope.launchWhenStarted {
            if (configFragment == null) {
                configFragment = MapConfigFragment.newInstance()
            }

            // The isAdded check keeps a second call from replacing the fragment again.
            configFragment?.takeIf { it.isAdded.not() }?.let { fragment ->
                childFragmentManager.commit {
                    replace(R.id.map_config_container, fragment)
                }
                // Installed after the commit because the listener delegates back presses to
                // configFragment.
                setupBackKeyListener()
            }
        }
    }

    private fun setTouchListener() {
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchInterceptor {
            override fun onTouch(event: MotionEvent?): Boolean {
                // Any finger down on the map closes the options panel.
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    configFragment?.closeMapOptions()
                }
                return true
            }
        })
    }

    private fun observeVehicleLocations() {
        val vehicleLiveData = viewModel.getNearestVehicles()
        // Guards against registering a second observer when this runs again while an observer is
        // active.
        if (!vehicleLiveData.hasActiveObservers()) {
            vehicleLiveData.observe(
                viewLifecycleOwner
            ) { result ->
                result.data?.let { vehicles ->
                    lifecycleScope.launchWhenCreated(LiveDataObserverCoroutine(this, vehicles))
                }
                // An error result stops the loading state and shows its message; a result with
                // both data and error does both.
                result.error?.message?.let {
                    hideLoading()
                    showError(it)
                }
            }
        }
    }

    private fun attachMapFragment() {
        mapFragment = (childFragmentManager.findFragmentById(getMapFragmentId())
                as TouchSupportMapFragment)
        mapFragment?.getMapAsync(this)
    }

    fun clearMapAndRedrawRadius() {
        // GoogleMap.clear also removes the radius circle, so it has to be drawn again.
        getGoogleMap2()?.clear()
        drawRadiusCircle()
    }

    fun refreshVehicles() {
        // Loading is ended by the subclass or, on error, by the observer in
        // observeVehicleLocations.
        showLoading()
        viewModel.getNearestVehicleData(centerLatLng, radius)
    }

    fun updateCenterLatLng(latlng: LatLng) {
        centerLatLng = latlng
    }

    fun showChangeRadiusDialog() {
        if (radiusDialog == null) {
            radiusDialog = RadiusInputDialogFragment()
        }
        // The dialog object is reused, and the isAdded check stops it being shown twice.
        radiusDialog?.takeIf { it.isAdded.not() }?.show(
            childFragmentManager,
            "change_radius_dialog_tag"
        )
    }

    internal fun updateRadiusCircle() {
        radiusCircle?.center = centerLatLng
        // With the distance unit "mi" the radius goes through milesToMeters before becoming the
        // circle radius in meters.
        radiusCircle?.radius = if (
            UserUtil.getDistanceUnit() == "mi") {
            milesToMeters(radius).toDouble()
        } else {
            secondsToMillis(radius).toDouble()
        }
        // After resizing, the camera is fitted to the circle's bounds; nothing happens while no
        // circle exists.
        radiusCircle?.let { circle ->
            mapUtil.fitBounds(getGoogleMap2(), mapUtil.getBoundsFromCircle(circle))
        }
    }

    private fun drawRadiusCircle() {
        // Replaces the stored reference with a fresh circle at the current center;
        // updateRadiusCircle adjusts center and radius later.
        radiusCircle = mapUtil.addCircle(
            0,
            centerLatLng, getGoogleMap2()
        )
    }

    internal suspend fun putNearestVehiclesOnMap() {
        // Markers are rebuilt in the same order as vehicleLocations. A vehicle without coordinates
        // gets no marker, so a marker is found by its tag, not by its index.
        markers.clear()
        for (vehicle in vehicleLocations) {
            // Each call suspends while vehicle attributes load, so markers are added one after
            // another in list order.
            val markerWithLocation = addAndGetVehicleMarker(vehicle)
            markerWithLocation?.let {
                markers.add(it)
            }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    internal fun showInfoWindow(vehicle: VehicleLocation) {
        getGoogleMap2()?.setInfoWindowAdapter(
            createInfoWindowAdapter(vehicle)
        )
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setInfoWindowTapListener() {
        getGoogleMap2()?.setOnInfoWindowClickListener { marker ->
            val vehicleLocation = marker.tag as? VehicleLocation ?: return@setOnInfoWindowClickListener
            val latLng = vehicleLocation.getLatLng()
            // Directions run from the search center, not the device position, to the vehicle.
            activityNavigator.openDirections(requireActivity(), centerLatLng, latLng)
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setMarkerClickListener() {
        getGoogleMap2()?.setOnMarkerClickListener { marker ->
            val vehicle = marker.tag as? VehicleLocation ?: return@setOnMarkerClickListener true
            getGoogleMap2()?.setInfoWindowAdapter(createInfoWindowAdapter(vehicle))
            marker.showInfoWindow()
            true
        }
    }

    internal fun drawPolyline(points: List<LatLng>) {
        // The reference is kept so the next list selection can remove this route.
        polyline = mapUtil.addPolyline(points, getGoogleMap2())
    }

    /** Asks for location when it is not granted yet; the answer comes to the two methods below. */
    override fun checkAndTakeLocationPermission() {
        if (InstallPermissionHelper.hasPermissions(requireContext(), InstallPermissionHelper.LOCATION_PERMISSIONS)) {
            onLocationPermissionGranted()
        } else {
            // Request code 1 is not checked in onRequestPermissionsResult; the result is matched
            // by permission name instead.
            requestPermissions(InstallPermissionHelper.LOCATION_PERMISSIONS, 1)
        }
    }

    abstract override fun onLocationPermissionGranted()

    abstract override fun onLocationPermissionDenied()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For example, permissions [COARSE, FINE] with results [GRANTED, DENIED] give index 1 and
        // lead to onLocationPermissionDenied.
        val index = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // A result without fine location calls neither callback.
        if (index < 0) return
        if (grantResults[index] == PackageManager.PERMISSION_GRANTED) onLocationPermissionGranted()
        else onLocationPermissionDenied()
    }

    abstract fun hideLoading()

    abstract fun showLoading()

    abstract fun setLoading(isLoading: Boolean)

    abstract fun setMarkerAdapter(markerAdapter: VehicleLocationAdapter)

    /**
     * Returned as is from onCreateView, so the subclass must have its view ready by then.
     */
    abstract fun getBindingRootView(): View?

    abstract fun getMapFragmentId(): Int

    abstract suspend fun fetchNearestVehicles(
        vehicleLocations: ArrayList<VehicleLocation>,
        latLng: LatLng
    )

    abstract fun showError(message: String)

    /**
     * A null return is saved as null and turned back into "" by restoreState.
     */
    open fun getSearchTextForSave(): String? = ""

    abstract fun onRadiusUpdated(radius: Int)

    abstract fun initViews()

    override fun setupComponents() {}

    abstract fun setupUi()

    /**
     * Creates an InfoWindowAdapter for displaying custom info windows
     * on map markers using the provided VehicleLocation data.
     */
    private fun createInfoWindowAdapter(location: VehicleLocation): GoogleMap.InfoWindowAdapter =
        object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View {
                // A fresh binding is inflated each time the map asks for contents.
                val binding = InfoWindowNalBinding.inflate(
                    LayoutInflater.from(LocoApplication.getInstance())
                )
                binding.vehicleNumberText.text = location.vehicleNumber
                binding.etaText.text =
                    location.time.formatHoursMinutes(requireContext())
                return binding.root
            }

            // Returning null here makes the map use its default frame with getInfoContents as the
            // body.
            override fun getInfoWindow(marker: Marker): View? = null
        }

    private fun setupMarkerAdapter() {
        // The callback position indexes vehicleLocations, so it must stay within that list.
        markerAdapter = VehicleLocationAdapter(vehicleLocations) { position ->
            polyline?.remove()
            val vehicle = vehicleLocations[position]
            showInfoWindow(vehicle)
            // Finds the marker tagged with this vehicle; a vehicle without a marker shows none.
            markers.firstOrNull { it.tag === vehicle }?.showInfoWindow()
            drawPolyline(
                mapUtil.decodePolyline(vehicle.polylinePoints)
            )
        }
        // markerAdapter was assigned just above, so it is not null here.
        setMarkerAdapter(markerAdapter!!)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Stored first because every following step reaches the map through getGoogleMap2.
        this.googleMap = googleMap
        setTouchListener()
        initMapConfigFragment()
        drawRadiusCircle()
        setInfoWindowTapListener()
        setMarkerClickListener()
        // The adapter exists before setupUi and initViews run.
        setupMarkerAdapter()
        setupUi()
        initViews()
    }

    override fun getGoogleMap2(): GoogleMap? = googleMap

    override fun setViewId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, after super.onCreate, so injected fields are usable from this
        // point on.
        AppComponent.getInstance().getComponent().inject(this@BaseNalFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = getBindingRootView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is restored before the map is requested, so the circle drawn in onMapReady uses
        // the restored center.
        restoreState(savedInstanceState)
        observeVehicleLocations()
        attachMapFragment()
        onFragmentViewInflated()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Map objects are released so the destroyed fragment no longer holds them.
        AppComponent.getInstance().resetNetworkService()
        mapFragment = null
        googleMap = null
        polyline = null
        radiusCircle = null
        radiusDialog = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys match those read in restoreState.
        outState.putInt("radius", radius)
        outState.putDouble("latitude", centerLatLng.latitude)
        outState.putDouble("longitude", centerLatLng.longitude)
        outState.putString("searchtext", getSearchTextForSave())
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // For example, a start at 0 ms and a stop at 61,000 ms with at least one vehicle loaded
        // records the rating screen; an empty list never does.
        if (vehicleLocations.isNotEmpty() && System.currentTimeMillis() - startTimeMillis > TimeUtils.ONE_MINUTE_MILLIS) {
            RatingManager.recordRatingScreen("LANDING")
        }
    }

    override fun onPositionChanged(position: Int) {
        // Position is the new radius; repeating the current value triggers no reload. From radius
        // 5, position 10 clears, redraws, reloads and notifies once.
        if (position != radius) {
            radius = position
            clearMapAndRedrawRadius()
            refreshVehicles()
            onRadiusUpdated(position)
        }
    }

    /**
     * Adds a marker at the vehicle's location on the map and returns it.
     * Returns null if the vehicle has no coordinates or no marker could be added.
     */
    suspend fun addAndGetVehicleMarker(vehicle: VehicleLocation): Marker? {
        val latitude = vehicle.lat
        val longitude = vehicle.`long`

        // A vehicle missing either coordinate gets no marker and is not added to markers.
        if (latitude == null || longitude == null) {
            return null
        }

        val position = LatLng(latitude.toDouble(), longitude.toDouble())
        val vehicleNumber = vehicle.vehicleNumber
        val timeString = vehicle.time.formatHoursMinutes(requireContext())
        // Suspends until the vehicle's attributes are available; they feed only the movement
        // status code.
        val attrs = VehicleFragmentDataManager
            .getInstance()
            .getVehicleByIdAsync(vehicle.vehicleId)
            .await()
        val markerOptions = MarkerOptions()
            .position(position)
            .title(vehicleNumber)
            .snippet(timeString)
        mapUtil.updateMarkerOptions(
            markerOptions,
            vehicle.iconDetails,
            vehicle.orientation?.toFloat(),
            NetworkUtils.movementStatusCode(attrs),
            vehicle.vehicleNumber,
            true
        )
        // Returns null while the map is not ready.
        val marker = getGoogleMap2()?.addMarker(markerOptions)
        marker?.apply {
            // The tag is the VehicleLocation itself, which lets click handlers and the list find
            // the vehicle.
            this.tag = vehicle
            // This return leaves addAndGetVehicleMarker, not just the apply block.
            return this
        }
        return null
    }

    companion object
}
