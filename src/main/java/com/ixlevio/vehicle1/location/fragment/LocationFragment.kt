/*
 * Runs the live view of one vehicle: a Google map with the vehicle marker and its route, above a
 * bottom sheet of status, report and control panels. onViewCreated builds the view model from the
 * shared selected vehicle id. initViews then wires the map, sheet and panels, and setupObservers
 * attaches one observer per view-model LiveData. Map state is shared through map,
 * viewModel.vehicleMarker, routePolyline and cameraMoving; marker updates move the camera only
 * while cameraMoving is false. onVehicleStatusChanged switches vehicles by clearing the map and
 * route before requesting new details and polyline data. Read-only mode, read from
 * FeatureManager.isReadOnly, turns off info windows, motion status, reports and call-to-action
 * panels, and hides the whole sheet on a vehicle change.
 */
package com.ixlevio.vehicle1.location.fragment

import accesscontrol.PermissionsManager
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.R
import com.ixlevio.common.base.BaseVehicleDetailFragment
import com.ixlevio.common.base.GoogleMapProvider
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.taltazo.bindLastToll
import com.ixlevio.taltazo.model.TaltazoTransactionDetail
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import com.ixlevio.landing.vehiclefragment.model.TodayReport
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.vehicle1.controllers.DriverConsignerController
import com.ixlevio.vehicle1.controllers.VehicleControlController
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.LocationCoordinateData
import com.ixlevio.vehicle1.passbook.PassbookController
import app.landing2.InAppNotifHelper
import app.binding.LocationFragmentBinding
import app.binding.VehicleCtaBinding
import app.di2.AppComponent
import app.dialog.InfoDialogFragment
import events.UiEvent
import app.ui.tint.applyVisibility
import app.ui.tint.getStatusColor
import app.ui.tint.hide
import app.ui.tint.invisible
import extensions.millisToSeconds
import app.ui.tint.registerToBus
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import app.ui.tint.tintImage
import app.ui.tint.unregisterFromBus
import app.helpers.DimenUtils
import app.helpers.DimensionUtils
import app.landing2.FeatureManager
import app.helpers.InstallPermissionHelper
import app.helpers.LocationHelper
import app.helpers.MapMarkerHelper
import app.helpers.TimeUtils
import app.helpers.ToastUtils
import app.helpers.UserUtil
import app.helpers.formatHoursMinutesRes
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.deeplink.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import reportissue.ReportIssueListener
import vehicle2.ResetDeviceHelper
import viewmodel.Resource
import vehicle.expired.TripReportView
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import viewmodelfactory.LocationViewModelFactory

class LocationFragment : BaseVehicleDetailFragment(), GoogleMapProvider {

    companion object {
        fun createInstance() = LocationFragment()
    }

    /**
     * Assigned in onCreateView, so any member that reads it must not run before that callback, or
     * the lateinit access throws.
     */
    private lateinit var locationFragmentBinding: LocationFragmentBinding
    /**
     * Created in onCreateView and nulled in onDestroyView. Every call goes through a safe call, so
     * a permission or settings result that arrives after the view is gone requests no location.
     */
    private var locationHelper: LocationHelper? = null
    /**
     * Each found location, which may be null, is passed to a GotLocationCoroutine block.
     * launchWhenStarted holds that block back until the fragment is at least started.
     */
    private var locationListener: LocationHelper.LocationListener =
        object : LocationHelper.LocationListener {
            override fun onLocationFound(location: Location?) {
                lifecycleScope.launchWhenStarted(GotLocationCoroutine(location, this@LocationFragment))
            }
        }
    /**
     * Bound in onViewCreated from bottomSheetLayout. expandBottomSheet checks isInitialized
     * because it is public and can be called before that.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Set only in onVehicleStatusChanged and separate from viewModel.vehicleId. The live stream,
     * fault count and device health clicks read this field, so before the first status change they
     * pass null.
     */
    internal var vehicleId: Long? = null
    /**
     * Null until getMapAsync delivers it to onMapReady. Direct map calls in this class use safe
     * calls, so they are skipped until then.
     */
    internal var map: GoogleMap? = null
    private lateinit var supportMapFragment: TouchSupportMapFragment
    /**
     * Extended by appendPolylinePoint on each marker move, and removed and nulled by clearRoute
     * when the vehicle changes.
     */
    internal var routePolyline: Polyline? = null
    /**
     * Removed from the map by clearRoute together with the route.
     */
    internal var currentMarker: Marker? = null

    @Inject
    lateinit var mapUtils: MapMarkerHelper

    internal var lastLatLng: LatLng? = null

    private lateinit var viewModel: LocationFragmentViewModel

    /**
     * True once the user has moved or zoomed the camera. While it is set, updateMarkerPosition
     * moves only the marker and leaves the camera alone. onPolylineFetchChanged,
     * onDetailProgressChanged and onRouteCameraDone reset it to false.
     */
    private var cameraMoving = false

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Taken from the current mobilization banner binding in setupPassbookAnimation. Expanding the
     * sheet hides it for good.
     */
    private var passbookAnimation: LottieAnimationView? = null

    /**
     * Also taken from the banner binding. onSlide sets its alpha to 1 minus the slide offset, so
     * it fades out as the sheet opens.
     */
    private var passbookCard: CardView? = null

    /**
     * At 20 dp, the map container's top margin becomes three times this value. The status info
     * layout sits this distance above the bottom of contentLayout.
     */
    private val bannerMarginDp = 20f

    /**
     * Rebuilt for each vehicle CTA value. The previous root is removed from collapsableView before
     * the new one is inserted.
     */
    private var mobilizationBanner: VehicleCtaBinding? = null

    /**
     * Kept so that showTripReport can remove the previous trip report view before adding a new
     * one.
     */
    private var tripReportView: View? = null

    /**
     * Both adapters are built on first use in getInfoWindowAdapter and then reused on every later
     * motion status change.
     */
    private var reportIssueInfoWindowAdapter: GoogleMap.InfoWindowAdapter? = null
    private var speedInfoWindowAdapter: GoogleMap.InfoWindowAdapter? = null

    private var passbookController: PassbookController? = null
    /**
     * Mirrors the sheet state: true after STATE_EXPANDED and false after STATE_COLLAPSED.
     * onRestart and updatePassbookTimestamp read it.
     */
    private var passbookExpanded: Boolean = false
    /**
     * End time, in epoch milliseconds, passed to passbookController when the sheet expands. The
     * start of the same day is used as the start time.
     */
    private var lastMotionTime: Long = 0L

    /**
     * This view and vehicleControlView are kept so that each rebuild removes the old instance from
     * collapsableView before adding the new one.
     */
    private var driverConsignerView: View? = null

    private var driverConsignerController: DriverConsignerController? = null

    private var vehicleControlController: VehicleControlController? = null
    private var vehicleControlView: View? = null
    /**
     * Cleared by hideBottomSheet. collapseMapLayout then leaves the sheet and its margins hidden
     * instead of restoring them.
     */
    private var bottomSheetVisible: Boolean = true
    /**
     * Set true by collapseBottomSheet, which hides the sheet for a full-screen map, and false by
     * collapseMapLayout. The fullscreen FAB picks between those two methods with it.
     */
    private var sheetExpanded: Boolean = false

    /**
     * Created once in setupMapConfigFragment. Map touches, overlay and sheet clicks, and the back
     * key all ask it to close its map options.
     */
    private var mapConfigFragment: MapConfigFragment? = null

    /**
     * Opens the live stream for the fragment's vehicleId. observeLiveStream attaches it only when
     * the live flag is false.
     */
    private val vehicleDetailClickListener = View.OnClickListener { view ->
        activityNavigator.openLiveStream(view.context, vehicleId)
    }

