/*
 * Shows a map with a chosen destination and the vehicle's route, travel time and distance to it,
 * with the event bus joining the steps. A destination comes either from the fragment arguments
 * once the map is ready or from the place-search result, and both are posted as an
 * on_place_selected event. This fragment receives that event, pins the place and asks
 * EtaApiService for the ETA. The request's callback posts a success or failure event back, and the
 * success path draws the route, fills the labels and places or refreshes the vehicle marker. Bus
 * registration runs from onAttach to onDetach, and injection must finish before the map is set up.
 */
package eta

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.base.GoogleMapProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.vehicle1.eta.model.ETAResponse
import com.ixlevio.vehicle1.eta.model.LocoPlace
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment

import app.binding.FragmentEtaBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.InstallPermissionHelper
import app.helpers.LocationHelper
import app.helpers.MapMarkerHelper
import app.helpers.formatHoursMinutes
import app.helpers.ToastUtils
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import app.vehicle.status.NetworkUtils
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ETAFragment : BaseFragment(), OnClickListener, OnMapReadyCallback, GoogleMapProvider {
    private lateinit var binding: FragmentEtaBinding
    private var mapFragment: TouchSupportMapFragment? = null
    private var configFragment: MapConfigFragment? = null
    private var placeSelected = false

    @Inject
    lateinit var mapUtils: MapMarkerHelper
    /**
     * Returns null until onMapReady has stored the map.
     */
    override fun getGoogleMap2(): GoogleMap? = googleMap

    private var googleMap: GoogleMap? = null
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    @Inject
    lateinit var etaHttpApiService: EtaApiService
    @JvmField
    @Inject
    var vehicleId: Long? = null
    /**
     * Created on the first successful ETA response that carries icon details, then reused; later
     * responses only refresh its icon.
     */
    var vehicleMarker: Marker? = null
    /**
     * Removed on each place selection before a new one is added, so only one destination pin is on
     * the map.
     */
    private var destMarker: Marker? = null
    var routePolyline: Polyline? = null

    /**
     * Set by the location listener and read by onMapReady to place the camera; stays null until a
     * location has been found.
     */
    private var lastLatLng: LatLng? = null

    private var locationProvider: LocationHelper? = null
    /**
     * The update is deferred with launchWhenStarted so it runs only while the fragment is at least
     * started, and each found position is also handed to mapUtils.saveLastLocation.
     */
    private val locationResult = object : LocationHelper.LocationListener {
        override fun onLocationFound(location: Location?) {
            this@ETAFragment.lifecycleScope.launchWhenStarted {
                location?.let {
                    lastLatLng = LatLng(it.latitude, it.longitude)
                    lastLatLng?.let {
                        mapUtils.saveLastLocation(it)
                    }
                }
            }
        }
    }

    /**
     * Below API 23 there are no runtime permissions, so the grant path runs directly; otherwise
     * the request uses code 1, which onRequestPermissionsResult does not check.
     */
    override fun checkAndTakeLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (InstallPermissionHelper.hasPermissions(requireContext(), InstallPermissionHelper.LOCATION_PERMISSIONS)) {
                onLocationPermissionGranted()
            } else {
                requestPermissions(
                    InstallPermissionHelper.LOCATION_PERMISSIONS,
                    1
                )
            }
        } else {
            onLocationPermissionGranted()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the fine-location entry decides the outcome and the loop stops at the first match;
        // if that entry is absent, for example with empty arrays, neither callback runs.
        for (i in permissions.indices) {
            if (permissions[i] == Manifest.permission.ACCESS_FINE_LOCATION) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onLocationPermissionGranted()
                } else {
                    onLocationPermissionDenied()
                }
                break
            }
        }
    }

    private fun initMapFragment() {
        // The safe cast gives null when the child is missing or of another type; getMapAsync is
        // then skipped and onMapReady never runs.
        mapFragment = (childFragmentManager.findFragmentById(R.id.eta_map) as? TouchSupportMapFragment)
        mapFragment?.getMapAsync(this)
    }


    private fun initMapConfigFragment() {
        lifecycleScope.launchWhenStarted {
            // The config fragment is created once and added only when not yet added, and the key
            // listener is set up only in that same case.
            if (configFragment == null) configFragment = MapConfigFragment.newInstance()
            if (configFragment?.isAdded?.not() == true) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.map_config_container, configFragment!!)
                transaction.commit()
                setupKeyListener()
            }
        }
    }

    /**
     * sets a key event listener on the container of this fragment
     */
    private fun setupKeyListener() {
        // The root view has to be focusable and hold focus to get key events at all.
        binding.root.run {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // The back press is consumed only when closeMapOptions returns true;
                        // returning false otherwise lets the key go on to normal back handling.
                        if (configFragment?.closeMapOptions() == true) {
                            return@setOnKeyListener true
                        }
                    }
                }
                return@setOnKeyListener false
            }
        }
    }

    private fun setupClickListener() {
        binding.changeLocation.setOnClickListener(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // lastLatLng may still be null here if no location has arrived yet.
        mapUtils.moveCameraToLatLng(lastLatLng, googleMap)
        setupClickListener()
        // the destination passed in the arguments is handled as a selected place
        val destination = requireArguments().getParcelable<Parcelable>(DESTINATION_KEY) as? LocoPlace
        // Posting it sends the argument destination down the same path as a place picked in the
        // search screen.
        destination?.let { EventBus.getDefault().post(MessageEvent("on_place_selected", it)) }
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchInterceptor {
            override fun onTouch(event: MotionEvent?): Boolean {
                // Any touch-down on the map closes the map options panel.
                if (event?.action == MotionEvent.ACTION_DOWN) configFragment?.closeMapOptions()
                return true
            }
        })
        initMapConfigFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful result for request code 1004 retries the location request once the fragment
        // is resumed.
        if (requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK) {
                lifecycleScope.launchWhenResumed { locationProvider?.requestLocation(locationResult) }
            }
        } else if (requestCode == ActivityNavigator.PLACE_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data?.hasExtra("selected_place_model") == true) {
                // Without a Place extra nothing is posted; a Place with no latLng still posts,
                // with null coordinates that the handler rejects.
                val place: Place = data.getParcelableExtra<Place>("selected_place_model") ?: return
                val locoPlace = LocoPlace(place.address, place.latLng?.latitude, place.latLng?.longitude)
                EventBus.getDefault().post(MessageEvent("on_place_selected", locoPlace))
            }
        }
    }

    /**
     * Receives the asset locator events posted on the event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetLocatorEventsReceived(event: MessageEvent) {
        // ThreadMode.MAIN delivers on the main thread, so the views can be updated directly here.
        when (event.message) {
            "on_place_selected" -> {
                placeSelected = true
                // The old pin and route go before anything new is drawn, so a new selection never
                // shows the previous route.
                destMarker?.remove()
                routePolyline?.remove()

                val location = event.getObject() as? LocoPlace
                //logic to draw pin and send nal
                location?.let {
                    val latitude = it.latitude
                    val longitude = it.longitude
                    val address = it.address
                    // This return leaves the whole handler, so the label and request are skipped
                    // while the old pin and route are already gone.
                    if (latitude == null || longitude == null) return
                    val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                    destMarker = mapUtils.addMarkerAt(latLng, R.drawable.ic_location_pointer_red, googleMap)
                    binding.destination.text = address
                    // The answer arrives later as an on_nal_response_success or
                    // on_nal_response_failure event.
                    etaHttpApiService.fetchEta(vehicleId, latLng)
                }
            }

            "on_nal_response_success" -> {
                // The block waits until the fragment is started before touching binding and
                // requireContext.
                lifecycleScope.launchWhenStarted {
                    val eta = event.getObject() as? ETAResponse
                    eta?.let {
                        // Without polyline points no route is drawn, but time and distance are
                        // still shown.
                        if (it.polylinePoints != null) {
                            val polylinePoints = mapUtils.decodePolyline(it.polylinePoints)
                            routePolyline = mapUtils.addPolyline(polylinePoints, googleMap)
                            routePolyline?.let { polyline -> mapUtils.fitPolyline(polyline, googleMap) }
                        }
                        binding.time.text = it.eta.formatHoursMinutes(requireContext())
                        binding.distance.text = it.distance?.valueUptoOneDecimalWithUnit

                    }
                    //update car icon on map
                    val vehicleId = vehicleId ?: return@launchWhenStarted
                    val vehicleModel = VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehicleId).await()
                    // With no location for the vehicle, no marker is placed.
                    val vehicleLatLng = NetworkUtils.getLocation(vehicleModel) ?: return@launchWhenStarted
                    // newInstance always stores this key, even with a null value, so the check
                    // passes for fragments made there and a null value only skips the icon
                    // refresh.
                    if (requireArguments().containsKey("vehicle_icon_details")) {
                        val vehicleIconDetail = requireArguments().getParcelable<VehicleIconDetail>("vehicle_icon_details")
                        if (vehicleMarker == null) {
                            // Placed once at the vehicle's position at that moment.
                            vehicleMarker = mapUtils.addDefaultMarker(vehicleLatLng.latLng, googleMap)
                        }
                        val dataModel = VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehicleId).await()
                        vehicleMarker?.let { marker ->
                            vehicleIconDetail?.let {
                                mapUtils.refreshMarkerIcon(marker, it, 0f, NetworkUtils.getVehicleState(dataModel))
                            }
                        }
                    }
                }
            }

            "on_nal_response_failure" -> {
                // The message comes from the throwable and may be null.
                val errorMessage = event.getObject() as String?
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregisterFromBus in onDetach, so events arrive for as long as the fragment
        // is attached.
        registerToBus(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.change_location) {
            // The chosen place comes back in onActivityResult under
            // ActivityNavigator.PLACE_REQUEST.
            activityNavigator.openPlaceSearch(requireActivity())
        }
    }

    /** This function will inflate the fragment binding.
     * @param inflater inflater object
     * @param container parent viewgroup
     * @param savedInstanceState last saved state
     * @return view updated view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEtaBinding.inflate(inflater, container, false)
        // A new helper is made for each view and cleared in onDestroyView, after which the
        // requestLocation calls on it do nothing.
        locationProvider = LocationHelper(requireContext())
        // Permission is checked as the view is created; a grant leads straight to a location
        // request.
        checkAndTakeLocationPermission()
        return binding.root
    }

    override fun getScreenName(): String = "Vehicle_Item_ETA"

    override fun onDestroyView() {
        super.onDestroyView()
        locationProvider = null
        // Undoes the getOnService set up in setupComponents.
        AppComponent.getInstance().resetOnService()
    }

    override fun onDetach() {
        super.onDetach()
        unregisterFromBus(this)
    }

    /**  This function will provide layout id for automatic binding  */
    override fun setViewId(): Int = 0

    /**  This function will initialise the map fragment   */
    override fun onFragmentViewInflated() {
        initMapFragment()
    }

    override fun onLocationPermissionDenied() {
        ToastUtils.showToast(requireContext().getString(R.string.loc_perm_denied))
    }

    override fun onLocationPermissionGranted() {
        locationProvider?.requestLocation(locationResult)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Injection has to finish before the map is set up (super's onViewCreated does that through
        // onFragmentViewInflated), because onMapReady uses mapUtils and the API service.
        setupComponents()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupComponents() {
        // Null only when there are no arguments; Bundle.getLong gives 0 when the key is absent.
        val vehicleIdArgument = arguments?.getLong(KEY_VEHICLE_ID)
        AppComponent.getInstance().getOnService(vehicleIdArgument, context).onVehicleStatus(this)
    }

    companion object Factory {
        const val KEY_VEHICLE_ID = "vehicle_id"
        const val DESTINATION_KEY = "place"

        /**
         * All three keys are always written; a null destination or icon detail is stored as a null
         * value under its key.
         */
        fun newInstance(
            vehicleId: Long,
            destination: LocoPlace?,
            vehicleIconDetails: VehicleIconDetail?): Fragment {
            val fragment: Fragment = ETAFragment()
            val arguments = Bundle()
            arguments.putLong(KEY_VEHICLE_ID, vehicleId)
            arguments.putParcelable(DESTINATION_KEY, destination)
            arguments.putParcelable("vehicle_icon_details", vehicleIconDetails)
            fragment.arguments = arguments
            return fragment
        }
    }
}
