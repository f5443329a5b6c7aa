/*
 * Shows geofences on a map with a list, search, bottom sheet and add/edit buttons, and tracks the
 * device location for the map. On view creation the fragment builds a LocationHelper, checks
 * location permission, then finds the child map fragment, asks for the map asynchronously, creates
 * the presenter and registers the add-geofence launcher. When the map arrives, onMapReady builds
 * the map, bottom-sheet, list and button controllers around the map, binding and presenter, and
 * attaches MapConfigFragment. Location fixes are stored in currentLatLng and saved through
 * mapUtils. onDestroy releases every controller and the presenter's network receiver.
 */
package geofence3

import javax.inject.Inject
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import accesscontrol.PermissionsManager
import com.ixlevio.common.base.GoogleMapProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment
import app.binding.GeofenceListBinding2
import app.di2.AppComponent
import app.helpers.InstallPermissionHelper
import app.helpers.LocationHelper
import app.helpers.MapMarkerHelper
import app.helpers.ToastUtils
import app.ui.tint.setActionBarBackground
import app.ui.tint.setSearchTextStyle
import app.ui.tint.setSearchToolbarBackground
import extensions.setVisibilityOrGone
import extensions.setupToolbarSearchView
import geofence.GeofenceListPresenter
import geofence.edit.BottomSheetController
import geofence.edit.GeofenceButtonsController
import geofence.edit.GeofenceListController
import geofence.edit.GeofenceMapController
import geofence.edit.GeofenceSearchController
import landing.BaseLandingAnalytics