    /**
     * Loaded on first use, because it needs a context. That first use is in
     * setMotionStatusAnimation, after the view exists.
     */
    private val blinkAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.blink_anim)
    }

    /**
     * Used for statuses other than running and device offline. It only checks whether the camera
     * move came from the user.
     */
    private val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        checkCameraChange()
    }

    /**
     * Used for running and device-offline vehicles. It shows the marker's info window again after
     * each camera stop, because those statuses keep a window open; in read-only mode it does not.
     */
    private val infoWindowCameraIdleListener = GoogleMap.OnCameraIdleListener {
        if (!FeatureManager.isReadOnly()) {
            viewModel.vehicleMarker?.showInfoWindow()
        }
        checkCameraChange()
    }

    init {
        // Injection runs in the constructor, so mapUtils and activityNavigator are set before any
        // lifecycle callback uses them.
        AppComponent.getInstance().getAppComponent().injectVehicleLocationDetailFragment(this)
    }

    private fun setupObbetixTitle(
        drawableRes: Int,
        color: Int,
        title: Int,
        subtitle: Int,
        showLoader: Boolean
    ) {
        // Shows the banner container, then fills it. The loader and the truck image are shown one
        // at a time, according to showLoader. color tints both the loader and the title, and
        // drawableRes becomes the container background.
        locationFragmentBinding.mobilizationStatusInfoLayout.container.show()
        locationFragmentBinding.mobilizationStatusInfoLayout.run {
            loadingIndicator.applyVisibility(showLoader)
            mobilizeTruckImage.applyVisibility(!showLoader)
            loadingIndicator.indeterminateTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color))
            container.background = ContextCompat.getDrawable(requireContext(), drawableRes)
            titleText.setTextColor(ContextCompat.getColor(requireContext(), color))
            titleText.text = getString(title)
            subtitleText.text = getString(subtitle)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1004 is handled here; results for any other request code are ignored.
        if (requestCode == 1004) {
            onActivityResultForLocationSettings(resultCode)
        }
    }

    private fun onActivityResultForLocationSettings(resultCode: Int) {
        // A cancelled or failed result leaves the location unrequested. On success,
        // launchWhenResumed waits until the fragment is resumed before it asks locationHelper
        // again.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        lifecycleScope.launchWhenResumed {
            locationHelper?.requestLocation(locationListener)
        }
    }

    override fun getBindingRootView(): View {
        return locationFragmentBinding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated here. locationHelper must exist before
        // checkAndTakeLocationPermission runs, because a permission that is already granted
        // requests a location at once through it.
        locationFragmentBinding = LocationFragmentBinding.inflate(inflater)
        setHasOptionsMenu(true)
        locationHelper = LocationHelper(requireContext())
        checkAndTakeLocationPermission()

        // setupUI receives the layout id, and the base class reaches the binding's root through
        // getBindingRootView.
        return setupUI(
            inflater,
            container,
            R.layout.location_fragment
        )
    }

    override fun getScreenName(): String {
        return "Live View"
    }

    override fun onDestroy() {
        super.onDestroy()
        mapConfigFragment = null
        unregisterFromBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, permission and settings callbacks that reach onLocationPermissionGranted
        // find no helper and do nothing.
        locationHelper = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // The request code is not checked. The first ACCESS_FINE_LOCATION entry decides, and the
        // loop stops there. For example, permissions [COARSE, FINE] with results [GRANTED, DENIED]
        // shows the denial toast. A result without the fine permission does nothing.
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

    private fun onLocationPermissionDenied() {
        ToastUtils.showErrorToast(requireContext().getString(R.string.loc_perm_denied))
    }

    private fun onLocationPermissionGranted() {
        locationHelper?.requestLocation(locationListener)
    }

    private fun checkAndTakeLocationPermission() {
        // Before Android M, permissions are granted at install time, so the location is requested
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = InstallPermissionHelper.permissions
            if (InstallPermissionHelper.hasPermissions(requireContext(), permissions)) {
                onLocationPermissionGranted()
            } else {
                // Request code 1 is not compared in onRequestPermissionsResult, which matches by
                // permission name.
                requestPermissions(permissions, 1)
            }
        } else {
            onLocationPermissionGranted()
        }
    }

    override fun onStop() {
        super.onStop()
        // The view model is never built if no vehicle id was available, so onStop checks for it
        // first.
        if (::viewModel.isInitialized) viewModel.onStop()
    }

    override fun onStart() {
        super.onStart()
        registerToBus()
    }

    private fun createViewModel() {
        // Reads the shared id at call time. If it is null, viewModel stays uninitialized, and
        // initializeFragment returns before building any views.
        val selectedVehicleId = sharedVehicleViewModel.vehicleIdLiveData.value
        if (selectedVehicleId != null) {
            // ViewModelProvider returns the instance already stored for this fragment if there is
            // one, so the factory's id is used only when the view model is first created.
            viewModel = ViewModelProvider(
                this,
                LocationViewModelFactory(selectedVehicleId)
            )[LocationFragmentViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer stays and the content stays invisible until onDetailProgressChanged receives
        // false.
        locationFragmentBinding.shimmerLoadingLayout.show()
        locationFragmentBinding.contentLayout.invisible()
        bottomSheetBehavior = BottomSheetBehavior.from(locationFragmentBinding.bottomSheetLayout)
        // Shows or removes the in-app notification for this screen, depending on the helper's
        // answer for screen 4.
        if (InAppNotifHelper.canShowOnScreen(4)) {
            showInAppNotif("Live View")
        } else {
            removeInAppNotif()
        }
        initializeFragment()
    }

    private fun initializeFragment() {
        setupLayoutMargins()
        createViewModel()
        // Without a view model, neither views nor observers are set up. The margins above are
        // applied in every case.
        if (!::viewModel.isInitialized) return
        initViews()
        setupObservers()
    }

    private fun setupLayoutMargins() {
        val params =
            locationFragmentBinding.layoutLiveViewBottomsheet.collapsableView.layoutParams as RelativeLayout.LayoutParams
        // Insets the collapsable column by 16 dp on each side. The layout params object is changed
        // in place.
        params.setMargins(
            DimensionUtils.dpToPx(16f, context).toInt(), 0,
            DimensionUtils.dpToPx(16f, context).toInt(), 0
        )
    }

    private fun initViews() {
        // The map goes first so that getMapAsync starts early. bottomSheetSetup also installs the
        // back key listener, which needs the fragment view that already exists here.
        initMapFragment()
        bottomSheetSetup()
        initBottomSheetToggle()
        locationFragmentBinding.mapConfigOverlay.setOnClickListener {
            mapConfigFragment?.closeMapOptions()
        }
        addVehicleControlsView()
        initFaultCountClick()
        setLiveStreamView()
        updateMargins()
    }

    private fun setupObservers() {
        observeSpeed()
        observeCurrentLocationText()
        observeLastUpdatedAt()
        observeLiveStream()
        observeMotionStatusColorAndStatus()
        observeLastOneHourReport()
        observeCurrentLatLng()
        observeLastToll()
        observeMarkerPosLatLng()
        observeOrientation()
        observePolylineFetch()
        observeVehicleDetailInProgress()
        observeVehicleIcon()
        observeTroubleShooting()
        observeTodayReport()
        observeVehicleCta()
        observeSingleVehicleCallThrowable()
        observeDtcFaultCount()
        observeMobilizationBanner()
    }

    /**
     * The cast requires that map_fragment is a TouchSupportMapFragment, otherwise a
     * ClassCastException is thrown. Every touch-down on the map closes the config fragment's map
     * options.
     */
    private fun initMapFragment() {
        supportMapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as TouchSupportMapFragment
        supportMapFragment.getMapAsync { onMapReady(it) }
        supportMapFragment.setTouchListener(object : TouchSupportMapFragment.TouchInterceptor {
            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment?.closeMapOptions()
                }
                return true
            }
        })
    }

    private fun bottomSheetSetup() {
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // slideOffset runs from 0 when collapsed to 1 when expanded. At 0.5 the passbook card
            // and sheet header are both at alpha 0.5, and every rounded corner is 12.5 dp. The
            // sheet's top corners and the content's bottom corners flatten as the sheet opens.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                passbookCard?.alpha = 1 - slideOffset
                locationFragmentBinding.sheetHeader.alpha = slideOffset

                val remaining = 1 - slideOffset
                val sheetDrawable =
                    locationFragmentBinding.bottomSheetLayout.background as? GradientDrawable
                updateDrawableCorners(
                    sheetDrawable,
                    DimenUtils.dpToPx(25f) * remaining,
                    DimenUtils.dpToPx(25f) * remaining,
                    0f,
                    0f
                )

                val contentDrawable =
                    locationFragmentBinding.contentLayout.background as? GradientDrawable
                updateDrawableCorners(
                    contentDrawable,
                    0f,
                    0f,
                    DimenUtils.dpToPx(25f) * remaining,
                    DimenUtils.dpToPx(25f) * remaining
                )
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the expanded and collapsed states act. Dragging, settling and other states
                // leave the fetch job and the passbook as they are.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Vehicle details are polled on a recurring job only while the sheet is
                        // open; the job is cancelled again when it collapses.
                        viewModel.startFetchingVehicleDetailsRecurringJob()
                        passbookAnimation?.hide()
                        passbookCard?.show()
                        passbookExpanded = true
                        lastMotionTime = System.currentTimeMillis()
                        // The passbook is shown for the span from the start of today up to the
                        // moment of expansion.
                        passbookController?.onVisibilityChanged(
                            true,
                            TimeUtils.getStartOfDay(lastMotionTime),
                            lastMotionTime
                        )
                        // setupPassbookAnimation reads this same key. Once the sheet has been
                        // expanded, later banners skip the passbook animation.
                        viewModel.sharedPref.get().putBoolean("PASSBOOK_ANIMATION_SHOW", true)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        viewModel.cancelFetchingVehicleDetailsRecurringJob()
                        passbookExpanded = false
                        passbookController?.setVisible(false)
                    }
                }
            }
        })

        setupBackKeyListener()
    }

    private fun setupBackKeyListener() {
        // The root view must be focusable and focused for setOnKeyListener to receive back key
        // presses.
        view?.let { rootView ->
            rootView.isFocusableInTouchMode = true
            rootView.requestFocus()
            rootView.setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        collapseBottomSheetLayout()
                        true
                    } else {
                        mapConfigFragment?.closeMapOptions() == true
                    }
                } else {
                    false
                }
            }
        }
    }

    private fun initBottomSheetToggle() {
        locationFragmentBinding.fullscreenFab.setOnClickListener {
            if (sheetExpanded) {
                collapseMapLayout()
            } else {
                collapseBottomSheet()
            }
        }
    }

    private fun initFaultCountClick() {
        locationFragmentBinding.faultCountLayout.faultsCountTv.setOnClickListener {
            // Passes the fragment's vehicleId, which is null until onVehicleStatusChanged has run.
            ActivityNavigator.openDtcFaults(requireContext(), vehicleId)
        }
    }

    private fun addVehicleControlsView() {
        // Waits until the fragment is started. It then rebuilds the driver/consigner panel before
        // the vehicle control panel, so each time they are appended in that order.
        lifecycleScope.launchWhenStarted {
            updateDriverConsignerView()
            addVehicleControlCollapsableLayout()
        }
    }

    private suspend fun addVehicleControlCollapsableLayout() {
        // The old panel is removed before the lookup, so a vehicle that no longer qualifies ends
        // up without it.
        vehicleControlView?.let {
            locationFragmentBinding.layoutLiveViewBottomsheet.collapsableView.removeView(it)
        }

        val vehicle = VehicleFragmentDataManager.getInstance()
            .getVehicleByIdAsync(viewModel.vehicleId)
            .await()
        // The panel is added only when the vehicle is found, its evvelinType equals the lock type
        // compared here, and the app is not read-only.
        if (vehicle != null && vehicle.evvelinType == "dhanuka_lock" && !FeatureManager.isReadOnly()) {
            // The controller is created once and added as a lifecycle observer. Later calls reuse
            // it and only update its vehicle id and view.
            if (vehicleControlController == null) {
                vehicleControlController = VehicleControlController(layoutInflater).also {
                    lifecycle.addObserver(it)
                }
            }

            // An id of 0 is skipped, so the controller keeps whatever id it already had.
            viewModel.vehicleId.takeIf { it != 0L }?.let {
                vehicleControlController?.setVehicleId(it)
            }

            vehicleControlView?.let {
                locationFragmentBinding.layoutLiveViewBottomsheet.collapsableView.removeView(it)
            }

            vehicleControlView = vehicleControlController?.getRootView()
            locationFragmentBinding.layoutLiveViewBottomsheet.collapsableView.addView(vehicleControlView)
        }
    }

    /**
     * Returns null until onMapReady has run.
     */
    override fun getGoogleMap2(): GoogleMap? = map

    override fun onVehicleStatusChanged(vehicleId: Long, isExpired: Boolean) {
        // The order matters: the old vehicle's marker and map overlays are cleared before the new
        // id is stored and details are requested, so stale drawings never mix with new data.
        // The view model may still be missing if no vehicle was selected when the view was
        // created. It is built here, before changeVehicleId is called on it.
        if (!::viewModel.isInitialized) createViewModel()
        viewModel.changeVehicleId(vehicleId, resources)

        // Hides the mobilization status banner that belonged to the previous vehicle.
        collapseViewOfController()

        clearVehicleMarker()

        this.vehicleId = vehicleId

        // The one-hour report shows its shimmer until updateLastOneHourReportLayout receives the
        // new vehicle's report.
        showReportLoading(true)
        collapseBottomSheetLayout()

        viewModel.getVehicleDetails()
        // Also clears the previous route through clearRoute before observing the new polyline
        // data.
        observeVehiclePolyline()

        // In read-only mode the whole sheet is hidden, and the map fills the space. Otherwise only
        // the passbook view is hidden.
        if (FeatureManager.isReadOnly()) {
            hideBottomSheet()
        } else {
            locationFragmentBinding.layoutLiveViewBottomsheet.passbookView.root.hide()
        }
    }

    fun getActiveFragmentTag() = "location_fragment"

    // Live data observers are attached only while none is active.
    private fun observeCurrentLatLng() {
        val currentLatLng = viewModel.currentLatLng
        if (!currentLatLng.hasActiveObservers()) {
            currentLatLng.observe(viewLifecycleOwner, Observer<LatLng?> { onCurrentLatLngChanged(it) })
        }
    }

    /**
     * A null position is ignored. If a marker already exists, the view model moves it. The first
     * non-null position creates the marker and records it with the current time in
     * fromLocationData, reusing that object when it exists.
     */
    private fun onCurrentLatLngChanged(latLng: LatLng?) {
        if (latLng == null) return
        if (viewModel.vehicleMarker != null) {
            viewModel.updateMarkerOnMap()
        } else {
            setupMapMarker()
            viewModel.fromLocationData = viewModel.fromLocationData?.apply {
                lat = latLng.latitude
                lng = latLng.longitude
                ts = System.currentTimeMillis()
            } ?: LocationCoordinateData(
                latLng.latitude,
                latLng.longitude,
                System.currentTimeMillis()
            )
        }
    }

    private fun observeOrientation() {
        val orientationLiveData = viewModel.orientationLiveData
        if (!orientationLiveData.hasActiveObservers()) {
            orientationLiveData.observe(viewLifecycleOwner, Observer<Float?> { orientation ->
                orientation?.let { updateMarkerRotation(it) }
            })
        }
    }

    private fun observeSpeed() {
        val speedLiveData = viewModel.speedLiveData
        if (!speedLiveData.hasActiveObservers()) {
            speedLiveData.observe(viewLifecycleOwner, Observer<UnitModel> { onSpeedChanged(it) })
        }
    }

    private fun onSpeedChanged(speedUnitModel: UnitModel) {
        // A running vehicle with no speed value or unit has nothing for the speed window to show,
        // so the window is hidden. Any other combination goes through updateMarkerVisibility.
        if (viewModel.motionStatusLiveData.value == Vehicle.RUNNING &&
            (speedUnitModel.value == null || speedUnitModel.unit == null)
        ) {
            if (viewModel.vehicleMarker?.isInfoWindowShown == true) {
                viewModel.vehicleMarker?.hideInfoWindow()
            }
        } else {
            updateMarkerVisibility()
        }
    }

    private fun observeLastUpdatedAt() {
        val lastUpdatedAt = viewModel.lastUpdatedAt
        if (!lastUpdatedAt.hasActiveObservers()) {
            lastUpdatedAt.observe(viewLifecycleOwner, Observer<String?> { onLastUpdatedChanged(it) })
        }
    }

    private fun onLastUpdatedChanged(lastUpdatedStr: String?) {
        locationFragmentBinding.tvLastUpdated.text = lastUpdatedStr
    }

    private fun observeLiveStream() {
        val liveStreamLiveData = viewModel.liveStreamLiveData
        if (!liveStreamLiveData.hasActiveObservers()) {
            // The live stream image gets !isLive as its enabled flag, together with
            // vehicleDetailClickListener.
            liveStreamLiveData.observe(viewLifecycleOwner, Observer<Boolean> { isLive ->
                locationFragmentBinding.vtLiveStreamImage.setEnabledWithListener(
                    !isLive,
                    vehicleDetailClickListener
                )
            })
        }
    }

    private fun setLiveStreamView() {
        val liveStreamView = locationFragmentBinding.vtLiveStreamImage
        // Sets the first state of the icon: visible only when isVtSupported is true, and disabled
        // with no listener until liveStreamLiveData emits. If the vehicle is not found, the icon
        // is left unchanged.
        lifecycleScope.launchWhenStarted {
            val vehicle = VehicleFragmentDataManager.getInstance()
                .getVehicleByIdAsync(viewModel.vehicleId)
                .await()
            if (vehicle != null) {
                liveStreamView.applyVisibility(vehicle.isVtSupported == true)
                liveStreamView.setEnabledWithListener(false, null)
            }
        }
    }

    private fun observeMarkerPosLatLng() {
        val markerPosLatLngLiveData = viewModel.markerPosLatLngLiveData
        if (!markerPosLatLngLiveData.hasActiveObservers()) {
            markerPosLatLngLiveData.observe(viewLifecycleOwner, Observer<LatLng?> {
                onMarkerPositionChanged(it)
            })
        }
    }

    private fun onMarkerPositionChanged(latLng: LatLng?) {
        // The marker moves first. The same point is then appended to the drawn route, so the line
        // follows the vehicle between fetches.
        updateMarkerPosition(latLng)
        appendPolylinePoint(latLng)
    }

    private fun updateMarkerPosition(latLng: LatLng?) {
        latLng?.let {
            viewModel.vehicleMarker?.position = latLng
            // The camera follows the vehicle only while the user has not moved it. It keeps the
            // current zoom, or mapUtils.zoom when no camera position is available.
            if (!cameraMoving) {
                mapUtils.moveToLatLngZoom(
                    latLng,
                    map,
                    map?.cameraPosition?.zoom ?: mapUtils.zoom
                )
            }
        }
    }

    private fun appendPolylinePoint(latLng: LatLng?) {
        val polyline = routePolyline
        if (polyline != null && latLng != null) {
            // Polyline.points returns a list of the vertices, so the extended list has to be
            // assigned back before the map shows the new point.
            val points = polyline.points
            points.add(latLng)
            polyline.points = points
        }
    }

    private fun checkCameraChange() {
        // A camera that stops at any zoom other than mapUtils.zoom counts as a user move. For
        // example, a pinch away from the default zoom sets cameraMoving and shows the recenter
        // button.
        if (map?.cameraPosition?.zoom != mapUtils.zoom && !cameraMoving) {
            onCameraMovedByUser()
        }
    }

    private fun onCameraMovedByUser() {
        cameraMoving = true
        // The recenter button appears only when there is a known vehicle position to return to.
        // Zoom controls are turned on for the user.
        if (viewModel.currentLatLng.value != null) {
            locationFragmentBinding.recenterFab.show()
        }
        map?.uiSettings?.isZoomControlsEnabled = true
    }

    private fun clearVehicleMarker() {
        viewModel.vehicleMarker?.hideInfoWindow()
        viewModel.vehicleMarker?.remove()
        viewModel.vehicleMarker = null
        // map.clear also removes the drawn route and every other marker. routePolyline is dropped
        // later by clearRoute in observeVehiclePolyline.
        map?.clear()
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setupMapMarker() {
        // The camera idle listener is removed so that the camera move below is not taken for a
        // user move. updateMapListeners puts it back after a polyline fetch or a recenter.
        map?.setOnCameraIdleListener(null)
        val latLng = viewModel.currentLatLng.value
        if (latLng != null) {
            viewModel.vehicleMarker = mapUtils.addMarkerAt(latLng, 0, map)

            // Returning false keeps the map's default click behaviour, which centers the camera on
            // the marker and opens its info window.
            map?.setOnMarkerClickListener { false }

            updateVehicleIcon(viewModel.vehicleIconLiveData.value)

            mapUtils.moveToLatLngZoom(latLng, map, mapUtils.zoom)
            locationFragmentBinding.recenterFab.hide()
        }

        locationFragmentBinding.recenterFab.setOnClickListener {
            // Recenter removes the idle listener during the animation. When the animation ends,
            // onRouteCameraDone resets cameraMoving, hides this button and restores the listeners.
            map?.setOnCameraIdleListener(null)
            val position = viewModel.vehicleMarker?.position
            val mapObj = this.map
            if (position != null && mapObj != null) {
                mapUtils.animateCameraWithCallback(position, mapUtils.zoom, mapObj) {
                    onRouteCameraDone()
                }
            }
        }
    }

    private fun updateMarkerRotation(orientation: Float) {
        // If there is no marker or no icon yet, nothing happens. A custom icon is redrawn with the
        // new orientation and status. Other icons go through setMarkerAlpha with the orientation.
        val marker = viewModel.vehicleMarker ?: return
        val markerIcon = viewModel.vehicleIconLiveData.value ?: return
        if (markerIcon.isCustom) {
            mapUtils.updateMarker(marker, markerIcon, orientation, viewModel.motionStatusLiveData.value)
        } else {
            mapUtils.setMarkerAlpha(orientation, marker)
        }
    }

    internal fun updateVehicleIcon(iconDetail: VehicleIconDetail?) {
        val marker = viewModel.vehicleMarker
        // Both a marker and an icon must exist. The stored orientation and motion status are
        // passed along so the redrawn icon matches them.
        if (marker != null && iconDetail != null) {
            mapUtils.updateMarker(
                marker,
                iconDetail,
                viewModel.orientationLiveData.value,
                viewModel.motionStatusLiveData.value
            )
        }
    }

    private fun observePolylineFetch() {
        val polylineFetchInProgress = viewModel.isPolylineFetchInProgress
        if (!polylineFetchInProgress.hasActiveObservers()) {
            polylineFetchInProgress.observe(viewLifecycleOwner, Observer<Boolean> {
                onPolylineFetchChanged(it)
            })
        }
    }

    private fun onPolylineFetchChanged(inProgress: Boolean) {
        // A new fetch or its end lets the camera follow the vehicle again. When the fetch is done,
        // listeners are restored and viewModel.polylineList is drawn.
        cameraMoving = false
        if (inProgress) {
            locationFragmentBinding.progressBar.show()
        } else {
            updateMapListeners()
            locationFragmentBinding.progressBar.hide()
            loadPolylines(viewModel.polylineList)
        }
    }

    private fun updateMapListeners() {
        map?.let {
            val status = viewModel.motionStatusLiveData.value
            // Running and device-offline vehicles keep an info window, so they get the listener
            // that reopens it after camera moves.
            it.setOnCameraIdleListener(
                if (status == Vehicle.RUNNING || status == Vehicle.DEVICE_OFFLINE) infoWindowCameraIdleListener else cameraIdleListener
            )
        }
        map?.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                cameraMoving = true
                onCameraMovedByUser()
            }
        }
    }

    private fun onRouteCameraDone() {
        cameraMoving = false
        map?.uiSettings?.isZoomControlsEnabled = false
        locationFragmentBinding.recenterFab.hide()
        updateMapListeners()
    }

    /**
     * moveToLastLocation runs first. If a vehicle position arrived before the map existed, the
     * marker is created now, and the stored orientation is applied because its observer fired with
     * no marker to rotate.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        mapUtils.moveToLastLocation(googleMap)
        if (viewModel.currentLatLng.value != null) {
            setupMapMarker()
            viewModel.orientationLiveData.value?.let { orientation -> updateMarkerRotation(orientation) }
        }
        setupMapConfigFragment()
        // Zoom controls stay off until onCameraMovedByUser turns them on.
        googleMap.uiSettings.isZoomControlsEnabled = false
    }

    private fun setupMapConfigFragment() {
        // Runs when started, so the child transaction is not committed while the fragment state
        // may be saved. The fragment is added only if it is not already added, so a second call
        // does not replace it.
        lifecycleScope.launchWhenStarted {
            if (mapConfigFragment == null) {
                mapConfigFragment = MapConfigFragment.newInstance(entrySource = "location_fragment")
            }
            mapConfigFragment?.let { config ->
                if (!config.isAdded) {
                    childFragmentManager.commit {
                        replace(R.id.map_config_container, config)
                    }
                }
            }
            locationFragmentBinding.bottomSheetLayout.setOnClickListener {
                mapConfigFragment?.closeMapOptions()
            }
        }
    }

    private fun updateMargins() {
        updateMapOverlayMargin()
        updateTopMargin()
    }

    private fun updateMapOverlayMargin() {
        val params = locationFragmentBinding.mapContainer.layoutParams as? ConstraintLayout.LayoutParams
        // With 20 dp equal to 40 px, for example, the map container's top margin becomes 120 px.
        params?.topMargin = DimenUtils.dpToPx(bannerMarginDp) * 3
    }

    private fun updateTopMargin() {
        val params =
            locationFragmentBinding.mobilizationStatusInfoLayout.container.layoutParams as? ConstraintLayout.LayoutParams
        // Depends on contentLayout's measured height, which is 0 before layout.
        // onLocationTextChanged recomputes it each time. For example, a 300 px content height with
        // 20 dp at 40 px gives a top margin of 260 px.
        params?.topMargin =
            locationFragmentBinding.contentLayout.height - DimenUtils.dpToPx(bannerMarginDp)
    }

    private fun observeMobilizationBanner() {
        val mobilizationBannerLiveData = viewModel.mobilizationBannerLiveData
        if (!mobilizationBannerLiveData.hasActiveObservers()) {
            mobilizationBannerLiveData.observe(viewLifecycleOwner, Observer<Int> {
                onMobilizationBanner(it)
            })
        }
    }

    private fun onMobilizationBanner(status: Int) {
        // The immobilized image is hidden first, and only statuses 1 and 3 show it again. Any
        // value outside 0 to 3 changes nothing else.
        locationFragmentBinding.immobilizedImage.applyVisibility(false)
        when (status) {
            0 -> {
                // Status 0 hides the banner and sets the activity menu title to the
                // immobilize_vehicle string.
                collapseViewOfController()
                (requireActivity() as? VehicleDetailActivity)
                    ?.setMobilizeMenuTitle(R.string.immobilize_vehicle)
            }

            1 -> {
                // Status 1 shows the primary-coloured banner with the loader. It shows the
                // immobilized image, hides the motion dot and sets the menu to the
                // mobilize_progress string.
                setupObbetixTitle(
                    R.drawable.bg_primary_06_border_primary_01_rounded_06dp,
                    R.color.primary_01,
                    R.string.mobilize_progress,
                    R.string.mobilize_progress_subtitle,
                    true
                )
                (requireActivity() as? VehicleDetailActivity)
                    ?.setMobilizeMenuTitle(R.string.mobilize_progress)
                locationFragmentBinding.immobilizedImage.show()
                locationFragmentBinding.motionStatusDot.hide()
            }

            2 -> {
                // Status 2 shows the red banner with the loader. The menu is set to the
                // immobilize_progress string, and the immobilized image stays hidden.
                setupObbetixTitle(
                    R.drawable.bg_red_03_border_red_01_rounded_06dp,
                    R.color.red_01,
                    R.string.immobilize_progress,
                    R.string.immobilize_progress_subtitle,
                    true
                )
                (requireActivity() as? VehicleDetailActivity)
                    ?.setMobilizeMenuTitle(R.string.immobilize_progress)
            }

            3 -> {
                // Status 3 shows the red banner with the truck image instead of the loader. It
                // shows the immobilized image, hides the motion dot and sets the menu to
                // mobilize_vehicle.
                setupObbetixTitle(
                    R.drawable.bg_red_03_border_red_01_rounded_06dp,
                    R.color.red_01,
                    R.string.vehicle_immobilized,
                    R.string.immobilized_subtitle,
                    false
                )
                locationFragmentBinding.immobilizedImage.show()
                locationFragmentBinding.motionStatusDot.hide()
                (requireActivity() as? VehicleDetailActivity)
                    ?.setMobilizeMenuTitle(R.string.mobilize_vehicle)
            }
        }
    }

    private fun collapseViewOfController() {
        locationFragmentBinding.mobilizationStatusInfoLayout.container.hide()
    }

    internal fun observeResetDeviceCommand() {
        val resetDeviceCommandLiveData = viewModel.resetDeviceCommandLiveData
        if (!resetDeviceCommandLiveData.hasActiveObservers()) {
            resetDeviceCommandLiveData.observe(
                viewLifecycleOwner,
                Observer<ResetDeviceCommandResponseModel?> { onResetDeviceResponse(it) }
            )
        }
    }

    private fun onResetDeviceResponse(body: ResetDeviceCommandResponseModel?) {
        // A response without a vehicle id or command data is ignored. Otherwise the outcome is
        // stored in the shared ResetDeviceHelper.stateMap under the vehicle's id, and the view is
        // refreshed.
        val vehicleId = body?.resetDeviceCommandData?.vehicleId
        val data = body?.resetDeviceCommandData
        if (vehicleId != null && data != null) {
            ResetDeviceHelper.stateMap[vehicleId] =
                if (data.failedCommandList.isNullOrEmpty() && body?.success != false) {
                    ResetDeviceHelper.CommandState.COMMAND_SENT_STATE
                } else {
                    ResetDeviceHelper.CommandState.COMMAND_FAILED_STATE
                }
            updateResetDeviceView()
        }
    }

    internal fun postResetDeviceCommand(vehicleId: Long) {
        viewModel.postResetDeviceCommand(vehicleId)
    }

    private fun updateResetDeviceView() {
        val resetLayout = locationFragmentBinding.resetViewContainer
        // Both controls are hidden first, so each early return leaves neither of them visible.
        resetLayout.resetDeviceIcon.hide()
        resetLayout.commandStatusText.hide()
        if (!FeatureManager.getInstance().isFeatureEnabled("reset_device_vehicle_details")) {
            return
        }
        val vehicle = viewModel.vehicle
        // A null isGpsInstalled counts as installed, and a null isExpired as not expired. A
        // device-offline movement status blocks the reset controls.
        if (vehicle != null && vehicle.isGpsInstalled != false && vehicle.isExpired != true &&
            vehicle.vehicleMovementStatus?.movementStatus != Vehicle.DEVICE_OFFLINE
        ) {
            val state = ResetDeviceHelper.stateMap[vehicle.id]
            // A recorded command state shows the status text, with the info icon only for
            // failures. With no state recorded, the reset icon is shown instead.
            if (state != null) {
                when (state) {
                    ResetDeviceHelper.CommandState.COMMAND_SENT_STATE -> {
                        resetLayout.commandStatusText.text =
                            resetLayout.root.context.getString(R.string.command_sent)
                        resetLayout.commandStatusText.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, null, null
                        )
                    }

                    ResetDeviceHelper.CommandState.COMMAND_FAILED_STATE -> {
                        resetLayout.commandStatusText.text =
                            resetLayout.root.context.getString(R.string.command_failed)
                        resetLayout.commandStatusText.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                resetLayout.root.context,
                                R.drawable.ic_info_unfilled
                            ), null, null, null
                        )
                    }

                    else -> {}
                }
                resetLayout.commandStatusText.show()
            } else {
                resetLayout.resetDeviceIcon.show()
            }
            // The icon and the status text share one listener, which opens the reset dialog for
            // the vehicle's id. A vehicle without an id makes the click do nothing.
            val listener = View.OnClickListener {
                vehicle.id?.let { id ->
                    ResetDeviceHelper.showResetDialog(
                        id,
                        childFragmentManager,
                        requireContext(),
                        TimeChangedHandler(this)
                    )
                }
            }
            resetLayout.resetDeviceIcon.setOnClickListener(listener)
            resetLayout.commandStatusText.setOnClickListener(listener)
        }
    }

    private fun collapseBottomSheetLayout() {
        // The sheet's scroll view goes back to the top before collapsing. The STATE_COLLAPSED
        // callback then cancels the detail polling.
        locationFragmentBinding.layoutLiveViewBottomsheet.bottomSheetScrollView.smoothScrollTo(0, 0)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun observeVehicleDetailInProgress() {
        val vehicleDetailInProgress = viewModel.isVehicleDetailInProgress
        if (!vehicleDetailInProgress.hasActiveObservers()) {
            vehicleDetailInProgress.observe(viewLifecycleOwner, Observer<Boolean> {
                onDetailProgressChanged(it)
            })
        }
    }

    private fun onDetailProgressChanged(inProgress: Boolean) {
        // Each start or end of a detail fetch also lets the camera follow the vehicle again.
        cameraMoving = false

        if (inProgress) {
            locationFragmentBinding.shimmerLoadingLayout.show()
            locationFragmentBinding.contentLayout.invisible()
        } else {
            locationFragmentBinding.shimmerLoadingLayout.hide()
            locationFragmentBinding.contentLayout.show()
            // The reset controls depend on viewModel.vehicle, so they are rebuilt once the details
            // have arrived.
            updateResetDeviceView()
        }
    }

    private fun observeVehicleIcon() {
        val vehicleIconLiveData = viewModel.vehicleIconLiveData
        if (!vehicleIconLiveData.hasActiveObservers()) {
            vehicleIconLiveData.observe(viewLifecycleOwner, Observer<VehicleIconDetail?> {
                onVehicleIconChanged(it)
            })
        }
    }

    private fun onVehicleIconChanged(iconDetail: VehicleIconDetail?) {
        // The work is handed to a VehicleIconCoroutine block, which launchWhenStarted holds back
        // until the fragment is started.
        lifecycleScope.launchWhenStarted(VehicleIconCoroutine(this, iconDetail))
    }

    private fun updateDriverConsignerView() {
        // Nothing is shown unless either the driver or the consigner permissions are readable.
        if (PermissionsManager.driverPermissions?.isReadable != true &&
            PermissionsManager.consignerPermissions?.isReadable != true
        ) {
            return
        }
        // The controller is created once and added as a lifecycle observer. A vehicle id of 0 is
        // not passed to it.
        if (driverConsignerController == null) {
            driverConsignerController = DriverConsignerController(layoutInflater).also {
                lifecycle.addObserver(it)
            }
        }

        viewModel.vehicleId.takeIf { it != 0L }?.let {
            driverConsignerController?.setData(it)
        }

        driverConsignerView?.let {
            locationFragmentBinding.layoutLiveViewBottomsheet.collapsableView.removeView(it)
        }

        driverConsignerView = driverConsignerController?.view
        locationFragmentBinding.layoutLiveViewBottomsheet.collapsableView.addView(driverConsignerView)
    }

    private fun observeDtcFaultCount() {
        val dtcFaultCountLiveData = viewModel.dtcFaultCountLiveData
        if (!dtcFaultCountLiveData.hasActiveObservers()) {
            dtcFaultCountLiveData.observe(viewLifecycleOwner, Observer<Int?> { updateFaultCount(it) })
        }
    }

    private fun updateFaultCount(count: Int?) {
        when {
            // A null or zero count hides the label. For example, a count of 3 is used both as the
            // plural quantity and as the format argument.
            count == null || count == 0 -> locationFragmentBinding.faultCountLayout.faultsCountTv.hide()
            else -> {
                locationFragmentBinding.faultCountLayout.faultsCountTv.show()
                locationFragmentBinding.faultCountLayout.faultsCountTv.text =
                    requireContext().resources.getQuantityString(R.plurals.fault_count, count, count)
            }
        }
    }

    private fun onMotionStatusTextColorChanged(color: Int) {
        locationFragmentBinding.tvMotionStatusLive.setTextColor(color)
        updateMotionStatusDot(color)
    }

    private fun updateMotionStatusDot(color: Int) {
        // The dot shows only when the status text is not empty and the vehicle is mobilized. Its
        // circle_outline path is filled with the status colour at 0.2 alpha and stroked in full
        // colour.
        locationFragmentBinding.motionStatusDot.applyVisibility(
            !locationFragmentBinding.tvMotionStatusLive.text.isNullOrEmpty() &&
                viewModel.vehicle?.isMobilized == true
        )
        val path = locationFragmentBinding.motionStatusDot.findRichPathByName("circle_outline")
        path?.setFillColor(color)
        path?.setFillAlpha(0.2f)
        path?.setStrokeColor(color)
    }

    private fun setMotionStatusInfoIcon(status: Int) {
        val infoIcon = locationFragmentBinding.motionStatusInfoImage
        infoIcon.applyVisibility(
            status == Vehicle.IDLE && UserUtil.isVehicleIdleStateEnabled() || status == Vehicle.LOW_GPS
        )
        infoIcon.tintImage(getStatusColor(status))
    }

    private fun onLocationTextChanged(text: String?) {
        locationFragmentBinding.tvCurrentLocation.text = text
        // A new address can change contentLayout's height, so the margins that depend on it are
        // recomputed.
        updateMargins()
    }

    private fun observeCurrentLocationText() {
        val currentLocationText = viewModel.currentLocationText
        if (!currentLocationText.hasActiveObservers()) {
            currentLocationText.observe(viewLifecycleOwner, Observer<String?> { onLocationTextChanged(it) })
        }
    }

    private fun onVehicleDataChanged(vehicleData: VehicleDataModel?) {
        // The old banner is removed even when the new data is null or the fragment is detached,
        // and in that case no banner is added.
        mobilizationBanner?.let {
            locationFragmentBinding.layoutLiveViewBottomsheet.collapsableView.removeView(it.root)
        }

        val act = activity
        if (act != null && vehicleData != null) {
            // setupPassbookAnimation runs after the new banner is built, because it reads the
            // animation and card views from it. Index 0 puts the banner at the top of the column.
            mobilizationBanner = VehicleDetailCTAViewController(vehicleData).build(act)
            setupPassbookAnimation()

            locationFragmentBinding.layoutLiveViewBottomsheet.collapsableView
                .addView(mobilizationBanner?.root, 0)
        }
    }

    private fun observeVehicleCta() {
        // Read-only mode never observes the CTA, so no banner or passbook animation is ever built.
        if (FeatureManager.isReadOnly()) return
        val vehicleCTA = viewModel.vehicleCTA
        if (!vehicleCTA.hasActiveObservers()) {
            vehicleCTA.observe(viewLifecycleOwner, Observer<VehicleDataModel?> { onVehicleDataChanged(it) })
        }
    }

    private fun observeSinceMotionTime() {
        val sinceMotionTimeLiveData = viewModel.sinceMotionTimeLiveData
        if (!sinceMotionTimeLiveData.hasActiveObservers()) {
            sinceMotionTimeLiveData.observe(viewLifecycleOwner, Observer<String?> {
                onSinceMotionTimeChanged(it)
            })
        }
    }

    private fun onSinceMotionTimeChanged(formattedTime: String?) {
        // An empty or null time hides the label instead of showing blank text.
        locationFragmentBinding.tvSinceTime.applyVisibility(!formattedTime.isNullOrEmpty())
        locationFragmentBinding.tvSinceTime.text = formattedTime
    }

    private fun observeLastToll() {
        val lastTollInfo = viewModel.lastTollInfo
        if (!lastTollInfo.hasActiveObservers()) {
            lastTollInfo.observe(viewLifecycleOwner, Observer<TaltazoTransactionDetail?> {
                onLastTollChanged(it)
            })
        }
    }

    private fun onLastTollChanged(taltazoDetail: TaltazoTransactionDetail?) {
        // The last toll card shows only when the transaction has a taltazoId. Otherwise the card
        // is hidden.
        if (taltazoDetail?.taltazoId != null) {
            locationFragmentBinding.lastTollLayout.root.show()
            locationFragmentBinding.lastTollLayout.bindLastToll(taltazoDetail)
        } else {
            locationFragmentBinding.lastTollLayout.root.hide()
        }
    }

    private fun observeTroubleShooting() {
        val troubleShootingViewLiveData = viewModel.troubleShootingViewLiveData
        if (!troubleShootingViewLiveData.hasActiveObservers()) {
            troubleShootingViewLiveData.observe(viewLifecycleOwner, Observer<Pair<Int?, Long?>?> {
                onTroubleShootingChanged(it ?: return@Observer)
            })
        }
        // The motion status observer is attached here, beside the troubleshooting observer.
        val motionStatusLiveData = viewModel.motionStatusLiveData
        if (!motionStatusLiveData.hasActiveObservers()) {
            motionStatusLiveData.observe(viewLifecycleOwner, Observer<Int?> { onMotionStatusChanged(it) })
        }
    }

    private fun onTroubleShootingChanged(info: Pair<Int?, Long?>) {
        updateWhyInfoLayout(info.first, vehicleId, info.second)
    }

    private fun updateWhyInfoLayout(status: Int?, vehicleId: Long?, lastOdometer: Long?) {
        // The link is visible only when troubleshooting is enabled and the status is device
        // offline. The click listener is set in every case and passes the fragment's vehicleId.
        locationFragmentBinding.whyInfoLayout.root.applyVisibility(
            UserUtil.isTroubleshootEnabled() && status == Vehicle.DEVICE_OFFLINE
        )
        locationFragmentBinding.whyInfoLayout.root.setOnClickListener { view ->
            activityNavigator.openDeviceHealth(view.context, vehicleId, status, lastOdometer)
        }
    }

    private fun onMotionStatusChanged(status: Int?) {
        // A null status is ignored. Otherwise the info window, camera listeners, marker icon,
        // blink animation and info icon are all refreshed for the new status.
        status ?: return
        updateMarkerVisibility()
        updateMapListeners()
        updateVehicleIcon(viewModel.vehicleIconLiveData.value)
        setMotionStatusAnimation(
            (status == Vehicle.RUNNING || status == Vehicle.HALT || status == Vehicle.IDLE) && viewModel.vehicle?.isMobilized == true
        )
        setMotionStatusInfoIcon(status)
        setMotionStatusInfoClick(status)
    }

    private fun setMotionStatusAnimation(startAnimation: Boolean) {
        if (startAnimation) {
            // An animation that is already running is not restarted, so repeated statuses do not
            // reset the blink.
            if (locationFragmentBinding.motionStatusDot.animation == null) {
                locationFragmentBinding.motionStatusDot.startAnimation(blinkAnimation)
            }
        } else {
            locationFragmentBinding.motionStatusDot.animation = null
        }
    }

    private fun setMotionStatusInfoClick(status: Int) {
        // Only IDLE and LOW_GPS get a dialog title and message. For other statuses no new listener
        // is set, and setMotionStatusInfoIcon hides the icon unless it is LOW_GPS or an enabled
        // IDLE.
        val title: String?
        val message: String?
        when (status) {
            Vehicle.IDLE -> {
                title = getString(R.string.idle)
                message = getString(R.string.idle_info_message)
            }

            Vehicle.LOW_GPS -> {
                title = getString(R.string.low_gps_connectivity)
                message = getString(R.string.low_gps_description)
            }

            else -> {
                title = null
                message = null
            }
        }
        if (title != null && message != null) {
            locationFragmentBinding.motionStatusInfoImage.setOnClickListener {
                InfoDialogFragment.newInstance(title, message)
                    .show(childFragmentManager, "motion_status_info_dialog")
            }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setInfoWindowAdapter() {
        // In read-only mode the map's adapter is left as it is.
        if (!FeatureManager.isReadOnly()) {
            map?.setInfoWindowAdapter(getInfoWindowAdapter())
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun getInfoWindowAdapter(): GoogleMap.InfoWindowAdapter? {
        val status = viewModel.motionStatusLiveData.value
        // For device offline, the report-issue window is used only when the feature is on and the
        // user can manage support issues. Tapping it calls the context if it is a
        // ReportIssueListener.
        if (status == Vehicle.DEVICE_OFFLINE) {
            if (FeatureManager.getInstance().isFeatureEnabled("vehicle_report_an_issue") &&
                PermissionsManager.supportIssuePermissions?.manage == true
            ) {
                map?.setOnInfoWindowClickListener {
                    (requireContext() as? ReportIssueListener)?.onReportIssueClicked()
                }
                if (reportIssueInfoWindowAdapter == null) {
                    reportIssueInfoWindowAdapter =
                        mapUtils.getReportIssueInfoWindow(requireActivity())
                }
                return reportIssueInfoWindowAdapter
            }
            return null
        }
        // A running vehicle with both speed value and unit shows the rounded speed as the marker
        // title in the speed window, with the anchor at the marker's center. Without them, the
        // window is hidden.
        if (status == Vehicle.RUNNING) {
            if (viewModel.speedLiveData.value?.unit != null && viewModel.speedLiveData.value?.value != null) {
                viewModel.vehicleMarker?.setTitle(viewModel.speedLiveData.value?.roundedOffValueWithUnit)
                if (speedInfoWindowAdapter == null) {
                    speedInfoWindowAdapter = mapUtils.getSpeedInfoWindow(requireActivity())
                }
                viewModel.vehicleMarker?.setInfoWindowAnchor(0.5f, 0.5f)
                map?.setOnInfoWindowClickListener(null)
                return speedInfoWindowAdapter
            }
            viewModel.vehicleMarker?.hideInfoWindow()
            return null
        }
        // Any other status clears the window click listener and uses no custom adapter.
        map?.setOnInfoWindowClickListener(null)
        return null
    }

    private fun updateMarkerVisibility() {
        // The adapter is refreshed first, so a window shown below uses the current status.
        setInfoWindowAdapter()
        val status = viewModel.motionStatusLiveData.value
        // Outside read-only mode, running and device-offline vehicles keep their window open.
        // Every other case closes it.
        if (!FeatureManager.isReadOnly() && (status == Vehicle.RUNNING || status == Vehicle.DEVICE_OFFLINE)) {
            if (viewModel.vehicleMarker?.isInfoWindowShown == false) {
                viewModel.vehicleMarker?.showInfoWindow()
            }
            return
        }
        if (viewModel.vehicleMarker?.isInfoWindowShown == true) {
            viewModel.vehicleMarker?.hideInfoWindow()
        }
    }

    private fun setMotionStatusVisible(visible: Boolean) {
        locationFragmentBinding.tvMotionStatusLive.applyVisibility(visible)
        // Like updateMotionStatusDot, the dot also requires a mobilized vehicle.
        locationFragmentBinding.motionStatusDot.applyVisibility(
            visible && viewModel.vehicle?.isMobilized == true
        )
        locationFragmentBinding.tvSinceTime.applyVisibility(visible)
    }

    private fun observeMotionStatusText() {
        val motionStatusText = viewModel.motionStatusText
        if (!motionStatusText.hasActiveObservers()) {
            motionStatusText.observe(viewLifecycleOwner, Observer<String?> { text ->
                locationFragmentBinding.tvMotionStatusLive.text = text
            })
        }
    }

    private fun observeMotionStatusTextColor() {
        val motionStatusTextColor = viewModel.motionStatusTextColor
        if (!motionStatusTextColor.hasActiveObservers()) {
            motionStatusTextColor.observe(viewLifecycleOwner, Observer<Int> {
                onMotionStatusTextColorChanged(it)
            })
        }
    }

    private fun observeMotionStatusColorAndStatus() {
        if (FeatureManager.isReadOnly()) {
            // Read-only mode hides the status line and skips its text, time and colour observers.
            setMotionStatusVisible(false)
        } else {
            setMotionStatusVisible(true)
            observeMotionStatusText()
            observeSinceMotionTime()
            observeMotionStatusTextColor()
        }
    }

    private fun observeTodayReport() {
        val todayReport = viewModel.todayReport
        if (!todayReport.hasActiveObservers()) {
            todayReport.observe(viewLifecycleOwner, Observer<TodayReport?> { report ->
                if (FeatureManager.isReadOnly()) return@Observer
                if (report != null) {
                    showTripReport(report)
                    addVehicleControlsView()
                }
            })
        }
    }

    private fun showTripReport(report: TodayReport) {
        // The old trip view is removed first, so repeated reports do not stack.
        tripReportView?.let { locationFragmentBinding.layoutLiveViewBottomsheet.collapsableView.removeView(it) }
        val tripReport = TripReportView(report)
        tripReportView = tripReport.createView(layoutInflater, resources)
        locationFragmentBinding.layoutLiveViewBottomsheet.collapsableView.addView(tripReportView)
    }

    private fun loadPolylines(polyline: PolylineList?) {
        // Unlike the other coroutines here, this launch is not held back until started; it runs in
        // lifecycleScope right away.
        lifecycleScope.launch(block = DrawPolylineCoroutine(polyline, this))
    }

    private fun observeVehiclePolyline() {
        // The old route is cleared before observing, so the previous vehicle's line is gone while
        // the new one loads.
        clearRoute()

        val vehiclePolylineData = viewModel.getVehiclePolylineData()
        // getVehiclePolylineData may return null, and then no observer is attached and no fetch
        // result arrives.
        if (vehiclePolylineData != null && !vehiclePolylineData.hasActiveObservers()) {
            vehiclePolylineData.observe(viewLifecycleOwner, Observer<Resource<PolylineList>> {
                onPolylineDataReceived(it)
            })
        }
    }

    private fun clearRoute() {
        viewModel.polylineList = null
        routePolyline?.remove()
        routePolyline = null
        currentMarker?.remove()
    }

    private fun onPolylineDataReceived(resource: Resource<PolylineList>) {
        // Data is stored only when present. On an error, polylineList keeps the null that
        // clearRoute left, and a toast shows the message.
        val polylineData = resource.data
        if (polylineData != null) {
            viewModel.polylineList = polylineData
        }
        val error = resource.error
        if (error != null) {
            ToastUtils.showToast(error.message)
        }
        // postValue delivers false on the main thread later. onPolylineFetchChanged then draws
        // whatever polylineList holds.
        viewModel.isPolylineFetchInProgress.postValue(false)
    }

    private fun observeSingleVehicleCallThrowable() {
        val singleVehicleCallThrowable = viewModel.singleVehicleCallThrowable
        if (!singleVehicleCallThrowable.hasActiveObservers()) {
            singleVehicleCallThrowable.observe(viewLifecycleOwner, Observer<String?> {
                ToastUtils.showErrorToast(it)
            })
        }
    }

    fun onRestart() {
        if (!::viewModel.isInitialized) return
        viewModel.onRestart()
        // onStop cancelled the detail fetches that run while the sheet is expanded.
        if (passbookExpanded) viewModel.startFetchingVehicleDetailsRecurringJob()
    }

    fun expandBottomSheet() {
        if (::bottomSheetBehavior.isInitialized) {
            // Setting the state triggers the STATE_EXPANDED callback, which starts polling and
            // opens the passbook.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun updatePassbookTimestamp() {
        // Outside the expanded sheet the timestamp stays as it was. The controller is not notified
        // here.
        if (passbookExpanded) {
            lastMotionTime = System.currentTimeMillis()
        }
    }

    // Radii order: top-left, top-right, bottom-right, bottom-left.
    fun updateDrawableCorners(
        drawable: GradientDrawable?,
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        // GradientDrawable takes an x and a y radius for each corner, so each value is repeated to
        // give circular corners.
        drawable?.cornerRadii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
    }

    private fun collapseBottomSheet() {
        // Full-screen map: the sheet is hidden, the map margin drops to 0, both FABs sit 16 dp
        // from the bottom, and bus events ask the host to hide its navigation and action bar.
        locationFragmentBinding.bottomSheetLayout.hide()
        (locationFragmentBinding.mapContainer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
        (locationFragmentBinding.fullscreenFab.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            DimenUtils.dpToPx(16f)
        (locationFragmentBinding.recenterFab.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            DimenUtils.dpToPx(16f)
        EventBus.getDefault().post(UiEvent("hide_bottom_navigation_view"))
        EventBus.getDefault().post(UiEvent("hide_action_bar"))
        locationFragmentBinding.fullscreenFab.setImageResource(R.drawable.ic_collapse_map_black)
        sheetExpanded = true
    }

    private fun collapseMapLayout() {
        // The sheet and its 142 dp map margin and 41 dp FAB margins come back only if
        // hideBottomSheet has not run. The navigation and action bar events are posted in both
        // cases.
        if (bottomSheetVisible) {
            locationFragmentBinding.bottomSheetLayout.show()
            (locationFragmentBinding.mapContainer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                DimenUtils.dpToPx(142f)
            (locationFragmentBinding.fullscreenFab.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                DimenUtils.dpToPx(41f)
            (locationFragmentBinding.recenterFab.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                DimenUtils.dpToPx(41f)
        }
        locationFragmentBinding.fullscreenFab.setImageResource(R.drawable.ic_expand_map_black)
        EventBus.getDefault().post(UiEvent("show_bottom_navigation_view"))
        EventBus.getDefault().post(UiEvent("show_action_bar"))
        sheetExpanded = false
    }

    private fun hideBottomSheet() {
        // Clears all map margins and keeps the sheet hidden. The flag stops collapseMapLayout from
        // bringing the sheet back.
        bottomSheetVisible = false
        locationFragmentBinding.bottomSheetLayout.hide()
        (locationFragmentBinding.mapContainer.layoutParams as ConstraintLayout.LayoutParams)
            .setMargins(0, 0, 0, 0)
        (locationFragmentBinding.fullscreenFab.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            DimenUtils.dpToPx(16f)
        (locationFragmentBinding.recenterFab.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            DimenUtils.dpToPx(16f)
    }

    private fun showReportLoading(isLoading: Boolean) {
        // The shimmer and the value group are shown one at a time.
        val reportLayout = locationFragmentBinding.layoutLiveViewBottomsheet.lastOneHourReport
        reportLayout.reportLoadingShimmer.applyVisibility(isLoading)
        reportLayout.reportDataValueGroup.applyVisibility(!isLoading)
    }

    private fun observeLastOneHourReport() {
        val reportLayout = locationFragmentBinding.layoutLiveViewBottomsheet.lastOneHourReport
        // Outside read-only mode the card is titled and shown with its shimmer until the first
        // report arrives. Read-only mode hides the card.
        if (!FeatureManager.isReadOnly()) {
            reportLayout.todayLabel.text = getString(R.string.last_one_hour_report)
            reportLayout.root.show()
            showReportLoading(true)
            reportLayout.viewDivider.hide()
            val lastOneHourReportLiveData = viewModel.lastOneHourReportLiveData
            if (!lastOneHourReportLiveData.hasActiveObservers()) {
                lastOneHourReportLiveData.observe(viewLifecycleOwner, Observer<TodayReport> {
                    updateLastOneHourReportLayout(it)
                })
            }
        } else {
            reportLayout.root.hide()
        }
    }

    private fun updateLastOneHourReportLayout(report: TodayReport?) {
        val reportLayout = locationFragmentBinding.layoutLiveViewBottomsheet.lastOneHourReport
        showReportLoading(false)
        // A missing report or distance shows the hyphen no-data string. The times are passed to
        // formatHoursMinutesRes as seconds, or as null when missing.
        reportLayout.distance.text = report?.distance?.valueUptoOneDecimalWithUnit
            ?: getString(R.string.hyphen_no_data)
        reportLayout.travelTime.text =
            formatHoursMinutesRes(report?.runningTime?.millisToSeconds(), resources)
        reportLayout.stoppedTime.text =
            formatHoursMinutesRes(report?.stoppageTime?.millisToSeconds(), resources)
        // The idle line is shown only when the idle state is enabled. The label and the value, or
        // the no-value string, are joined through str_colon_str.
        if (UserUtil.isVehicleIdleStateEnabled()) {
            reportLayout.idleTimeTv.apply {
                val idleTime = report?.idlingTime?.let {
                    formatHoursMinutesRes(it.millisToSeconds(), resources)
                } ?: context.getString(R.string.no_value)
                text = context.getString(
                    R.string.str_colon_str,
                    context.getString(R.string.idle),
                    idleTime
                )
                show()
            }
        }
    }

    private fun setupPassbookAnimation() {
        // The flag is set once the sheet has been expanded, as in onStateChanged.
        val animationShown =
            viewModel.sharedPref.get().getBoolean("PASSBOOK_ANIMATION_SHOW", false)

        val banner = mobilizationBanner
        val animationView = banner?.lottieAnimation
        // Both fields are replaced with each new banner. With no banner, both become null.
        passbookAnimation = animationView
        passbookCard = banner?.dashCard

        // Only the first time, and only if the banner has an animation view, the passbook
        // animation loops and the card is hidden. Expanding the sheet swaps them back.
        if (!animationShown && animationView != null) {
            animationView.show()
            animationView.setAnimation("open-passbook.json")
            animationView.repeatCount = LottieDrawable.INFINITE
            passbookCard?.hide()
        }
    }
}
