/*
 * Shows vehicles on a Google map with clustering, a vehicle-number search box and a map-options
 * panel, keeping map state and vehicle data in IxdeTixViewModel. Start-up runs as a chain:
 * onCreate checks location permission and watches vehicleSearched, and once that turns true the
 * map fragment is asked for its map. onMapReady then hands the map and a new ClusterManager to the
 * view model, fetches vehicles and begins observing the list. Each non-empty list rebuilds the
 * clusters, sets up search and starts the view model's live updates. Location fixes and EventBus
 * events feed into the same view model, and onDestroy disconnects and clears it.
 */
package com.ixlevio.ixdetix

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.base.GoogleMapProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment
import app.binding.IxdeTixBinding
import app.di2.AppComponent
import app.helpers.InstallPermissionHelper
import app.helpers.KeyboardUtils
import app.helpers.LocationHelper
import app.helpers.MapMarkerHelper
import app.helpers.ToastUtils
import app.helpers.UserUtil
import com.google.maps.android.clustering.ClusterManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.vehicle2.VehicleItem
import app.ixdetix.IxdeTixViewModel
import app.ixdetix.VehicleClusterRenderer
import app.vehicles.ui.SuggestionsAdapter

class IxdeTixActivity : BaseActivity(), OnMapReadyCallback, GoogleMapProvider {
    /**
     * Created lazily on first access; the activity reads the map, the cluster manager and vehicle
     * state from it rather than holding its own copies.
     */
    internal val viewModel: IxdeTixViewModel by ViewModelLazy(
        IxdeTixViewModel::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    /**
     * Filled in by observeMapVisibility when vehicleSearched turns true; while it is null,
     * setTouchListenerForMapConfig installs nothing.
     */
    internal var touchMapFragment: TouchSupportMapFragment? = null
    /**
     * Created in onCreate and nulled in onDestroy; every use goes through a safe call, so location
     * requests after destruction are skipped.
     */
    @JvmField
    internal var locationHelper: LocationHelper? = null
    /**
     * Read by onMapReady for the first camera move, and may still be null at that point.
     */
    internal var lastLatLng: LatLng? = null
    /**
     * Created on the first initMapConfigFragment run and reused afterward; onBackPressed and the
     * map touch listener ask it to close its options.
     */
    internal var mapConfigFragment: MapConfigFragment? = null
    internal lateinit var binding: IxdeTixBinding
    lateinit var mapUtils: MapMarkerHelper


    /**
     * Injection comes before any use of injected members, and observeMapVisibility is registered
     * before notifyVehicleSearched so that the vehicleSearched change reaches the observer that
     * requests the map.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = IxdeTixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppComponent.getInstance().getAppComponent().injectIxdeTixActivity(this)

        locationHelper = LocationHelper(this)

        ensureLocationPermission()

        registerToBus()
        AppComponent.getInstance().getAppComponent().injectIxdeTixActivity(this)

        observeMapVisibility()

        viewModel.notifyVehicleSearched()

    }

    /**
     * EventBus delivery stops before the view model is disconnected and its map is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()

        unregisterFromBus()
        viewModel.disconnect()
        viewModel.clearMap()

        locationHelper = null
    }

    /**
     * Vehicles are written to the database on every back press, even when the press only closes
     * the map options. Default back handling runs only when the config fragment exists and its
     * closeMapOptions returns false; a true result or a missing fragment keeps the activity open.
     */
    override fun onBackPressed() {
        viewModel.updateVehiclesInDb()

        if (mapConfigFragment?.closeMapOptions() == false) {
            super.onBackPressed()
        }
    }

    /**
     * On API 23 and above the helper's permission set is checked at run time and requested with
     * code 1 if the check fails; below that level, install-time grants apply and tracking starts
     * directly.
     */
    private fun ensureLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = InstallPermissionHelper.permissions
            if (InstallPermissionHelper.hasPermissions(this, permissions)) {
                startLocationTracking()
            } else {
                requestPermissions(permissions, 1)
            }
        } else {
            startLocationTracking()
        }
    }

    private fun startLocationTracking() {
        locationHelper?.requestLocation(locationListener)
    }

    /**
     * The request code is not checked, and only the first ACCESS_FINE_LOCATION entry decides:
     * tracking starts when it is granted, and the denial toast shows otherwise. If that permission
     * is absent from the result, nothing happens, as with the empty arrays of a cancelled request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (i in permissions.indices) {
            if (permissions[i] == Manifest.permission.ACCESS_FINE_LOCATION) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    startLocationTracking()
                } else {
                    showLocationPermissionDenied()
                }
                break
            }
        }
    }

    /**
     * For request code 1004 with RESULT_OK, location is requested again once the activity is
     * resumed; other codes and results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1004 -> {
                if (resultCode == Activity.RESULT_OK) {
                    lifecycleScope.launchWhenResumed {
                        locationHelper?.requestLocation(locationListener)
                    }
                }
            }
        }
    }

    /**
     * launchWhenStarted holds the fragment transaction until the activity is at least started, so
     * no commit happens after state is saved. The instance is built once with newInstance(true)
     * and is placed in map_config_container only while it is not already added.
     */
    private fun initMapConfigFragment() {
        lifecycleScope.launchWhenStarted {
            if (mapConfigFragment == null) {
                mapConfigFragment = MapConfigFragment.newInstance(true)
            }

            val fragment = mapConfigFragment
            if (fragment != null && fragment.isAdded.not()) {
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.map_config_container, fragment)
                        .commit()
            }
        }
    }

    /**
     * Keeps the close icon visible exactly while the field has text, including after closeIcon or
     * searchIcon clears it with setText(""); afterTextChanged does nothing.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            binding.searchNumberInput.isCursorVisible = true
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.closeIcon.show()
            } else {
                binding.closeIcon.hide()
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    // Every received location starts a GotLocationCoroutine
    internal var locationListener: LocationHelper.LocationListener = object : LocationHelper.LocationListener {
        // The location may be null and is passed on unchecked; the launched work waits while the
        // activity is below STARTED and is cancelled with lifecycleScope on destroy.
        override fun onLocationFound(location: Location?) {
            lifecycleScope.launchWhenStarted(GotLocationCoroutine(location, this@IxdeTixActivity))
        }
    }

    /**
     * When UserUtil.isLastUpdatedInRange() is true, the search area is hidden and no listeners are
     * attached. Otherwise it is wired up again on each call, and every non-empty vehicle list
     * makes such a call.
     */
    private fun setupSearchView() {
        if (UserUtil.isLastUpdatedInRange()) {
            binding.searchArea.hide()
        } else {
            binding.searchArea.show()

            val autoCompleteTextView = binding.searchNumberInput
            val adapter = SuggestionsAdapter(baseContext)

            autoCompleteTextView.apply {
                setAdapter(adapter)
                addTextChangedListener(searchTextWatcher)

                // Picking a suggestion selects it, moves the camera and then locks the field;
                // searchIcon is the way back to editing.
                setOnItemClickListener { _, _, position, _ ->
                    val selectedItem = adapter.getItem(position)

                    // Try to match by vehicleId from the fetched vehicle list
                    val matchedVehicle = viewModel.vehicleList.firstOrNull { it.id == selectedItem.id }

                    // Coordinates are copied only when the vehicle is found in
                    // viewModel.vehicleList with both latitude and longitude set, and only if the
                    // suggestion already has a location object; otherwise the suggestion keeps its
                    // own position.
                    if (matchedVehicle != null) {
                        val latitude = matchedVehicle.location?.latitude
                        val longitude = matchedVehicle.location?.longitude
                        if (latitude != null && longitude != null) {
                            // Set the location from live vehicle list
                            selectedItem.location?.latitude = latitude
                            selectedItem.location?.longitude = longitude
                        }
                    }

                    viewModel.setSelectedVehicle(selectedItem)
                    viewModel.moveCameraToSelectedVehicle()

                    setText(selectedItem.vehicleNumber)
                    setSelection(selectedItem.vehicleNumber.length)
                    binding.searchIcon.show()
                    binding.closeIcon.hide()

                    // A disabled field receives no clicks, so the click listener below cannot
                    // reopen the dropdown while a vehicle is selected.
                    isEnabled = false
                    isCursorVisible = false
                    KeyboardUtils.hideKeyboard(autoCompleteTextView, baseContext)
                }

                // The cursor stays hidden until the field is clicked, focused or edited.
                isCursorVisible = false
                setOnClickListener {
                    isCursorVisible = true
                    showDropDown()
                }

                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        isCursorVisible = true
                        showDropDown()
                    }
                }
            }

            // Clears the text and the selection but leaves the field enabled; the watcher hides
            // this icon on empty text and the item click hides it on selection, so it shows only
            // while the user is typing.
            binding.closeIcon.setOnClickListener {
                autoCompleteTextView.setText("")
                viewModel.setSelectedVehicle(null)
            }

            // Undoes an item pick: it re-enables the field, clears the text and the selection, and
            // hides itself until the next pick.
            binding.searchIcon.setOnClickListener {
                autoCompleteTextView.isEnabled = true
                autoCompleteTextView.setText("")
                viewModel.setSelectedVehicle(null)
                binding.searchIcon.hide()
            }
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread without blocking the poster; only the
     * vehicle-number switch message re-renders all markers, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onReceiveMapConfigEvent(mapConfigEvent: MapConfigFragment.MapConfigEvent) {
        if (mapConfigEvent.message == "vehicle_number_switch_click") {
            viewModel.updateAllTheMarkersOnTheMap()
        }
    }

    /**
     * Delivered on the main thread; a notify_all_vehicle_status_updated message refetches every
     * vehicle, and the new list then flows through observeVehicleList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveVehicleStatusEvent(vehicleManagerNotifier: VehicleManagerNotifier) {
        when (vehicleManagerNotifier.message) {
            "notify_all_vehicle_status_updated" -> {
                viewModel.fetchAllMapVehicles()
            }
        }
    }


    /**
     * The map and the cluster manager must be set before fetchAllMapVehicles and
     * observeVehicleList, because renderVehicleClusters returns early while either is missing. The
     * cluster manager listens for camera idle so that clusters are recomputed when the camera
     * stops.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        viewModel.setGoogleMap(googleMap)

        viewModel.mapUtils.moveCameraToLatLng(lastLatLng,googleMap)
        viewModel.mapUtils.setMyLocationButtonEnabled(googleMap, false)
        viewModel.setClusterManager(ClusterManager(this, googleMap))
        googleMap.setOnCameraIdleListener(viewModel.clusterManager)

        // Tapping a vehicle's info window opens its detail screen by id.
        viewModel.setClusterItemInfoWindowClickListener { vehicle ->
            activityNavigator.openVehicleDetail(this, vehicle.id)
        }

        binding.progressBar.show()

        viewModel.observeClusterClicks()
        viewModel.observeClusterItems()
        viewModel.fetchAllMapVehicles()

        observeVehicleList()
        setTouchListenerForMapConfig()
        initMapConfigFragment()
    }

    private fun observeVehicleList() {
        // Checks for an existing active observer so that a second onMapReady does not add another
        // one.
        if (viewModel.vehicleListObservable.hasActiveObservers().not()) {
            viewModel.vehicleListObservable.observe(this, Observer { list ->
                if (list.isNotEmpty()) {
                    synchronized(list) {
                        // The coroutine gets its own copy of the list, so later changes to the
                        // observed list do not reach it.
                        lifecycleScope.launchWhenStarted(VehicleListUpdateCoroutine(this@IxdeTixActivity, list.toMutableList()))
                        renderVehicleClusters(list, viewModel.mapUtils)
                        setupSearchView()
                        viewModel.moveCameraToSelectedVehicle()
                        viewModel.startMapUpdaterJob()
                        viewModel.initVehicleMapWebSocket()
                    }
                } else {
                    // An empty list shows a toast and hides the progress bar; nothing is rendered
                    // and no live updates start.
                    ToastUtils.showToast(R.string.no_vehicles_found)
                    binding.progressBar.hide()
                }
            })
        }
    }
    // Called when user denies location permission
    private fun showLocationPermissionDenied() {
        ToastUtils.showErrorToast(applicationContext.getString(R.string.loc_perm_denied))
    }

    // Renders vehicle clusters on the map
    private fun renderVehicleClusters(items: List<VehicleItem>, mapUtils: MapMarkerHelper) {
        // Every list update replaces the cluster manager's items, then attaches a new renderer,
        // whose clustering starts at once and so finds the new items.
        val cluster = viewModel.clusterManager ?: return
        val map = viewModel.googleMap ?: return
        cluster.clearItems()
        cluster.addItems(items)
        // The renderer is stored in the view model first, and the cluster manager is then given
        // that stored instance.
        viewModel.setMarkerRenderer(VehicleClusterRenderer(baseContext, map, mapUtils, cluster))
        cluster.setRenderer(viewModel.markerRenderer)
    }

    // Loads the map once a vehicle search is marked and toggles the progress bar
    private fun observeMapVisibility() {
        viewModel.vehicleSearched.observe(this, FunctionObserver { vehicleSearched ->
                if (vehicleSearched == true) {
                    // If the fragment at map_fragment is not a TouchSupportMapFragment, the safe
                    // cast yields null, getMapAsync is not called and onMapReady does not run.
                    val fragment = supportFragmentManager.findFragmentById(R.id.map_fragment)
                    touchMapFragment = fragment as? TouchSupportMapFragment
                    touchMapFragment?.getMapAsync(this)
                }
        })

        // Both null and false hide the progress bar; only true shows it.
        viewModel.loadingFlag.observe(this, FunctionObserver { progressBarLoadingFlag ->
            binding.progressBar.applyVisibility(progressBarLoadingFlag == true)
        })
    }

    // Sets touch listener to close the map config options when map is touched
    private fun setTouchListenerForMapConfig() {
        touchMapFragment?.setTouchListener(object: TouchSupportMapFragment.TouchInterceptor {
            override fun onTouch(e: MotionEvent?): Boolean {
                // Only ACTION_DOWN closes the options, once per gesture; true is returned for
                // every event, whatever its action.
                if (e?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment?.closeMapOptions()
                }
                return true
            }
        })
    }

     /**
      * Returns the view model's map, which onMapReady sets; before that it may be null.
      */
     override fun getGoogleMap2(): GoogleMap? {
        return viewModel.googleMap
    }
}
