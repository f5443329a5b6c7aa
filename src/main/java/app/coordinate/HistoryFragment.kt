/*
 * Shows a vehicle's movement history on a Google map, with a playback controller, a filterable
 * bottom sheet and a speed/distance card. When the view is created it asks for location permission
 * and builds the location client. setupController creates the player and, if the arguments hold a
 * nonzero vehicle id, registers a history request and builds the bottom sheet. Results arrive over
 * EventBus as PassbookActionException messages; a received PolylineList is stored and the map is
 * re-attached, so the map-ready callback can bind the speed/distance card, initialize the player
 * and draw the movements. Bus registration follows onStart/onStop, and view-scoped helpers are
 * nulled in onDestroyView.
 */
package app.coordinate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.R
import com.ixlevio.common.base.BaseVehicleDetailFragment
import com.ixlevio.common.base.GoogleMapProvider
import com.ixlevio.common.manager.RatingManager
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.vehicle1.history.HistoryPlayerController
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment
import com.ixlevio.vehicle1.passbook.PassbookController
import app.binding.VehicleHistoryBinding
import app.di2.AppComponent
import app.helpers.InstallPermissionHelper
import app.helpers.LocationHelper
import app.helpers.MapMarkerHelper
import app.helpers.TimeUtils
import app.helpers.ToastUtils
import app.landing2.InAppNotifHelper
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import passbook.exception.PassbookActionException
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryFragment : BaseVehicleDetailFragment(), GoogleMapProvider, DismissListener {

    @Inject
    lateinit var mapUtils: MapMarkerHelper

    internal lateinit var binding: VehicleHistoryBinding
    /**
     * Zero means no usable id; readVehicleArguments treats it as an error and skips the history
     * request.
     */
    private var vehicleId: Long = 0
    /**
     * Set once history arrives and never reset here; it gates the rating record in
     * unregisterBusAndPause.
     */
    private var hasHistoryData = false

    internal var googleMap: GoogleMap? = null
    internal var locationFragment: MapConfigFragment? = null
    internal var lastLatLng: LatLng? = null
    internal var locationClient: LocationHelper? = null
    private var bottomSheetController: HistoryBottomSheet? = null
    internal var historyPlayer: HistoryPlayerController? = null
    internal var polyline: Polyline? = null
    /**
     * Stamped in onStart, so the session length checked in onStop counts from the last start.
     */
    private var lastResumeTime: Long = 0L
    private var mapFragment: TouchSupportMapFragment? = null
    internal var loadingView: View? = null
    private var polylineList: PolylineList? = null
    private val dialogTag = "coordinate_dialog"

    /**
     * Nulled in onDestroyView and recreated in onCreateView, so a recreated view gets a fresh
     * instance.
     */
    internal var speedDistanceController: VehicleHistoryMap? = VehicleHistoryMap()

    /**
     * One callback instance is shared by every getMapAsync call, so each attach runs onMapReady
     * again.
     */
    private val mapReadyCallback = OnMapReadyCallback { googleMap -> onMapReady(googleMap) }

    companion object {
        private const val ARG_VEHICLE_ID = "vehicle_id"
        private const val ARG_FILTERS = "filters"
        private const val REQUEST_PERMISSION_CODE = 1
        private const val GPS_REQUEST = 1004

        /**
         * The vehicle id and the nullable filter string are stored in the arguments, so they
         * survive fragment recreation.
         */
        fun newInstance(vehicleId: Long, filters: String?): Fragment {
            return HistoryFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_VEHICLE_ID, vehicleId)
                    putString(ARG_FILTERS, filters)
                }
            }
        }
    }

    override fun getBindingRootView(): View = binding.root

    /* --------------------------------------------------------------------------------------------
     * LIFECYCLE
     * -------------------------------------------------------------------------------------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        setHasOptionsMenu(true)

        binding = VehicleHistoryBinding.inflate(inflater)

        // Restores the controller after onDestroyView has nulled it, for example when the fragment
        // returns from the back stack.
        if (speedDistanceController == null) speedDistanceController = VehicleHistoryMap()
        locationClient = LocationHelper(requireContext())
        checkAndTakeLocationPermission()

        return setupUI(
            inflater,
            container,
            R.layout.fragment_vehicle_history
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The player card is the loading indicator; it is hidden when data arrives, when it fails,
        // or when no movements exist.
        loadingView = binding.playerCard.root

        if (InAppNotifHelper.canShowOnScreen(6)) {
            showInAppNotif(getScreenName())
        } else {
            removeInAppNotif()
        }

        (childFragmentManager
            .findFragmentById(R.id.date_time_picker) as DatePickerFragment?)
            ?.setHost(DatePickerFragment.Host.HISTORY)

        // First attach draws the map without history; attachMapFragment runs again when data
        // arrives, so the polyline is drawn then.
        attachMapFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        historyPlayer?.unregisterEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapFragment = null
        googleMap = null
        historyPlayer?.onDestroy()
        historyPlayer = null
        speedDistanceController = null
        bottomSheetController = null
        locationClient = null

        // Pairs with getOnService in registerHistoryRequest, undoing that registration once the
        // view is gone.
        AppComponent.getInstance().resetOnService()
    }

    /* --------------------------------------------------------------------------------------------
     * CONTROLLER
     * -------------------------------------------------------------------------------------------- */

    override fun setupController(view: View) {
        super.setupController(view)

        // Guarded so that only one player and one lifecycle observer exist while the field is set.
        if (historyPlayer == null) {
            historyPlayer = HistoryPlayerController(binding.playerCard).also { player ->
                lifecycle.addObserver(player)
            }
        }


        if (readVehicleArguments()) {
            // Built only for a valid id, so for a zero id every bottomSheetController call in this
            // class does nothing. The lambda clears both the map overlays and the speed/distance
            // card.
            bottomSheetController = HistoryBottomSheet(
                vehicleId,
                binding,
                viewLifecycleOwner,
                requireArguments().getString(ARG_FILTERS),
                {
                    googleMap?.clear()
                    speedDistanceController?.clear()
                }
            )
        }
    }

    private fun readVehicleArguments(): Boolean {
        vehicleId = requireArguments().getLong(ARG_VEHICLE_ID)
        // A missing argument gives getLong's default of 0, so the user sees an error toast and no
        // bottom sheet is created.
        return if (vehicleId != 0L) {
            registerHistoryRequest()
            true
        } else {
            ToastUtils.showToast(resources.getString(R.string.some_err_occ))
            false
        }
    }

    private fun registerHistoryRequest() {
        // Registers this fragment as the receiver of location history for the current vehicleId;
        // it is called again when the vehicle changes.
        AppComponent.getInstance().getOnService(
            vehicleId,
            context
        ).onLocation(this)
    }

    /* --------------------------------------------------------------------------------------------
     * EVENT BUS
     * -------------------------------------------------------------------------------------------- */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryEventRecieved(vehicleDetailEventBus: PassbookActionException) {
        if (isHistoryOrLiveData(vehicleDetailEventBus.controller)) return

        when (vehicleDetailEventBus.message) {

            "history_data_received" -> {
                hasHistoryData = true

                loadingView?.hide()

                // A ready player has its current playback ended before the new movement list
                // replaces it.
                historyPlayer?.takeIf { it.isReady() }?.onPlaybackEnd()

                // The safe cast leaves polylineList null for any other payload, which the next
                // call reports as "no location".
                polylineList = vehicleDetailEventBus.`object` as? PolylineList

                showNoLocationIfEmpty()

                // Re-running the map pipeline lets configureMap see the new polylineList and draw
                // it.
                attachMapFragment()
                binding.progressBar.hide()
            }

            "history_data_not_received" -> {
                // A non-String payload becomes null in the cast.
                ToastUtils.showToast(vehicleDetailEventBus.`object` as? String)
                loadingView?.hide()
                binding.progressBar.hide()
            }

            "show_coordinate_info_dialog" -> {
                showCoordinateDialog(vehicleDetailEventBus.`object` as? CoordinateInfoDialog)
            }
        }
    }

    /**
     * True only for HISTORY and LIVE_DATA; a null type yields false.
     */
    private fun isHistoryOrLiveData(type: PassbookController.PassbookType?): Boolean =
        type == PassbookController.PassbookType.HISTORY ||
                type == PassbookController.PassbookType.LIVE_DATA

    /* --------------------------------------------------------------------------------------------
     * MAP PIPELINE
     * -------------------------------------------------------------------------------------------- */

    private fun attachMapFragment() {
        // The cast is non-nullable, so the layout must contain a TouchSupportMapFragment with this
        // id or the call throws.
        mapFragment = childFragmentManager
            .findFragmentById(R.id.map_fragment) as TouchSupportMapFragment

        mapFragment?.getMapAsync(mapReadyCallback)
    }

    private fun onMapReady(googleMap: GoogleMap) {

        // lastLatLng stays null until the first location fix arrives.
        mapUtils.moveCameraToLatLng(lastLatLng, googleMap)
        configureMap(googleMap)

        // Any touch-down on the map closes the map options panel of the config fragment.
        mapFragment?.setTouchListener {
            if (it?.action == MotionEvent.ACTION_DOWN) {
                locationFragment?.closeMapOptions()
            }
            true
        }

        initMapConfig()
    }

    private fun configureMap(map: GoogleMap) {

        map.uiSettings.isMapToolbarEnabled = false
        // The map is stored only here, so getGoogleMap2 returns null until the first map-ready
        // callback.
        googleMap = map

        speedDistanceController?.bind(
            map,
            binding.vehicleBottomBar.speedDistanceCard,
            vehicleId
        )

        // Without movements the map is left without playback or a polyline; this is the case on
        // the first attach, before data arrives.
        val hasPolyline = polylineList?.movements?.isNotEmpty() == true
        if (!hasPolyline) return

        // Re-reads into non-null locals, because the mutable properties cannot be smart-cast.
        val list = polylineList ?: return
        val movements = list.movements ?: return
        historyPlayer?.initialize(map, list, vehicleId)
        // Drawing runs in SetupMapsCoroutine on lifecycleScope, so it is cancelled with the
        // fragment's lifecycle.
        lifecycleScope.launch(block = SetupMapsCoroutine(movements, this, map))
    }

    /* --------------------------------------------------------------------------------------------
     * MAP CONFIG / BOTTOM SHEET
     * -------------------------------------------------------------------------------------------- */

    private fun initMapConfig() {
        // Deferred until resumed, so the fragment transaction is not committed while the fragment
        // is stopped.
        lifecycleScope.launchWhenResumed {

            if (locationFragment == null) {
                locationFragment =
                    MapConfigFragment.newInstance()
            }

            // onMapReady runs once per attach, so the isAdded check stops the config fragment
            // being added again; the key listener is installed along with the first add only.
            locationFragment?.takeIf { !it.isAdded }?.let { fragment ->
                childFragmentManager.beginTransaction()
                    .replace(R.id.map_config_container, fragment)
                    .commit()

                setupKeyListener()
            }
        }
    }

    internal fun setupKeyListener() {
        val rootView = binding.root
        // The root must be focusable in touch mode and hold focus to receive key events, BACK
        // included.
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()

        rootView.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                // An expanded sheet is collapsed and the key consumed. Otherwise the map options
                // are closed, but false is still returned, so BACK keeps its normal handling.
                when {
                    bottomSheetController?.bottomSheetBehavior?.state ==
                            BottomSheetBehavior.STATE_EXPANDED -> {
                        bottomSheetController?.bottomSheetBehavior?.state =
                            BottomSheetBehavior.STATE_COLLAPSED
                        return@setOnKeyListener true
                    }

                    locationFragment != null -> {
                        locationFragment?.closeMapOptions()
                    }
                }
            }
            false
        }
    }

    fun expandBottomSheet() {
        bottomSheetController?.bottomSheetBehavior
            ?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun updateBottomSheet(text: String?) {
        bottomSheetController?.filterPassbook(text)
    }

    /* --------------------------------------------------------------------------------------------
     * LOCATION
     * -------------------------------------------------------------------------------------------- */

    private fun checkAndTakeLocationPermission() {

        // Below Android M, permissions are granted at install time, so the location request goes
        // ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            !InstallPermissionHelper.hasPermissions(requireContext(), InstallPermissionHelper.LOCATION_PERMS)
        ) {
            requestPermissions(InstallPermissionHelper.LOCATION_PERMS, REQUEST_PERMISSION_CODE)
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

        // Only the ACCESS_FINE_LOCATION entry decides the outcome, and the loop returns after it.
        // The request code is not checked, and if that permission is absent from the result
        // nothing happens.
        permissions.forEachIndexed { index, perm ->
            if (Manifest.permission.ACCESS_FINE_LOCATION == perm) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    onLocationPermissionGranted()
                } else {
                    onLocationPermissionDenied()
                }
                return
            }
        }
    }

    private fun onLocationPermissionGranted() {
        locationClient?.requestLocation(locationListener)
    }

    private fun onLocationPermissionDenied() {
        ToastUtils.showWarningToast(
            requireContext().getString(R.string.loc_perm_denied)
        )
    }

    /**
     * Updates wait until the fragment is resumed; a null location is ignored and leaves the last
     * known point in place.
     */
    internal val locationListener = object : LocationHelper.LocationListener {
        override fun onLocationFound(location: Location?) {
            this@HistoryFragment.lifecycleScope.launchWhenResumed {
                if (location != null) {
                    lastLatLng = LatLng(location.latitude, location.longitude)
                    // The point is also handed to mapUtils to be saved.
                    lastLatLng?.let(mapUtils::saveLastLocation)
                }
            }
        }
    }

    /* --------------------------------------------------------------------------------------------
     * LIFECYCLE HOOKS
     * -------------------------------------------------------------------------------------------- */

    override fun onStart() {
        super.onStart()
        lastResumeTime = System.currentTimeMillis()
        registerBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterBusAndPause()
    }

    private fun registerBus() {
        registerToBus(this)
        bottomSheetController?.registerBus()
        historyPlayer?.registerEventBus()
        speedDistanceController?.registerEventBus()
    }

    private fun unregisterBusAndPause() {
        // A rating screen is recorded only if history was received and more than
        // MIN_SESSION_DURATION milliseconds passed since the last onStart.
        if (hasHistoryData &&
            System.currentTimeMillis() - lastResumeTime > TimeUtils.MIN_SESSION_DURATION
        ) {
            RatingManager.recordRatingScreen("LANDING")
        }
        // Playback stops whenever the fragment stops, and the bus registrations made in
        // registerBus are undone.
        historyPlayer?.stopPlayer()
        unregisterFromBus(this)
        bottomSheetController?.unregisterBus()
        speedDistanceController?.unregisterEventBus()
    }

    /* --------------------------------------------------------------------------------------------
     * ACTIVITY RESULT
     * -------------------------------------------------------------------------------------------- */

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // After the user returns from the GPS settings request with RESULT_OK, location is
        // requested again once the fragment is started.
        if (requestCode == GPS_REQUEST && resultCode == Activity.RESULT_OK) {
            lifecycleScope.launchWhenStarted {
                locationClient?.requestLocation(locationListener)
            }
        }

        // Every result is forwarded to child fragments, such as the map config and date picker,
        // whatever its request code.
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /* --------------------------------------------------------------------------------------------
     * DISMISS LISTENER
     * -------------------------------------------------------------------------------------------- */

    override fun dismiss() {
        // Called when a dialog using this listener is dismissed, so playback resumes afterwards.
        historyPlayer?.resumePlayback()
    }

    /* --------------------------------------------------------------------------------------------
     * GoogleMapProvider
     * -------------------------------------------------------------------------------------------- */

    override fun
        /**
         * Null before the first map-ready callback and after onDestroyView.
         */
        getGoogleMap2(): GoogleMap? {
        return googleMap
    }

    /* --------------------------------------------------------------------------------------------
     * MENU
     * -------------------------------------------------------------------------------------------- */

    val pageTitle: String
        get() = getScreenName()

    /**
     * Search menu callbacks are left empty because this screen has no search.
     */
    override fun onMenuItemActionExpand() {}

    override fun initSearch(searchView: SearchView) {}

    override fun onMenuItemActionCollapse() {}

    override fun getScreenName(): String = "History"

    override fun onVehicleStatusChanged(id: Long, isCompleteTrackingEnabled: Boolean
    ) {
        // Switching vehicles re-registers the history request and rebinds the sheet; the stored
        // polylineList is kept until new data arrives.
        vehicleId = id
        registerHistoryRequest()
        bottomSheetController?.bindVehicle(vehicleId)
    }

    /* --------------------------------------------------------------------------------------------
     * UTILS
     * -------------------------------------------------------------------------------------------- */

    private fun showNoLocationIfEmpty() {
        // Covers both a null list and a null or empty movements list.
        if (polylineList?.movements.isNullOrEmpty()) {
            loadingView?.hide()
            ToastUtils.showToast(getString(R.string.no_loc_avl))
        }
    }

    private fun showCoordinateDialog(dialog: CoordinateInfoDialog?) {
        // A null dialog, for example from a failed cast in the event handler, shows nothing.
        dialog?.show(
            childFragmentManager,
            dialogTag
        )
    }

}
