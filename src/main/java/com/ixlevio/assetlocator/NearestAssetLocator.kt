/*
 * Shows a map and a list of the vehicles nearest to the device's location or to a place the user
 * picks. Once the map is ready, the fragment creates the presenter and the location helper and
 * checks location permission. When permission is granted, location updates go through
 * locationListener, which moves the map and asks the presenter to fetch vehicles. Results and
 * selections come back as CardManagerNotifierEvent messages on the EventBus, handled on the main
 * thread. The vehicleLocations list is shared with the list adapter, and the markers are tagged
 * with the same VehicleLocation objects, so list indices and markers both lead back to one
 * vehicle.
 */
package com.ixlevio.assetlocator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixlevio.R
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.common.widget.TouchSupportMapFragment
import app.core.assetlocator.NearestAssetLocatorPresenter
import app.core.assetlocator.NearestAssetLocatorPresenterImpl
import app.core.assetlocator.ViewBinder
import app.core.common.map.MapHelper
import app.core.common.navigation.ActivityNavigator
import app.core.common.util.CurrentLocationUtil
import app.core.common.util.DateFormatter
import app.core.common.util.MapUtils
import app.analytics.Analytics
import app.core.common.analytics.DurationBuilder
import app.core.common.analytics.ScreenTracker
import app.core.common.analytics.SessionLogger
import app.core.common.analytics.SessionPrefs
import app.core.common.session.SessionTracker
import app.core.common.fragment.BaseMapFragment
import app.core.common.fragment.NearestAssetLocatorView
import app.di2.AppComponent
import com.ixlevio.common.events.CardManagerNotifierEvent
import app.core.maps.config.ui.MapConfigFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NearestAssetLocator : BaseMapFragment(), OnMapReadyCallback, ViewBinder, View.OnClickListener,
    NearestAssetLocatorView {

    /**
     * Set by bindButterKnife and released in onDestroyView.
     */
    private var unbinder: Unbinder? = null

    @BindView(R.id.edit_location)
    lateinit var editLocationParent: LinearLayout

    @BindView(R.id.recenter)
    lateinit var recenter: FloatingActionButton

    @BindView(R.id.search_location)
    lateinit var searchLocation: TextView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.rv_nearest_vehicles)
    lateinit var rvNearestVehicles: RecyclerView

    @BindView(R.id.no_location_found)
    lateinit var noLocationFound: View


    /**
     * Built in setupRecyclerView over vehicleLocations.
     */
    private lateinit var nalRecyclerAdapter: NALRecyclerAdapter
    lateinit var currentLocationUtil: CurrentLocationUtil
    /**
     * Assigned in onMapReady. Any use before the map is ready throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: NearestAssetLocatorPresenter
    /**
     * The route currently drawn. It is removed before another vehicle's route is drawn.
     */
    private var polyline: Polyline? = null
    /**
     * Becomes true with the first successful response. onStop tracks the landing session only
     * after that.
     */
    private var responseReceived: Boolean = false
    /**
     * Passed to the adapter's constructor and refilled in place rather than replaced. The
     * vehicle-selected handler reads it by the index the adapter reports.
     */
    private val vehicleLocations = ArrayList<VehicleLocation>()
    private var mapFragment: TouchSupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    var mapHelper: MapHelper? = null
        private set
    /**
     * Holds one marker per vehicle that has coordinates. Each marker's tag is its VehicleLocation.
     */
    private val markers = ArrayList<Marker>()

    lateinit var mapUtils: MapUtils

    lateinit var activityNavigator: ActivityNavigator

    /**
     * Created once with the fragment and added to the child container only when not yet added.
     */
    private val mapConfigFragment = MapConfigFragment.newInstance()

    /**
     * Moves onto the UI thread and checks isSafe before touching any view. A null location shows
     * the search prompt and the no-location view instead of fetching.
     */
    private val locationListener = object : CurrentLocationUtil.LocationListener {
        override fun onLocationReceived(location: Location?) {
            safeActivity?.runOnUiThread {

                if (isSafe()) {
                    location?.let {
                        val latLng = LatLng(it.latitude, it.longitude)
                        // Clears the old markers and route from the map before the new fetch draws
                        // its own.
                        googleMap?.clear()
                        presenter.setLocationText(getString(R.string.your_location))
                        presenter.moveMapTo(latLng)
                        progressBar.visibility = View.VISIBLE
                        presenter.fetchNearestVehicles(latLng)
                        mapHelper?.showLocation(latLng, null)
                    } ?: run {
                        searchLocation.setText(R.string.search_location_here)
                        progressBar.visibility = View.GONE
                        noLocationFound.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Set in onStart and read in onStop and logSessionDuration to measure time on screen.
     */
    var startTime = 0L

    override fun showVehicleMarkers(list: List<VehicleLocation>) {
        // This only drops the old references. Vehicles whose latitude or longitude is null get no
        // marker, so markers can be shorter than the list, and lookups therefore go by tag rather
        // than by index.
        markers.clear()
        for (vehicleLocation in list) {

            val latitude = vehicleLocation.getLat()
            val longitude = vehicleLocation.getLong()

            if (latitude != null && longitude != null) {

                val markerOptions = MarkerOptions()
                    .position(
                        LatLng(
                            latitude.toDouble(),
                            longitude.toDouble()
                        )
                    )
                    .title(vehicleLocation.getVehicleNumber())
                    .snippet(
                        DateFormatter.formatTime(
                            vehicleLocation.getTime(),
                            context
                        )
                    )

                mapUtils.configureMarker(
                    markerOptions,
                    vehicleLocation.getIconDetails(),
                    vehicleLocation.getOrientation()
                        ?.toFloat(),
                    vehicleLocation.getMotionStatus()
                )

                // The result is null when googleMap is still null. Such a marker is not tracked.
                val marker = googleMap?.addMarker(markerOptions)

                if (marker != null) {
                    marker.tag = vehicleLocation
                    markers.add(marker)
                }
            }
        }
    }

    override fun setSearchText(text: CharSequence) {
        searchLocation.text = text
    }

    override fun setVehicleList(list: List<VehicleLocation>) {
        vehicleLocations.clear()
        vehicleLocations.addAll(list)
        // Selection resets to row 0 before the full redraw, matching the first-vehicle route drawn
        // by the success handler.
        nalRecyclerAdapter.setSelectedPosition(0)
        nalRecyclerAdapter.notifyDataSetChanged()
        noLocationFound.visibility = View.GONE
    }


    override fun onFragmentViewInflated() {
        // onAttach has already registered, so this guard keeps a second register call from
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findMapFragment()
    }

    override fun onLocationPermissionDenied() {
        Toast.makeText(context, R.string.location_permission_denied, Toast.LENGTH_LONG).show()
        searchLocation.setText(R.string.search_location_here)
        noLocationFound.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    @SuppressLint("MissingPermission")
    override fun onLocationPermissionGranted() {
        // onLocationPermissionGranted handles the granted case, so the permission is in place by
        // the time this call runs.
        googleMap?.isMyLocationEnabled = true
        currentLocationUtil.requestUpdates(locationListener)
    }

    override fun setViewId() = R.layout.fragment_nearest_asset_locator

    /**
     * The duration is logged under the screen ScreenTracker reports before trackScreen changes it.
     * Reversing these steps would file the time under the new name.
     */
    fun logSessionDuration() {
        SessionLogger.logSession(
            SessionPrefs.getSessionId(),
            ScreenTracker.getCurrentScreen(),
            DurationBuilder().build(
                SessionPrefs.getSessionSource(),
                System.currentTimeMillis() - startTime
            )
        )
        ScreenTracker.trackScreen("Find Nearest Vehicle")
    }

    override fun setupComponents() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun getScreenName() = "NAL_Dashboard"

    fun findMapFragment() {
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as TouchSupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun onMarkerClicked(marker: Marker) {
        // Markers without a tag give null here, and the click is then ignored.
        val vehicle = marker.tag as VehicleLocation?
        vehicle?.let { activityNavigator.openVehicleDetail(safeActivity, it.getVehicleId()) }
    }

    fun setupBackKeyListener() {
        view?.run {
            // The view must hold focus to receive key events, hence focusable in touch mode and
            // requestFocus.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { v, keyCode, event ->
                if (event?.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        // The press is consumed only when mapConfigFragment reports it handled.
                        // Otherwise false lets the activity handle back.
                        return@setOnKeyListener mapConfigFragment.onBackPressed()
                    }
                    else -> return@setOnKeyListener false
                }
            }
        }
    }


    override fun bindButterKnife(view: View) {
        unbinder = ButterKnife.bind(this, view)
    }

    override fun showPointerAt(latLng: LatLng) {
        mapHelper?.addPointer(latLng, R.drawable.ic_location_pointer_red)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 2779 is the request code for picking a place
        if (requestCode == 2779 && resultCode == Activity.RESULT_OK) {

            var place: Place? = null

            // The place is used only when the extra is present and really is a Place.
            data?.let {
                if (it.hasExtra("selected_place_model")) {
                    val parcelableExtra = it.getParcelableExtra<Parcelable?>("selected_place_model")
                    if (parcelableExtra is Place) place = parcelableExtra
                }
            }

            place?.let { selectedPlace ->
                val address = selectedPlace.address ?: return@let
                val latLng = selectedPlace.latLng ?: return@let
                presenter.setSelectedLatLng(latLng)
                presenter.setLocationText(address)
            }
        }
    }

    /**
     * MAIN thread mode lets every branch below touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetLocatorEventsReceived(event: CardManagerNotifierEvent) {

        when (event.message) {

            "on_vehicle_selected" -> {
                polyline?.remove()

                // The index comes from the list adapter and is used on vehicleLocations; the
                // marker is found by its tag.
                val pos = event.`object` as Int
                val vehicleLocation = vehicleLocations[pos]

                // Matching uses identity with the tagged object. A vehicle without coordinates has
                // no marker, so no info window opens, but its route is still drawn.
                markers.firstOrNull { it.tag === vehicleLocation }?.showInfoWindow()
                presenter.drawRoute(mapUtils.decodePolyline(vehicleLocation.getPolylinePoints()))
            }
            "on_nal_response_success" -> {

                responseReceived = true

                progressBar.visibility = View.GONE
                // The safe cast gives null when the payload is not a List. Element types are not
                // checked because of generic erasure. A null payload still hides the progress bar
                // and marks the response as received.
                val list = event.`object` as? List<VehicleLocation>

                list?.let {
                    presenter.setVehicles(it)
                    presenter.updateVehicleList(it)
                }
                // Draws the route of the first vehicle, if any, to match the adapter's default
                // selection.
                vehicleLocations.firstOrNull()?.let { first ->
                    presenter.drawRoute(mapUtils.decodePolyline(first.getPolylinePoints()))
                }
            }

            "on_nal_response_failure" -> {
                progressBar.visibility = View.GONE
                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_LONG).show()
            }

            "on_place_selected" -> {
                // Follows the same steps as a location fix, except that it neither sets the
                // location text nor shows the location marker.
                val latLng = event.`object` as LatLng
                googleMap?.clear()
                presenter.moveMapTo(latLng)
                progressBar.visibility = View.VISIBLE
                presenter.fetchNearestVehicles(latLng)
            }
        }
    }

    /**
     * Registered here and again when a view is inflated, and unregistered in both onDestroyView
     * and onDetach; the isRegistered check lets the second call pass quietly.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.recenter -> {
                Analytics.logEvent("Asset_Locator_Map_Current_Location")
                // Runs the permission check again. When granted, location updates restart and the
                // vehicle list is refreshed.
                checkPermissionTakePermission()
            }

            R.id.edit_location -> {

                // Updates stop before leaving. Otherwise a later fix would clear the map and reset
                // the text to the current location, overwriting the edited one.
                currentLocationUtil.stopUpdates()

                activityNavigator.openEditLocation(safeActivity)

                // Blocks a second tap while the edit screen opens. onResume enables it again.
                editLocationParent.isEnabled = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        editLocationParent.isEnabled = true
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()

    }

    override fun onStop() {
        super.onStop()
        // For example, leaving before any response arrives never tracks LANDING, however long the
        // screen was open.
        if (responseReceived && (System.currentTimeMillis() - startTime) > DateFormatter.MIN_SESSION_DURATION)
            SessionTracker.track("LANDING")
        logSessionDuration()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unbinder?.unbind()

        // Needed because onMapReady, which creates the helper, may never have run.
        if (::currentLocationUtil.isInitialized) {
            currentLocationUtil.stopUpdates()
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun showRoute(routes: List<LatLng?>) {
        // The reference is kept so the route can be removed later.
        polyline = mapHelper?.drawPolyline(routes)
    }

    override fun clearRoute() {
        polyline?.let { mapHelper?.removePolyline(it) }
    }

    override fun getMap() = googleMap

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {

        this.googleMap = googleMap

        // Until this runs, mapHelper is null, so pointer, location and route calls before the map
        // is ready do nothing.
        mapHelper = MapHelper(googleMap, context)

        // A tap on a marker's info window opens that vehicle's detail screen.
        googleMap.setOnInfoWindowClickListener {
            onMarkerClicked(it)
        }

        presenter = NearestAssetLocatorPresenterImpl(this)

        currentLocationUtil = CurrentLocationUtil(context)

        editLocationParent.setOnClickListener(this)

        recenter.setOnClickListener(this)

        // Must come after presenter and currentLocationUtil are assigned, because a granted
        // permission starts location updates that use both.
        checkPermissionTakePermission()

        // Each touch-down on the map is handed to mapConfigFragment.onBackPressed, whose result is
        // ignored. The listener always returns true.
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: android.view.MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> mapConfigFragment.onBackPressed()
                }
                return true
            }

        })

        // onMapReady can run again for the same fragment. The guard keeps the child fragment from
        // being added twice. The back-key listener is set only on the run that adds it.
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.map_config_container, mapConfigFragment)
                commit()
            }
            setupBackKeyListener()
        }
    }

    override fun setupRecyclerView() {
        // requireContext throws if the fragment is not attached at this point.
        nalRecyclerAdapter = NALRecyclerAdapter(
            requireContext(),
            vehicleLocations
        )
        val layoutManager = LinearLayoutManager(context)
        rvNearestVehicles.layoutManager = layoutManager
        val dividerItemDecoration =
            DividerItemDecoration(rvNearestVehicles.context, layoutManager.orientation)
        rvNearestVehicles.addItemDecoration(dividerItemDecoration)
        rvNearestVehicles.adapter = nalRecyclerAdapter
    }

    companion object FACTORY {
        fun newInstance(title: String) = NearestAssetLocator()
    }

}
