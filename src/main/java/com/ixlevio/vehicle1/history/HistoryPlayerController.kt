/*
 * Plays back a vehicle's recorded route on a Google map. A seek bar indexes the list of recorded
 * movements, a spinner picks a speed multiplier, and a play/pause button drives a MarkerAnimator
 * that moves the marker from one point to the next. initialize must run first with the map, route
 * and vehicle id; it requests details and the icon, places the marker, and wires the seek bar,
 * spinner and button. Seek-bar progress is the shared playback position: whenever it changes, its
 * listener repositions, rotates and labels the marker. Icon updates and address lookups arrive as
 * EventBus events on the main thread, so they only take effect while registerEventBus is active.
 */
package com.ixlevio.vehicle1.history

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoImageButton
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.VehicleDetails
import app.binding.PlaybackControlBinding
import format.DateFormats
import app.di2.AppComponent
import passbook.exception.PassbookActionException as VehicleDetailEventBus
import passbook.exception.PassbookFailureException as VehicleIconDetailsEventBus
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.helpers.MapMarkerHelper
import app.helpers.TimeUtils
import app.helpers.ToastUtils
import app.helpers.UserUtil
import java.util.Date
import javax.inject.Inject
import app.vehiclehistory.HistoryRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.coordinate.CoordinateInfoDialog
import app.coordinate.HistoryPlayerInterface
import app.coordinate.MarkerAnimator
import app.coordinate.MarkerTag
import app.coordinate.PolyLineData
import vehicle.repository.VehicleIconDetailRepository

/**
 * Passes itself to MarkerAnimator as its HistoryPlayerInterface, which exposes the marker, the
 * playing flag, the speed multiplier, setCurrentIndex and onPlaybackEnd. The binding is dropped in
 * onDestroy, after which every view call here becomes a no-op through the nullable references.
 */
class HistoryPlayerController(private var binding: PlaybackControlBinding?) : HistoryPlayerInterface, LifecycleObserver {
    /**
     * Accessing any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException. initialize calls requestVehicleDetails, which hands
     * this controller to the app component, before it first uses them.
     */
    @Inject
    lateinit var mapUtils: MapMarkerHelper

    @Inject
    lateinit var vehicleIconDetailRepository: VehicleIconDetailRepository

    @Inject
    lateinit var historyRepository: HistoryRepository

    /**
     * Set only in initialize; its movements list is the index space for the seek bar and the
     * animator.
     */
    var polylineList: PolylineList? = null
        private set
    /**
     * Flipped only by togglePlayback and onPlaybackEnd (and set true by resumePlayback).
     * pausePlayback leaves it unchanged, so after a drag-pause it is still true, and
     * onStopTrackingTouch uses that to restart from the new index.
     */
    private var playing = false

    /**
     * Exposed as speedMultiplier; starts at 1 to match the spinner's default position 4.
     */
    private var playbackSpeed = 1
    private var clickTimerStarted = false
    private var playStartTime: Long? = null

    var vehicleMarker: Marker? = null
        private set
    /**
     * Degrees taken from the last shown movement's orientation; applyVehicleIcon reuses it so a
     * newly arrived icon keeps the current heading.
     */
    var markerRotation = 0.0f
    var seekBar: SeekBar? = null
        private set
    private var polyline: Polyline? = null
    var googleMap: GoogleMap? = null
        private set
    var vehicleIconDetail: VehicleIconDetail? = null
        private set

    var playButton: LocoImageButton?
        private set
    var speedSpinner: Spinner?
        private set
    private var spinnerSelecting = false
    /**
     * Starts at 0,0. initialize places the marker here first, and initPlayback then moves it to
     * the first movement that has coordinates.
     */
    private var currentLatLng = LatLng(0.0, 0.0)
    private var infoDialog: CoordinateInfoDialog? = null
    private var vehicleId: Long = 0L
    private var currentMovement: PolyLineData? = null
    /**
     * Snapshot of playing when the coordinate dialog opens, so resumePlayback can restore the
     * previous state once the dialog closes.
     */
    private var wasPlayingBeforeDialog: Boolean = false
    private var dialogShown: Boolean = false
    private var spinnerTouched = false
    /**
     * Read once in init. Their order must match the position-to-speed mapping in the spinner
     * listener (0→50, 1→10, 2→5, 3→2, 4→1).
     */
    private val speedFactors: Array<String>
    /**
     * Created lazily on the first play and set to null in onPlaybackEnd, so the next press builds
     * a fresh animator.
     */
    private var player: MarkerAnimator? = null


