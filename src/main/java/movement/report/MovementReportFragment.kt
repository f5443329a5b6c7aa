/*
 * Shows one vehicle's movements for a chosen time range, as a list in a bottom sheet and as a
 * route on a map that the history player can play back. onCreateView creates the view model, runs
 * injection, inflates the binding and builds the player controller. onViewCreated then sets the
 * vehicle id and a default range from start of day to now, and starts the view, map and listener
 * setup. A date-picker bus event changes the range and observes the movement list, which is handed
 * to a background coroutine together with this fragment. showMovements fills the adapter and loads
 * the first movement's history, and handleHistoryResult turns it into polylineList and draws the
 * route. The selection indexes, paddingApplied and polylineList are shared between these steps,
 * and bus events arrive only between onStart and onStop.
 */
package movement.report

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.base.BaseFragment2
import com.ixlevio.common.base.GoogleMapProvider
import com.ixlevio.common.manager.RatingManager
import com.ixlevio.common.widget.ImprovedBottomSheetBehavior
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.vehicle1.history.HistoryData
import com.ixlevio.vehicle1.history.HistoryPlayerController
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.location.fragment.MapConfigFragment
import app.coordinate.CoordinateInfoDialog
import app.coordinate.MarkerTag
import app.binding.FragmentTripReportBinding
import app.di2.AppComponent
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.invisible
import app.ui.tint.registerToBus
import extensions.showView
import app.ui.tint.unregisterFromBus
import app.helpers.DimensionUtils
import app.helpers.MapMarkerHelper
import app.helpers.TimeUtils
import app.helpers.ToastUtils
import vehicle.expired.getPolylineCoordinates
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import movement.list.MovementAdapter
import movement.list.MovementReportEvent
import movement.report2.MovementReportViewModel
import app.network.result.NetworkUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.timing.TimeHelper
import pairs.Pair2
import passbook.exception.PassbookActionException as VehicleDetailEventBus
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import viewmodel.Resource

/**
 * Exposes its map to GoogleMapProvider through getGoogleMap2, which returns null until onMapReady
 * has stored the map.
 */
class MovementReportFragment : BaseFragment2(), GoogleMapProvider {

    /**
     * Set in onStart and read in onStop to measure how long the screen stayed started.
     */
    private var startTimeMillis: Long = 0
    /**
     * Assigned in onCreateView, so every use goes through ?. and is skipped while it is null.
     */
    internal var viewModel: MovementReportViewModel? = null
    /**
     * True while selectPosition's extra bottom padding is on the list; setPaddingToZero clears it
     * when the sheet expands, so the next selection adds the padding again.
     */
    private var paddingApplied = false

    /**
     * Assigned only inside setupBottomSheet, which runs under launchWhenStarted, so
     * toggleBottomSheet, showMovements and the bus handlers throw if they run before that.
     */
    private lateinit var bottomSheetBehavior: ImprovedBottomSheetBehavior<CardView>
    lateinit var binding: FragmentTripReportBinding

    internal var locationFragment: MapConfigFragment? = null
    private var mapFragment: TouchSupportMapFragment? = null

    @Inject
    lateinit var reportUtil: TimeHelper

    @Inject
    lateinit var mapUtils: MapMarkerHelper

    /**
     * Filled by handleHistoryResult and given to playerController.initialize when the route is
     * drawn.
     */
    private val polylineList = PolylineList()
    private val coordinateDialogTag = "coordinate_dialog_movement"

    /**
     * 280 - 50 = 230 dp, converted to pixels once; both setupBottomSheet and showMovements apply
     * this value.
     */
    private val bottomSheetPeekHeight = DimensionUtils.dpToPx(280 - 50f).toInt()

    private var adapter: MovementAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    private var googleMap: GoogleMap? = null

    private var vehicleId: Long = 0
    private var vehicleNumber: String? = null

    private var playerController: HistoryPlayerController? = null

    /**
     * -1 in both fields means nothing is selected; the pair is passed to adapter.updateSelection
     * so the old row is cleared and the new one is highlighted.
     */
    private var currentPosition = -1
    private var previousPosition = -1

    companion object {
        /**
         * Stores the id under "vehicle_id", which initFromArguments reads through
         * requireArguments, so creating the fragment without this factory makes that call throw.
         */
        fun newInstance(vehicleId: Long) = MovementReportFragment().apply {
            arguments = Bundle().apply { putLong("vehicle_id", vehicleId) }
        }
    }

    override fun getGoogleMap2(): GoogleMap? = googleMap
    override fun getBindingRootView(): View = binding.root
    override fun getScreenName(): String = "Reports_Movements_report"

