/*
 * Hosts the map screen for adding or editing a geofence. onCreateView inflates the binding and
 * starts the location permission check, and onFragmentViewInflated injects dependencies, asks the
 * child map fragment for its map and creates the LocationHelper. When the map arrives, onMapReady
 * builds a GeofenceMapPresenter from the binding, the parcelled geofence argument and the map, and
 * then adds the map options child fragment. The fragment is registered on EventBus only between
 * onStart and onStop. While registered, GeofenceEvent messages trigger permission checks or the
 * place picker, and a successful-update UserEvent finishes the activity with RESULT_OK.
 */
package geofence3

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentCreateGeofenceBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.InstallPermissionHelper
import app.helpers.KeyboardUtils
import app.helpers.LocationHelper
import app.helpers.MapMarkerHelper
import app.helpers.ToastUtils
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.user.session.UserEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.base.GoogleMapProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment
import geofence.GeofenceEvent
import geofence.edit.GeofenceMapPresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddGeofenceFragment : BaseFragment(), OnMapReadyCallback, GoogleMapProvider {

    private var mapFragment: TouchSupportMapFragment? = null

    private var googleMap: GoogleMap? = null

    private var configFragment: MapConfigFragment? = null

    private var locationHelper: LocationHelper? = null

    /**
     * Created only in onMapReady, so the save, place-selection and release calls are skipped
     * through the safe calls until the map is ready.
     */
    private var geofenceManager: GeofenceMapPresenter? = null

    /**
     * Written only by locationCallback after a non-null fix.
     */
    private var lastLocation: LatLng? = null

    lateinit var binding: FragmentCreateGeofenceBinding

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var mapUtils: MapMarkerHelper

    companion object {
        fun newInstance(titleRes: Int, geofence: Geofence?): AddGeofenceFragment {
            return AddGeofenceFragment().apply {
                arguments = Bundle().apply {
                    // The edit flag is true for any title other than the add title. For example,
                    // passing the add title stores false and any other string resource stores
                    // true.
                    putBoolean("edit_geofence", titleRes != R.string.title_add_geofence)
                    // A null geofence is stored as a null entry, and onMapReady later passes that
                    // null to the presenter.
                    putParcelable("geofence", geofence)
                }
            }
        }
    }

    private fun initMapFragment() {
        // If no fragment has this id, the cast gives null and no map callback is ever requested. A
        // fragment of another type would throw instead.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as TouchSupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun initMapConfigFragment() {
        // Waits until the lifecycle is at least STARTED, so the child transaction is committed
        // only while the fragment is started.
        lifecycleScope.launchWhenStarted {
            if (configFragment == null) {
                configFragment = MapConfigFragment.newInstance()
            }
            // Skips the transaction when the options fragment is already added, so a repeated
            // onMapReady does not add it twice.
            val fragment: Fragment? = configFragment?.takeIf { !it.isAdded }
            fragment?.run {
                this@AddGeofenceFragment.childFragmentManager.beginTransaction()
                    .replace(R.id.map_config_container, this)
                    .commit()
                // The back listener is attached only after the options fragment has been put in
                // place.
                setupBackKeyListener()
            }
        }
    }

    private fun setupBackKeyListener() {
        view?.run {
            // The root view must be focusable and focused to receive key events through
            // setOnKeyListener.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, code: Int, event: KeyEvent?): Boolean {
                    // back press first closes the open map options
                    if (event?.action == KeyEvent.ACTION_DOWN && code == KeyEvent.KEYCODE_BACK) {
                        // Back is consumed only when closeMapOptions reports true. Otherwise false
                        // lets normal back handling run.
                        return configFragment?.closeMapOptions() == true
                    }
                    // All other keys and key-up events are passed on.
                    return false
                }
            })
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The camera is moved to the last saved location before the presenter takes over the map.
        mapUtils.moveToLastLocation(googleMap)
        this.googleMap = googleMap
        geofenceManager = GeofenceMapPresenter(binding, arguments?.getParcelable("geofence"), googleMap)
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.TouchInterceptor {
            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    // Each touch-down on the map closes the open map options.
                    configFragment?.closeMapOptions()
                }
                return true
            }
        })
        // The options panel is set up only after the map exists.
        initMapConfigFragment()
    }

    override fun getGoogleMap2(): GoogleMap? {
        return googleMap
    }


    override fun checkAndTakeLocationPermission() {
        // Below API 23 location permission is granted at install time, so the granted path runs
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = InstallPermissionHelper.locationPermissions
            if (InstallPermissionHelper.hasAllPermissions(requireContext(), permissions)) {
                onLocationPermissionGranted()
            } else {
                // Request code 1 is used for this request.
                requestPermissions(permissions, 1)
            }
        } else {
            onLocationPermissionGranted()
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // result of the place picker
        if (requestCode == ActivityNavigator.PLACE_REQUEST &&
            resultCode == Activity.RESULT_OK &&
            data?.hasExtra("selected_place_model") == true) {
            // Any extra that is not a Place casts to null and is ignored.
            val selectedPlace = data.getParcelableExtra<Parcelable>("selected_place_model") as? Place
            selectedPlace?.let { geofenceManager?.onPlaceSelected(it) }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_geofence, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCreateGeofenceBinding.inflate(inflater)
        setView(binding.root)
        // The check runs here, on every view creation.
        checkAndTakeLocationPermission()

        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        configFragment = null
        locationHelper = null
        // The presenter is released after the references are cleared. Its own reference stays set.
        geofenceManager?.release()
    }

    override fun onFragmentViewInflated() {
        setupComponents()
        initMapFragment()
        setHasOptionsMenu(true)
        locationHelper = LocationHelper(requireContext())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceEvent) {
        // Messages other than these two are ignored.
        when (event.message) {
            "check_loc_per" -> {
                checkAndTakeLocationPermission()
            }
            "open_place_picker_activity" -> {
                activityNavigator.openGooglePlaces(requireActivity())
            }
        }
    }

    override fun onLocationPermissionDenied() {
        super.onLocationPermissionDenied()
        ToastUtils.postLongToast(requireContext().getString(R.string.loc_perm_denied))
    }

    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
        // The safe call skips the request while locationHelper is null, which is before
        // onFragmentViewInflated or after onDestroy.
        locationHelper?.requestLocation(locationCallback)
    }


    /**
     * Receives the fix requested in onLocationPermissionGranted.
     */
    private var locationCallback = object : LocationHelper.LocationListener {
        override fun onLocationFound(location: Location?) {
            // Results arriving when isSafe is false are dropped, with no success or failure event
            // posted.
            if (isSafe()) {
                appCompatActivity.runOnUiThread {
                    // A non-null location posts a success event carrying the Location, stores it
                    // in lastLocation and saves it through mapUtils. A null location leaves found
                    // false, so exactly one failure event is posted instead.
                    var found = false
                    location?.let {
                        EventBus.getDefault().post(GeofenceEvent("on_loc_fetch_success", location))
                        lastLocation = LatLng(it.latitude, it.longitude)
                        lastLocation?.let {latLng ->
                            mapUtils.saveLastLocation(latLng)
                            found = true
                        }
                    }
                    if (!found) {
                        EventBus.getDefault().post(GeofenceEvent("on_loc_fetch_failure"))
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.geofence_save -> {
                // The keyboard is hidden before the presenter saves.
                KeyboardUtils.hideKeyboard(requireView(), requireContext())
                geofenceManager?.saveGeofence()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Events posted while the fragment is stopped are not delivered to it.
        registerToBus(this)

    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPropertyEventReceived(event: UserEvent) {
        // Other UserEvent messages are ignored.
        if (event.message == "geofence_successfully_updated") {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

    }

    override fun setupComponents() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun setViewId(): Int {
        return 0
    }
}