    /**
     * All three views come from the binding; if the binding is null they stay null.
     */
    init {
        seekBar = binding?.playBackSeekBar
        speedSpinner = binding?.playbackSpinner
        playButton = binding?.playPauseButton
        speedFactors = LocoApplication.getInstance().resources.getStringArray(R.array.player_speed_factor)
    }

    // pass the resolved address of the current movement to the info dialog
    private fun updateAddressInfo(result: GetCoordinateAddress?, currentMovement: PolyLineData?) {
        // Needs a result, a current movement and a non-empty route. The first movement's time is
        // passed to the dialog together with the point being shown.
        if (result == null) return
        val movement = currentMovement ?: return
        val movements = polylineList?.movements
        if (movements.isNullOrEmpty()) return
        infoDialog?.bindCoordinate(result, movement, movements[0].time)
    }

    // create marker on latlong with truck icon
    private fun placeTruckMarker(position: LatLng) {
        // Removing the old marker first keeps repeated calls from leaving duplicate markers on the
        // map.
        vehicleMarker?.remove()
        vehicleMarker = mapUtils.addDefaultMarker(position, googleMap)
        // The exact string, including its leading space, is compared in the info-window checks of
        // the seek-bar listener, so all three places must stay identical.
        vehicleMarker?.tag = MarkerTag(" truck tag", null)
        val marker = vehicleMarker
        val iconDetail = vehicleIconDetail
        // The icon may not have arrived yet; applyVehicleIcon refreshes the marker once it does.
        if (marker != null && iconDetail != null) {
            mapUtils.refreshMarkerIcon(marker, iconDetail)
        }
    }

    /**
     * Used both at start-up and at playback end. It rebuilds the spinner, which selects 1x again,
     * rewinds to index 0 and reinstalls the seek-bar listener. Once that listener exists,
     * resetting progress to 0 also fires onProgressChanged.
     */
    private fun initPlayback() {
        setupSpeedSpinner()
        seekBar?.progress = 0
        polylineList?.let { list ->
            list.movements?.takeIf { it.isNotEmpty() }?.also { movements ->
                seekBar?.max = movements.size - 1
                movements.first().let { first ->
                    val lat = first.latitude
                    val lon = first.longitude
                    if (lat != null && lon != null) {
                        currentLatLng = LatLng(lat.toDouble(), lon.toDouble())
                        vehicleMarker?.position = currentLatLng
                    }
                }
            }
        }
        setupSeekBar()
    }

    /**
     * The playing state is recorded before pausing so resumePlayback can tell whether to continue.
     * The dialog is handed to the host through the bus. The address arrives later in
     * onAddressRecievedEvet, which fills the dialog through updateAddressInfo.
     */
    private fun showCoordinateDialog(latitude: String?, longitude: String?) {
        dialogShown = true
        wasPlayingBeforeDialog = playing
        if (player?.isAnimationRunning == true) {
            pausePlayback()
        }
        infoDialog = CoordinateInfoDialog()
        EventBus.getDefault().post(VehicleDetailEventBus("show_coordinate_info_dialog", infoDialog))
        val coordinates = buildCoordinateLines(latitude, longitude)
        historyRepository.fetchAddresses(coordinates)
    }

    private fun loadVehicleIconDetail() {
        vehicleIconDetailRepository.fetchVehicleDetails(vehicleId)
    }