    override fun initSearch(searchView: SearchView) {
        // No search implementation required.
    }

    /**
     * The id and the default range reach the view model before any view setup starts. The distance
     * observer uses the fragment itself as owner, and the hasObservers check keeps a recreated
     * view from adding a second observer.
     */
    private fun initFromArguments() {
        vehicleId = requireArguments().getLong("vehicle_id")
        viewModel?.setVehicleId(vehicleId)
        viewModel?.updateStartEndTime(
            reportUtil.getStartOfDayMillis(),
            reportUtil.getNowMillis()
        )
        initViews()
        initMapFragment()
        setupClickListeners()
        viewModel?.distanceLiveData?.let { liveData ->
            if (!liveData.hasObservers()) {
                liveData.observe(this) { handleDistanceChange(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerController?.let { lifecycle.addObserver(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // AndroidViewModelFactory is built with the application instance, and the model is scoped
        // to this fragment, so it outlives view recreation.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(LocoApplication.getInstance())
        )[MovementReportViewModel::class.java]
        // Fills reportUtil and mapUtils; this must happen before onViewCreated, where
        // initFromArguments calls reportUtil.
        AppComponent.getInstance().getAppComponent().injectMovementReportFragment(this)
        binding = FragmentTripReportBinding.inflate(inflater)
        // The controller works on the player card views of this binding.
        playerController = HistoryPlayerController(binding.playerCard)
        return setupUI(inflater, container, R.layout.fragment_trip_report)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because it needs the binding and the child fragments. The date picker found
        // among the child fragments is told it serves the movements screen.
        initFromArguments()
        (childFragmentManager.findFragmentById(R.id.date_time_picker) as? DatePickerFragment)
            ?.setHost(DatePickerFragment.Host.MOVEMENTS)
    }

    /**
     * Passes each activity result on to every child fragment, such as the date picker and the map
     * config fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initMapFragment() {
        // The hard cast requires the layout to hold a TouchSupportMapFragment with this id,
        // otherwise it throws.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as TouchSupportMapFragment
        mapFragment?.getMapAsync(mapReadyCallback)
    }

    /**
     * Built when the fragment is constructed, so it already exists when initMapFragment passes it
     * to getMapAsync.
     */
    private val mapReadyCallback = OnMapReadyCallback { googleMap -> onMapReady(googleMap) }

    /**
     * The map config fragment is added only once a map exists to configure.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        setGoogleMap(googleMap)
        mapFragment?.setTouchListener(MapTouchListener(this))
        initMapConfigFragment()
    }

    /**
     * When offline, only a toast is shown and no observer is added. Because of the hasObservers
     * check, the first date change attaches the observer and later changes add none, so new
     * results come through the one already attached.
     */
    private fun observeMovementList() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(R.string.no_internet)
            return
        }
        viewModel?.reportLiveData?.let { liveData ->
            if (!liveData.hasObservers()) {
                liveData.observe(viewLifecycleOwner) { handleMovementListResult(it) }
            }
        }
    }

    /**
     * Asks for history between the movement's tripStartTs and tripEndTs, and attaches an observer
     * only when the returned LiveData has none.
     */
    private fun loadMovementHistory(request: MovementRequestResponse) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(R.string.no_internet)
            return
        }
        viewModel?.getHistoryData(vehicleId, request.tripStartTs, request.tripEndTs)?.let { liveData ->
            if (!liveData.hasObservers()) {
                liveData.observe(viewLifecycleOwner) { handleHistoryResult(it) }
            }
        }
    }

    /**
     * A result without data is ignored. Otherwise the list, the distance text and the count are
     * all updated from it; for example, 3 movements lead to showMovementCount(3).
     */
    private fun handleMovementListResult(result: Resource<List<MovementRequestResponse>>) {
        val data = result.data ?: return
        updateMovementList(data)
        viewModel?.updateDistanceText(data)
        showMovementCount(data.size)
    }

    private fun updateMovementList(data: List<MovementRequestResponse>) {
        clearAdapterData()
        binding.partialTripReport.vehicleNumberTv.text = vehicleNumber
        onMovementsReceived(data)
    }

    private fun onMovementsReceived(list: List<MovementRequestResponse>) {
        lifecycleScope.launch(Dispatchers.Default) {
            // Runs on Dispatchers.Default inside whenStarted, so the work is suspended while the
            // fragment is below STARTED; it is given the list and this fragment.
            whenStarted(FetchMovementCoroutine(list as MutableList<MovementRequestResponse>, this@MovementReportFragment))
        }
    }

    /**
     * Null history hides the map spinner, shows a toast and stops. An empty location list shows
     * the toast but goes on, and setupMapForTraceRoute then clears the map and stops at its empty
     * check.
     */
    private fun handleHistoryResult(result: Resource<HistoryData>) {
        val historyData = result.data
        if (historyData == null) {
            hide(binding.progressBarMap)
            Toast.makeText(requireContext(), R.string.sorry_no_path_found, Toast.LENGTH_SHORT).show()
            return
        }
        if (historyData.locationList.isNullOrEmpty()) {
            Toast.makeText(requireContext(), R.string.sorry_no_path_found, Toast.LENGTH_SHORT).show()
        }
        historyData.locationList?.let { historyData.invalidateAndSetPolyLineDataList(it) }
        val movements = historyData.getPolyLineDataList()
        // The player controller reads the success flag and the movements when initialize is
        // called.
        polylineList.success = true
        polylineList.movements = movements
        setupMapForTraceRoute()
        hide(binding.progressBarMap)
    }

    private fun showMovementDetail(movement: MovementRequestResponse) {
        // Used for the first movement once the list has loaded: it marks row 0, starts loading
        // that movement's path and shows the map spinner until handleHistoryResult hides it.
        currentPosition = 0
        adapter?.updateSelection(previousPosition, currentPosition)
        loadMovementHistory(movement)
        showView(binding.progressBarMap)
    }

    private fun initViews() {
        // Waits until the fragment is started. The sheet is set up before the spinners are shown,
        // and then the coroutine suspends while the vehicle is looked up.
        lifecycleScope.launchWhenStarted {
            setupBottomSheet()
            showView(binding.progressBarContent)
            showView(binding.progressBarMap)
            getVehicleNoForBottomSheet()
        }
    }

    /**
     * If the lookup gives null, vehicleNumber stays unset and updateMovementList writes null into
     * the header.
     */
    private suspend fun getVehicleNoForBottomSheet() {
        val vehicleDataModel =
            VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehicleId).await()
        vehicleDataModel?.let { vehicleNumber = it.vehicleNumber }
    }