class GeofenceListFragment : BaseLandingAnalytics(),
    OnMapReadyCallback,
    MenuItem.OnActionExpandListener, GoogleMapProvider {

    private lateinit var binding: GeofenceListBinding2

    @Inject
    lateinit var mapUtils: MapMarkerHelper
    private var currentLatLng: LatLng? = null
    private var mapFragment: TouchSupportMapFragment? = null
    private var locationProvider: LocationHelper? = null
    private var googleMap: GoogleMap? = null

    private var mapConfigFragment: MapConfigFragment? = null
    private var addGeofenceLauncher: ActivityResultLauncher<Intent>? = null

    private var mapController: GeofenceMapController? = null

    private var bottomSheetController: BottomSheetController? = null

    private var listController: GeofenceListController? = null

    private var searchController: GeofenceSearchController? = null

    private var editController: GeofenceButtonsController? = null

    private var presenter: GeofenceListPresenter? = null

    /**
     * Ignores null fixes; launchWhenStarted holds the update until the fragment is at least
     * started, so the position is only stored and saved while the screen is visible.
     */
    private val locationListener = object : LocationHelper.LocationListener {
        override fun onLocationFound(location: Location?) {
            lifecycleScope.launchWhenStarted {
                if (location != null) {
                    currentLatLng = LatLng(location.latitude, location.longitude)
                    currentLatLng?.let { mapUtils.saveLastLocation(it) }
                }
            }
        }
    }

    companion object {
        fun create(): GeofenceListFragment = GeofenceListFragment()

        /** Reads the rights that the permissions hold now (a start after another user's loads new ones). */
        fun hasLocationPermission() = PermissionsManager.geofencePermissions?.isReadable == true
    }

    /**
     * The nullable cast leaves mapFragment null if no fragment has the geofence_map id, and then
     * onMapReady is never called.
     */
    private fun initMapFragment() {
        mapFragment =
            childFragmentManager.findFragmentById(R.id.geofence_map) as TouchSupportMapFragment?
        mapFragment?.getMapAsync(this)
    }
    /**
     * Only RESULT_OK reloads the list through the presenter; cancelled or failed results change
     * nothing.
     */
    private fun registerAddGeofenceResult() {
        addGeofenceLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    presenter?.reloadGeofences()
                }
            }
    }

    /**
     * The old search controller is released first so two controllers never drive the same
     * SearchView; if presenter is null, no new one is made.
     */
    private fun setupSearchView(searchView: SearchView) {
        searchController?.release()
        presenter?.let {
            searchController = GeofenceSearchController(searchView , it)
        }
    }

    /**
     * The config fragment is created once and reused; the isAdded check keeps a repeated
     * onMapReady from committing a second transaction or adding a second key listener.
     */
    private fun attachMapConfig() {
        lifecycleScope.launchWhenStarted {
            if (mapConfigFragment == null) {
                mapConfigFragment = MapConfigFragment.newInstance()
            }

            mapConfigFragment?.let {

                if (!it.isAdded) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.map_config_container, it)
                        .commit()

                    setupBackKeyListener()
                }
            }
        }
    }

    // Back key first closes the open map options, if any
    private fun setupBackKeyListener() {
        // With no view yet, no listener is set. Focus is required so the root view receives the
        // back key at all.
        view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Consumes the key only when closeMapOptions reports it closed something;
                    // otherwise false lets the normal back handling run.
                    mapConfigFragment?.closeMapOptions() == true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Both buttons appear only with write rights; a missing permission object counts as no rights.
     * Checked again each time onFragmentViewInflated runs.
     */
    private fun updatePermissionUi() {
        binding.fabAddGeofence.setVisibilityOrGone(PermissionsManager.geofencePermissions?.isWritable == true)
        binding.editGeofence.setVisibilityOrGone(PermissionsManager.geofencePermissions?.isWritable == true)
    }

    private fun checkAndTakeLocationPermission() {
        // Runtime permissions exist from API 23; older versions hold install-time permissions, so
        // the location request goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val locationPermissions = InstallPermissionHelper.locationPermissions
            if (InstallPermissionHelper.hasAllPermissions(
                    requireContext(),
                    locationPermissions
                )
            )
                onLocationPermissionGranted()
            else
                requestPermissions(
                    locationPermissions,
                    1
                )
        } else {
            onLocationPermissionGranted()
        }
    }

    private fun onLocationPermissionDenied() {
        ToastUtils.postLongToast(requireContext().getString(R.string.loc_perm_denied))
    }

    private fun onLocationPermissionGranted() {
        locationProvider?.requestLocation(locationListener)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Uses whatever position has arrived so far; currentLatLng is null if no fix has come in
        // yet.
        mapUtils.moveCameraToLatLng(currentLatLng, googleMap)

        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchInterceptor {
            // Only a finger going down closes the map options; the interceptor returns true for
            // every event.
            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment?.closeMapOptions()
                }
                return true
            }
        })

        attachMapConfig()

        // Each previous controller is unregistered or released before its replacement, so a
        // repeated map callback does not leave old listeners on the map or views.
        mapController?.unregister()
        mapController = GeofenceMapController(binding.root.context, googleMap)

        bottomSheetController?.release()
        bottomSheetController = BottomSheetController(binding.bottomSheet)

        // These controllers need the presenter; if it is still null when the map is ready, neither
        // is created. The edit controller also needs addGeofenceLauncher.
        presenter?.let { p ->
            editController?.unregister()
            listController?.unregister()
            // Without a registered launcher, editController stays null.
            editController = addGeofenceLauncher?.let {
                GeofenceButtonsController(binding, p, it)
            }
            listController =  GeofenceListController(binding.swipeContainer.rvGeofenceList, binding.root.context, p)
        }
    }

    override fun getGoogleMap2(): GoogleMap? {
        return googleMap
    }

    override fun getBindingRootView(): View = binding.root

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1004 with RESULT_OK asks for a location again, and only once the
        // fragment is resumed.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            lifecycleScope.launchWhenResumed {
                locationProvider?.requestLocation(locationListener)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps a repeated menu build from adding the search item twice.
        menu.clear()
        inflater.inflate(R.menu.menu_geofence_listing, menu)
        val searchItem = menu.findItem(R.id.action_search)
        searchItem?.setOnActionExpandListener(this)
        val searchView = searchItem?.actionView as SearchView
        // A new search controller is built each time the menu is created.
        setupSearchView(searchView)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GeofenceListBinding2.inflate(layoutInflater)

        // Injection must finish before any location or map callback uses mapUtils.
        AppComponent.getInstance().getComponent().inject(this)

        return binding.root
    }

    /**
     * Tears down everything built in onMapReady and setupSearchView, plus the presenter's network
     * receiver; the config fragment and location helper are dropped.
     */
    override fun onDestroy() {
        mapController?.unregister()
        bottomSheetController?.release()
        listController?.unregister()
        searchController?.release()
        editController?.unregister()
        presenter?.unregisterNetworkReceiver()
        mapConfigFragment = null
        locationProvider = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Restores the normal action bar colour, which the expanded search may have changed,
        // before the view goes away.
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            activity.setActionBarBackground()
        }
        super.onDestroyView()
        // The helper is tied to the view; onViewCreated creates a new one.
        locationProvider = null
    }

    fun onFragmentViewInflated() {
        initMapFragment()
        setHasOptionsMenu(true)
        updatePermissionUi()
        // Unregisters the previous presenter's network receiver before replacing it, so a new view
        // does not leave the old receiver active.
        presenter?.unregisterNetworkReceiver()
        presenter = GeofenceListPresenter()
        // Registers a new launcher on every call, replacing the previous reference.
        registerAddGeofenceResult()
    }

    override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
        // Returning true lets the search collapse; the default bar background comes back.
        requireActivity().also {
            if (it is AppCompatActivity) {
                it.setActionBarBackground()
            }
        }
        return true
    }

    override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
        // Switches the toolbar to the search style and styles the query text while the search is
        // open; returning true lets it expand.
        requireActivity().also {
            if (it is AppCompatActivity) {
                setSearchToolbarBackground(it)
            }
        }
        val searchView = menuItem.actionView
        if (searchView is SearchView) {
            searchView.setSearchTextStyle()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search only gets its hint text here; every item is reported as handled because the
        // method always returns true.
        if (item.itemId == R.id.action_search) {
            val searchView = item.actionView as SearchView
            searchView.setupToolbarSearchView(getString(R.string.hint_search_geofence))
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first ACCESS_FINE_LOCATION entry decides; if that permission is absent from the
        // result, neither handler runs.
        for (index in permissions.indices) {
            if (permissions[index] == Manifest.permission.ACCESS_FINE_LOCATION) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    onLocationPermissionGranted()
                } else  {
                    onLocationPermissionDenied()
                }
                break
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper must exist before the permission check, since an immediate grant calls
        // requestLocation on it.
        locationProvider = LocationHelper(requireContext())
        checkAndTakeLocationPermission()
        // Runs after the permission check, so the map, presenter and launcher are set up whether
        // or not location is allowed.
        onFragmentViewInflated()
    }

    override fun getScreenClass(): String {
        // The screen class, screen name and event name are the fixed strings this fragment reports
        // through BaseLandingAnalytics.
        return "Home"
    }

    override fun getScreenName(): String {
        return "App_GEOFENCE_Mainpage"
    }

    override fun getEventName(): String {
        return "App_SideDraw_GeofenceTab_click"
    }
}