    /**
     * Order matters: injection is requested first, fields are set before the marker is placed, and
     * initPlayback needs polylineList to size the seek bar.
     */
    fun initialize(map: GoogleMap, polylineList: PolylineList, vehicleId: Long) {
        requestVehicleDetails(vehicleId)
        this.googleMap = map
        this.polylineList = polylineList
        this.vehicleId = vehicleId
        loadVehicleIconDetail()
        placeTruckMarker(currentLatLng)
        initPlayback()
        setupPlayButton()
    }

    /**
     * The icon is stored so later seek steps can redraw custom icons, and the marker is refreshed
     * right away with the current rotation.
     */
    private fun applyVehicleIcon(vehicleIconDetail: VehicleIconDetail) {
        this.vehicleIconDetail = vehicleIconDetail
        vehicleMarker?.let { marker ->
            mapUtils.refreshMarkerIcon(marker, vehicleIconDetail, markerRotation, 8)
        }
    }

    // will play user selected speed
    private fun setPlaybackSpeed(multiplier: Int) {
        playbackSpeed = multiplier
    }

    private fun setupSeekBar() {
        seekBar?.let { bar ->
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Runs for user drags and for programmatic progress changes alike (fromUser is not
                // checked), so this is the only place that moves the marker during playback.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (polylineList == null || polylineList?.movements == null) return
                    val movements = polylineList?.movements ?: return

                    // Pick the movement at the current progress
                    val currentObject = movements.getOrNull(progress) ?: return
                    // Assigns the same progress again, so no further change is triggered.
                    setCurrentIndex(progress)
                    val latitude = currentObject.latitude
                    val longitude = currentObject.longitude
                    if (latitude != null && longitude != null) {
                        setCurrentMovement(currentObject)

                        // Lets take the current lat long
                        val position = LatLng(latitude.toDouble(), longitude.toDouble())

                        // Lets put marker on latlong
                        vehicleMarker?.position = position
                        // Re-tags the marker as the truck so the checks below keep recognising it.
                        vehicleMarker?.tag = MarkerTag(" truck tag", 0)
                        val orientation = currentObject.orientation
                        if (orientation != null) {
                            markerRotation = orientation.toFloat()
                            val marker = vehicleMarker
                            val iconDetail = vehicleIconDetail
                            if (marker != null && iconDetail != null) {
                                // Custom icons are redrawn with the rotation; stock icons are
                                // turned with marker.rotation instead.
                                if (iconDetail.isCustom) {
                                    mapUtils.refreshMarkerIcon(
                                        marker,
                                        iconDetail,
                                        markerRotation,
                                        8
                                    )
                                } else {
                                    marker.rotation = markerRotation
                                }
                            }
                        }

                        // The camera pans only when the point leaves the visible area, so playback
                        // doesn't jitter the view on every step.
                        if (!mapUtils.isLatLngVisible(position, googleMap)) {
                            mapUtils.animateCameraWithDuration(position, googleMap, 50)
                        }

                        // The adapter's view is filled with this movement's time and speed before
                        // it is installed, so the opened window shows the current point.
                        val infoWindowAdapter = mapUtils.getHistoryInfoWindow()
                        vehicleMarker?.let { marker ->
                            val infoContents =
                                infoWindowAdapter?.getInfoContents(marker)
                            infoContents?.let { view ->
                                populateInfoWindow(
                                    view,
                                    currentObject.time,
                                    currentObject.speed
                                )
                                googleMap?.setInfoWindowAdapter(
                                    infoWindowAdapter
                                )
                            }
                        }

                        // Force open InfoWindow for truck marker
                        vehicleMarker?.let { marker ->
                            val tag = marker.tag
                            // Only the truck marker's info window is opened on each step.
                            if (tag != null && (tag as MarkerTag).tagName == " truck tag") {
                                vehicleMarker?.showInfoWindow()
                            }
                        }

                        // Reinstalled on every step so its closure holds this movement's latitude
                        // and longitude strings; a click opens the dialog for the point last
                        // shown.
                        googleMap?.setOnInfoWindowClickListener { marker ->
                            val details = marker.tag as MarkerTag?
                            if (details != null && details.tagName == " truck tag") {
                                showCoordinateDialog(latitude, longitude)
                            }
                        }
                    }
                }

                // Dragging pauses the animator but keeps the playing flag for onStopTrackingTouch.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    if (player != null) {
                        pausePlayback()
                    }
                    vehicleMarker?.showInfoWindow()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    this@HistoryPlayerController.seekBar?.let { seekBar ->
                        val progress = seekBar.progress
                        // Releasing on the last index ends playback: with 10 movements, progress 9
                        // calls onPlaybackEnd, which rewinds to index 0.
                        if (polylineList?.movements?.size == progress) {
                            onPlaybackEnd()
                            return@let
                        } else if (progress == polylineList?.movements?.size?.minus(1)) {
                            onPlaybackEnd()
                            return@let
                        }
                        setCurrentIndex(progress)
                        // Restarts only if playback was active before the drag; otherwise the
                        // marker stays at the dragged point.
                        if (player != null && playing) {
                            playFromIndex(progress)
                            this@HistoryPlayerController.playButton?.setImageResource(R.drawable.ic_pause)
                        }
                    }
                    vehicleMarker?.showInfoWindow()
                }
            })
        }
    }

    /**
     * A new adapter is built each time, so repeated calls from initPlayback replace the previous
     * one.
     */
    private fun setupSpeedSpinner() {
        val adapter = ArrayAdapter(
            LocoApplication.getInstance().applicationContext,
            R.layout.playback_spinnerlist_item,
            speedFactors
        )

        adapter.setDropDownViewResource(R.layout.playback_spinner_list)
        speedSpinner?.adapter = adapter

        // Set default selection position to 1x
        speedSpinner?.setSelection(4)

        // Returning false lets the spinner still open its drop-down on touch.
        speedSpinner?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                spinnerTouched = true
            }
            false // let the default behavior continue
        }

        speedSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedPosition = this@HistoryPlayerController.speedSpinner?.selectedItemPosition
                setSpinnerSelecting(false)
                // Reset background to white
                this@HistoryPlayerController.speedSpinner?.setBackgroundColor(
                    LocoApplication.getInstance().applicationContext.resources.getColor(R.color.white)
                )
                // Positions outside 0..4 leave the previous speed unchanged.
                when (selectedPosition) {
                    0 -> setPlaybackSpeed(50)  // 50x
                    1 -> setPlaybackSpeed(10)  // 10x
                    2 -> setPlaybackSpeed(5)   // 5x
                    3 -> setPlaybackSpeed(2)   // 2x
                    4 -> setPlaybackSpeed(1)   // 1x
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * onPlaybackEnd fits the map to this polyline; if it is never set, no fitting happens.
     */
    fun setPolyline(polyline: Polyline?) {
        this.polyline = polyline
    }

    fun setCurrentMovement(currentObject: PolyLineData) {
        currentMovement = currentObject
    }

    private fun setPlaying(value: Boolean) {
        playing = value
    }

    /**
     * Hands this controller to the app component for the given vehicle.
     */
    private fun requestVehicleDetails(vehicleId: Long) {
        AppComponent.getInstance().getOnService(
            vehicleId,
            LocoApplication.getInstance().applicationContext
        ).onHistoryPlayer(this)
    }

    /**
     * A segment needs a next point: with 10 movements, index 8 animates 8→9, while index 9 returns
     * without doing anything.
     */
    private fun playFromIndex(index: Int?) {
        if (index == null) return
        if (player == null) return
        val dataList = polylineList?.movements
            ?: return
        if (dataList.size <= (index + 1)) return
        val current = dataList[index]
        val next = dataList[index + 1]
        player?.animateSegment(current, next, index)
        player?.startAnimation()
    }

    private fun setupPlayButton() {
        playButton?.setOnClickListener { view ->
            val playButton = view as ImageButton
            val dataList = polylineList?.movements
            togglePlayback(playButton, dataList)
        }
    }

    /**
     * Receives the route's movements on every click; a null list does nothing, and the animator is
     * only built when the list is non-empty and a map is set.
     */
    private fun togglePlayback(playButton: ImageButton?, dataList: ArrayList<PolyLineData>?) {
        if (!clickTimerStarted) {
            playStartTime = System.currentTimeMillis()
            clickTimerStarted = true
        }

        val currentProgress = progress // get current seekbar progress or index

        if (dataList == null) return

        if (player == null && dataList.isNotEmpty()) {
            player = googleMap?.let { MarkerAnimator(it, dataList, this) }
        }

        if (!playing) {
            playButton?.setImageResource(R.drawable.ic_pause)

            // Order matters. Paused at index 5, play restarts from 5 with a new segment; paused at
            // 0 or 1 it resumes instead, because only progress above 1 takes the index path. When
            // stopped, the same split picks playFromIndex or startAnimation.
            when {
                player?.isAnimationPaused == true && currentProgress != null && currentProgress > 1 -> {
                    // Resume from current progress
                    playFromIndex(currentProgress)
                }

                player?.isAnimationPaused == true -> {
                    player?.resumeAnimation()
                }

                player?.isAnimationRunning == false && currentProgress != null && currentProgress > 1 -> {
                    // Start from current progress
                    playFromIndex(currentProgress)
                }

                player?.isAnimationRunning == false -> {
                    player?.startAnimation()
                }
            }
            // Set even when no animator could be built, so the next press takes the pause branch.
            setPlaying(true)
        } else {
            playButton?.setImageResource(R.drawable.ic_play_blue_button_circle)
            player?.pauseAnimation()
            setPlaying(false)
        }
    }

    /**
     * Only returns the polyline; it has to be passed to setPolyline for onPlaybackEnd to fit it.
     */
    fun drawPolyline(polylineList: List<LatLng>, googleMap: GoogleMap): Polyline? {
        return mapUtils.addPolyline(polylineList, googleMap)
    }

    /**
     * Needed for the icon and address subscribers below to receive events.
     */
    fun registerEventBus() {
        registerToBus(this@HistoryPlayerController)
    }

    fun unregisterEventBus() {
        unregisterFromBus(this@HistoryPlayerController)
    }

    /**
     * Runs as a lifecycle observer. It releases the animator and drops the view, map and dialog
     * references so later callbacks find nulls.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Release animator
        player?.release()
        player = null

        // Release map marker
        vehicleMarker = null

        // Release polyline
        polyline = null

        // Release UI references
        binding = null
        playButton = null
        seekBar = null
        speedSpinner = null

        // Release map & dialog
        googleMap = null
        infoDialog = null
    }

    /**
     * Cancels the animation without touching the playing flag or the button icon.
     */
    fun stopPlayer() {
        player?.cancelAnimation()
    }

    /**
     * For after the dialog closes. It resumes only if playback was running when the dialog opened;
     * otherwise it makes sure the animator is paused.
     */
    fun resumePlayback() {
        if (player == null) return
        if (wasPlayingBeforeDialog) {
            player?.resumeAnimation()
            playing = true
            playButton?.setImageResource(R.drawable.ic_pause)
            wasPlayingBeforeDialog = false
        } else {
            pausePlayback()
        }
    }

    /**
     * Leaves playing unchanged; togglePlayback is the method that clears it.
     */
    fun pausePlayback() {
        player?.pauseAnimation()
        playButton?.setImageResource(R.drawable.ic_play_blue_button_circle)
    }

    /**
     * Takes the time in epoch seconds and multiplies it by 1000 for the formatters, so 60 becomes
     * 60000 ms. A null time leaves the date text as it was.
     */
    fun populateInfoWindow(view: View, timeEpochSec: Long?, speed: UnitModel?) {
        val tvSpeed = view.findViewById<TextView>(R.id.tv_info_window_speed)
        val tvDateTime = view.findViewById<TextView>(R.id.tv_info_window_date_time)
        val speedIcon = view.findViewById<FrameLayout>(R.id.info_icon_layout)

        timeEpochSec?.let { epochSec ->
            val timeEpochInMillis = epochSec * 1000
            val formattedDate = TimeUtils.formatDateWithOrdinal(timeEpochInMillis).toString()
            val formattedtime =
                DateFormats.dateTimeFormat().format(Date(timeEpochInMillis))
            tvDateTime.setText(
                String.format(
                    getAppString(R.string.str_comma_s_str),
                    formattedDate,
                    formattedtime
                )
            )
        }

        // When logged in, the speed text and its icon are hidden; otherwise the speed is shown to
        // one decimal with its unit.
        if (UserUtil.isLoggedIn()) {
            tvSpeed.hide()
            speedIcon.hide()
        } else {
            tvSpeed.text = speed?.valueUptoOneDecimalWithUnit
        }
    }

    /**
     * Both events replace the icon. A success event carries VehicleDetails, whose iconDetails may
     * be absent; an icon-change event carries the icon itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVehicleIconAndDetails(vehicleIconDetailsEventBus: VehicleIconDetailsEventBus) {
        val type = vehicleIconDetailsEventBus.message
        when (type) {
            "vehicle_icon_received_success" -> {
                val vehicleDetails = vehicleIconDetailsEventBus.`object` as? VehicleDetails
                vehicleDetails?.iconDetails?.let { icon ->
                    this.applyVehicleIcon(icon)
                }
            }

            "icon_changed_success_event" -> {
                val vehicleIconDetail =
                    vehicleIconDetailsEventBus.`object` as? VehicleIconDetail
                vehicleIconDetail?.let { icon ->
                    this.applyVehicleIcon(icon)
                }
            }
        }
    }

    /**
     * A success event carries the resolved address for the dialog; a failure event carries a
     * message string that is shown as an error toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressRecievedEvet(vehicleDetailEventBus: VehicleDetailEventBus) {
        val type = vehicleDetailEventBus.message
        when (type) {
            "address_for_coordinate_success" -> {
                val addressObject = vehicleDetailEventBus.`object` as GetCoordinateAddress
                updateAddressInfo(addressObject, currentMovement)
            }

            "address_for_coordinate_failure" -> {
                infoDialog?.onAddressFailure()
                val message = vehicleDetailEventBus.`object` as String
                ToastUtils.showError(message)
            }
        }
    }

    /**
     * Returns one formatted latitude/longitude line, or an empty list when either value is null.
     */
    private fun buildCoordinateLines(latitude: String?, longitude: String?): ArrayList<String> {
        val coordinatesList = ArrayList<String>()
        if (latitude != null && longitude != null) {
            val coordinateString = String.format(
                getAppString(R.string.str_comma_s_str),
                latitude,
                longitude
            )
            coordinatesList.add(coordinateString)
        }
        return coordinatesList
    }
    fun setSpinnerSelecting(selecting: Boolean) {
        spinnerSelecting = selecting
    }

    /**
     * Setting progress fires the seek-bar listener, which moves and labels the marker for that
     * index.
     */
    override fun setCurrentIndex(index: Int) {
        seekBar?.progress = index
    }

    override val marker: Marker?
        get() = vehicleMarker

    override val isPlaying: Boolean get() = playing

    override val speedMultiplier: Int
        get() = playbackSpeed

    /**
     * Rewinds everything through initPlayback, clears the playing flag and drops the animator so
     * the next play starts fresh from index 0.
     */
    override fun onPlaybackEnd() {
        initPlayback()
        setPlaying(false)
        player = null
        playButton?.setImageResource(R.drawable.ic_play_blue_button_circle)

        // Fit polyline to map if available
        polyline?.let {
            mapUtils.fitPolyline(it, googleMap)
        }
    }

    /**
     * True once initialize has set both the map and the route, and until onDestroy clears the map.
     */
    fun isReady(): Boolean {
        return googleMap != null && polylineList != null
    }

    /**
     * Null when the seek bar is missing, for example after onDestroy.
     */
    val progress: Int?
        get() = seekBar?.progress

}