    /**
     * Called only when no adapter exists yet; later lists go through adapter.setData in
     * showMovements.
     */
    private fun initRecyclerView(data: List<MovementRequestResponse>) {
        adapter = MovementAdapter(data)
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.partialTripReport.recyclerView.layoutManager = layoutManager
        layoutManager?.isSmoothScrollbarEnabled = true
        binding.partialTripReport.recyclerView.adapter = adapter
        binding.partialTripReport.recyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = ImprovedBottomSheetBehavior.from(binding.bottomSheetCardview)
        // The sheet starts out hidden with the recenter button at the 16 dp margin; showMovements
        // reveals the sheet once data arrives.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_SETTLING
        bottomSheetBehavior.peekHeight = bottomSheetPeekHeight
        hide(binding.bottomSheetCardview)
        setRecenterMargin(false)
        binding.partialTripReport.scroll.hide()
        bottomSheetBehavior.setBottomSheetCallback(object :
            ImprovedBottomSheetBehavior.BottomSheetCallback() {
            // In the collapsed state the seek bar and the recenter button are shown, and every
            // other state hides them. Expanding also drops the selection padding.
            override fun onStateChanged(view: View, state: Int) {
                showSeekBar(state, binding)
                if (state == BottomSheetBehavior.STATE_EXPANDED) setPaddingToZero()
            }
            override fun onSlide(view: View, slideOffset: Float) {}
        })
    }

    override fun onStart() {
        super.onStart()
        registerToBus(this)
        startTimeMillis = System.currentTimeMillis()
        playerController?.registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        // Records a rating screen under "VEHICLE_DETAIL" only when the time spent started is above
        // TimeUtils.SCREEN_TIME_THRESHOLD milliseconds.
        val timeSpent = System.currentTimeMillis() - startTimeMillis
        if (timeSpent > TimeUtils.SCREEN_TIME_THRESHOLD) {
            RatingManager.recordRatingScreen("VEHICLE_DETAIL")
        }
        unregisterFromBus(this)
        playerController?.unregisterEventBus()
        playerController?.stopPlayer()
    }

    /**
     * The config fragment is created once and reused. It is committed only when it is not already
     * added, and the back-key listener is installed right after that commit.
     */
    private fun initMapConfigFragment() {
        lifecycleScope.launchWhenStarted {
            if (locationFragment == null) {
                locationFragment = MapConfigFragment.newInstance()
            }
            locationFragment?.let { fragment ->
                if (!fragment.isAdded) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.map_config_container, fragment)
                        .commit()
                    setupBackKeyListener()
                }
            }
        }
    }

    private fun setPaddingToZero() {
        binding.partialTripReport.recyclerView.setPaddingRelative(0, 0, 0, 0)
        paddingApplied = false
    }

    private fun setGoogleMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
    }

    /**
     * Clearing the map removes the previous route and markers before the new one is drawn. The
     * drawing waits for STARTED and stops at null or empty movements, or at empty coordinates,
     * before any seek bar or polyline is shown.
     */
    private fun setupMapForTraceRoute() {
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        googleMap?.clear()
        val currentGoogleMap = googleMap ?: return
        lifecycleScope.launchWhenStarted {
            val movements = polylineList.movements ?: return@launchWhenStarted
            if (movements.isEmpty()) return@launchWhenStarted
            playerController?.initialize(currentGoogleMap, polylineList, vehicleId)
            val processedData = getPolylineCoordinates(movements)
            if (processedData.isEmpty()) return@launchWhenStarted
            showHistoryViews()
            val polyline = playerController?.drawPolyline(processedData, currentGoogleMap)
            playerController?.setPolyline(polyline)
            polyline?.let { drawnPolyline ->
                binding.recenter.show()
                // Padding is set before the fit. The recenter listener captures this polyline, so
                // it re-fits the latest route until a new draw replaces the listener.
                mapUtils.setMapPadding(currentGoogleMap, 0, 0, 0, 300)
                mapUtils.fitPolyline(drawnPolyline, currentGoogleMap)
                binding.recenter.setOnClickListener {
                    mapUtils.fitPolyline(drawnPolyline, currentGoogleMap)
                }
            }
            // Markers are placed at the last and first processed coordinates, using the red end
            // icon and the green start icon.
            val endPoint = mapUtils.addMarkerAt(
                processedData.last(),
                R.drawable.ic_trip_end_red,
                currentGoogleMap
            )
            val startPoint = mapUtils.addMarkerAt(
                processedData.first(),
                R.drawable.ic_trip_start_green,
                currentGoogleMap
            )
            endPoint?.tag = MarkerTag("start_tag", 1)
            startPoint?.tag = MarkerTag("end_tag", 1)
        }
    }

    /**
     * A key listener fires only on a focused view, hence the focusable and requestFocus steps.
     * Back key-down is consumed only when closeMapOptions returns true, and any other key or
     * result returns false so normal handling continues.
     */
    private fun setupBackKeyListener() {
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(
                    v: View?,
                    keyCode: Int,
                    event: KeyEvent?
                ): Boolean {
                    return if (event?.action == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK
                    ) {
                        return locationFragment?.closeMapOptions() ?: false
                    } else false
                }
            })
        }
    }

    private fun setupClickListeners() {
        binding.partialTripReport.scroll.setOnClickListener { scrollListToTop() }
        binding.partialTripReport.topHeader.setOnClickListener { handleToggleClick() }
    }

    private fun scrollListToTop() {
        binding.partialTripReport.recyclerView.smoothScrollToPosition(0)
    }

    private fun handleToggleClick() {
        toggleBottomSheet()
    }

    /**
     * Switches only between collapsed and expanded; dragging, settling or hidden states are left
     * as they are.
     */
    private fun toggleBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * 280 dp keeps the recenter button above the visible sheet, and 16 dp is used when the sheet
     * is hidden; both are converted to pixels.
     */
    private fun setRecenterMargin(isVisible: Boolean) {
        val margin = if (isVisible) 280.0f else 16.0f
        setBottomMargin(DimensionUtils.dpToPx(margin, requireContext()), binding.recenter)
    }

    /**
     * Changes the margin only when the view has FrameLayout params; any other params, or a null
     * view, leave it as it is.
     */
    private fun setBottomMargin(bottomMargin: Float, view: View?) {
        val layoutParams = view?.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.bottomMargin = bottomMargin.toInt()
            binding.recenter.requestLayout()
        }
    }

    /**
     * Receives a loaded movement list. It reuses the adapter when one exists (initRecyclerView
     * runs only when adapter is null), and a non-empty list auto-selects its first movement.
     */
    internal fun showMovements(result: List<MovementRequestResponse>) {
        hide(binding.progressBarContent)
        showView(binding.bottomSheetCardview)
        setRecenterMargin(true)
        binding.partialTripReport.scroll.show()
        adapter?.setData(result) ?: initRecyclerView(result)
        bottomSheetBehavior.peekHeight = bottomSheetPeekHeight
        if (result.isNotEmpty()) showMovementDetail(result[0])
    }

    private fun showSeekBar(state: Int, binding: FragmentTripReportBinding) {
        val isCollapsed = state == BottomSheetBehavior.STATE_COLLAPSED
        applyVisibility(binding.playerCard.completeSeekbarCardView, isCollapsed)
        applyVisibility(binding.recenter, isCollapsed)
    }

    private fun showCoordinateDialog(dialog: CoordinateInfoDialog?) {
        dialog?.show(childFragmentManager, coordinateDialogTag)
    }

    /**
     * A null distance changes nothing, so the field stays as the last date change left it.
     */
    private fun handleDistanceChange(distance: String?) {
        distance?.let {
            showView(binding.partialTripReport.totalMovementDistance)
            binding.partialTripReport.totalMovementDistance.text = it
        }
    }

    /**
     * Called after a date change so no stale row stays highlighted in the new list.
     */
    private fun resetPositions() {
        previousPosition = -1
        currentPosition = -1
    }

    private fun clearAdapterData() {
        adapter?.setData(ArrayList())
    }

    /**
     * Switches to the given main dispatcher because UI views are touched here. Hides the sheet,
     * puts the recenter margin back to 16 dp and both spinners away, and reports that no movements
     * were found.
     */
    internal suspend fun setNoDataMovementReportView(dispatcher: MainCoroutineDispatcher) {
        withContext(dispatcher) {
            hide(binding.bottomSheetCardview)
            setRecenterMargin(false)
            showView(binding.partialTripReport.scroll)
            hide(binding.progressBarContent)
            hide(binding.progressBarMap)
            Toast.makeText(requireContext(), requireContext().getString(R.string.no_mv_found), Toast.LENGTH_SHORT).show()
            hideSeekBar()
        }
    }

    private fun hideSeekBar() = hide(binding.playerCard.completeSeekbarCardView)
    private fun hideHistory() = invisible(binding.playerCard.completeSeekbarCardView)
    private fun showHistoryViews() = showView(binding.playerCard.completeSeekbarCardView)
    /**
     * Formats the count with int_s_str; for 5 movements it is given 5 and the movements_count
     * string.
     */
    private fun showMovementCount(size: Int) {
        showView(binding.partialTripReport.movementCountTv)
        binding.partialTripReport.movementCountTv.text = String.format(
            requireContext().getString(R.string.int_s_str),
            size,
            requireContext().getString(R.string.movements_count)
        )
    }

    private fun selectPosition(position: Int) {
        if (!paddingApplied) {
            // For example, a list 1200 px tall gets 1000 px of bottom padding, so even the last
            // rows can scroll up to the top; the padding is added once until setPaddingToZero
            // resets it.
            val verticalPadding = (binding.partialTripReport.recyclerView.height / 1.2f).toInt()
            binding.partialTripReport.recyclerView.setPaddingRelative(0, 0, 0, verticalPadding)
            paddingApplied = true
        }
        // The old index is kept so updateSelection can clear the old highlight.
        previousPosition = currentPosition
        currentPosition = position
        val smoothScroller = SnapToStartSmoothScroller(requireContext()).apply {
            targetPosition = position
        }
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemSelectedListener(event: MovementReportEvent) {
        if (event.message == "individual_movement_selected") {
            showView(binding.progressBarMap)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            val item = event.`object` as MovementRequestResponse
            selectPosition(item.position)
            adapter?.updateSelection(previousPosition, currentPosition)
            playerController?.stopPlayer()
            playerController?.onPlaybackEnd()
            loadMovementHistory(item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(event: DatePickerEvent) {
        event.`object`?.let {
            @Suppress("UNCHECKED_CAST")
            val pair = it as Pair2<Long, Long>
            val start = pair.first
            val end = pair.second
            playerController?.stopPlayer()
            playerController?.onPlaybackEnd()
            googleMap?.clear()
            hideHistory()
            showView(binding.progressBarContent)
            showView(binding.progressBarMap)
            invisible(binding.partialTripReport.totalMovementDistance)
            invisible(binding.partialTripReport.movementCountTv)
            viewModel?.updateStartEndTime(start, end)
            observeMovementList()
            clearAdapterData()
            resetPositions()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoordinateDialogEventReceived(vehicleDetailEventBus: VehicleDetailEventBus) {
        if (vehicleDetailEventBus.message == "show_coordinate_info_dialog") {
            showCoordinateDialog(vehicleDetailEventBus.`object` as? CoordinateInfoDialog)
        }
    }
}
