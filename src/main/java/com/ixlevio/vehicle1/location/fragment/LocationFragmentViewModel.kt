/*
 * Drives a vehicle's live-location screen: it loads a cached vehicle, refreshes it from the
 * network, and publishes its status, address, speed, toll, fault count, reports and map marker
 * position through LiveData. Data arrives from four sources: the cached vehicle store, event-bus
 * messages, a one-minute HTTP location poll run on an injected Handler, and a websocket flow.
 * Incoming positions feed the pair fromLocationData and latestLocationData, from which
 * updateMarkerOnMap either jumps or animates the marker. Dagger injection in init must run before
 * any other member is used. onStop and onRestart close and reopen the socket, and onCleared stops
 * the pollers.
 */
package com.ixlevio.vehicle1.location.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.SystemClock
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.taltazo.model.TaltazoTransactionDetail
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandData
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import com.ixlevio.landing.vehiclefragment.model.TodayReport
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.obbetix.data.ObbetixData
import com.ixlevio.vehicle1.model.LocationCoordinateData
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import app.daterange.DateRangeProvider
import app.di2.AppComponent
import passbook.exception.PassbookActionException
import passbook.exception.PassbookFailureException
import app.ui.tint.getAppString
import app.ui.tint.getStatusColor
import extensions.millisToSeconds
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.landing2.FeatureManager
import com.google.maps.android.SphericalUtil
import app.helpers.Logger
import app.helpers.TimeUtils
import app.helpers.getVehicleMovementSince
import app.helpers.ToastUtils
import app.helpers.UserUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import vehicle.repository.VehicleLiveTrackRepository
import app.obbetix.MobilizeEvent
import app.obbetix.ObbetixRepository
import vehicle.expired.getDataReceivedAt
import vehicle.expired.isLocationOutdated
import vehicle.expired.canImmobilizeVehicle
import vehicle.expired.formatWithLastReliableLocation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.prefs.PreferenceStore
import viewmodel.Resource
import app.network.result.Result
import retrofit2.Call
import retrofit2.Response
import vehicle.repository2.VehiclesRepository
import app.vehiclehistory.HistoryRepository

class LocationFragmentViewModel(var vehicleId: Long) : ViewModel() {
    @Inject
    internal lateinit var httpApiService: ApiService

    @Inject
    lateinit var historyRepository: HistoryRepository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var handler: Handler

    @Inject
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>

    @Inject
    lateinit var dateTimeFilterManager: DateRangeProvider

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var obbetixApiService: ObbetixRepository

    @Inject
    lateinit var vehiclesRepository: VehiclesRepository

    internal val gson by lazy { Gson() }
    private val vehicleLiveTrackRepository: VehicleLiveTrackRepository by lazy { VehicleLiveTrackRepository() }


    /**
     * Carries the error text from a failed single-vehicle bus event to the UI.
     */
    val singleVehicleCallThrowable: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val currentLocationText: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val lastUpdatedAt: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Holds true while the last update time is not outdated according to isLocationOutdated. It is
     * exposed read-only as liveStreamLiveData.
     */
    internal val _liveStreamMutableLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val liveStreamLiveData: LiveData<Boolean> by lazy { _liveStreamMutableLiveData }
    private val _lastTollInfo: MutableLiveData<TaltazoTransactionDetail> by lazy { MutableLiveData<TaltazoTransactionDetail>() }
    val lastTollInfo: LiveData<TaltazoTransactionDetail> by lazy { _lastTollInfo }
    val speedLiveData: MutableLiveData<UnitModel> by lazy { MutableLiveData<UnitModel>() }
    private val _dtcFaultCountMutableLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val dtcFaultCountLiveData: LiveData<Int> by lazy { _dtcFaultCountMutableLiveData }
    /**
     * Pairs the movement status with the movement-since value. Either part may be null, and the
     * whole pair is typed nullable.
     */
    private val _troubleShootingViewMutableLiveData: MutableLiveData<Pair<Int?, Long?>?> by lazy { MutableLiveData<Pair<Int?, Long?>?>() }
    val troubleShootingViewLiveData: LiveData<Pair<Int?, Long?>?> by lazy { _troubleShootingViewMutableLiveData }
    val motionStatusLiveData: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }
    val motionStatusText: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }
    internal val _sinceMotionTimeLiveData: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }
    val sinceMotionTimeLiveData: LiveData<String?> by lazy { _sinceMotionTimeLiveData }
    val todayReport: MutableLiveData<TodayReport> by lazy { MutableLiveData<TodayReport>() }
    private val _lastOneHourReportLiveData: MutableLiveData<TodayReport> by lazy { MutableLiveData<TodayReport>() }
    val lastOneHourReportLiveData: LiveData<TodayReport> by lazy { _lastOneHourReportLiveData }
    val vehicleCTA: MutableLiveData<VehicleDataModel?> by lazy { MutableLiveData() }
    val currentLatLng: MutableLiveData<LatLng?> by lazy { MutableLiveData<LatLng?>() }
    val orientationLiveData: MutableLiveData<Float> by lazy { MutableLiveData<Float>() }
    val motionStatusTextColor: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val isVehicleDetailInProgress: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val isPolylineFetchInProgress: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val vehicleIconLiveData: MutableLiveData<VehicleIconDetail> by lazy { MutableLiveData<VehicleIconDetail>() }
    private val _markerPosLatLngLiveData: MutableLiveData<LatLng?> by lazy { MutableLiveData<LatLng?>() }
    /**
     * Every marker position goes out here, both direct jumps and each animation frame.
     * changeVehicleId resets it to null.
     */
    val markerPosLatLngLiveData: LiveData<LatLng?> = _markerPosLatLngLiveData

    /**
     * Capacity of the websocket location buffer. When the collector falls behind, the oldest
     * queued samples are dropped first.
     */
    private val webSocketLiveLocationFlowBufferSize = 100
    /**
     * Banner code, 0 to 3, derived from the mobilization request status in initialiseObbetixData.
     */
    private val _mobilizationBannerMutableLiveData = MutableLiveData<Int>()
    val mobilizationBannerLiveData: LiveData<Int> = _mobilizationBannerMutableLiveData

    private var _resetDeviceCommandMutableLiveData =
        MutableLiveData<ResetDeviceCommandResponseModel?>()
    val resetDeviceCommandLiveData: LiveData<ResetDeviceCommandResponseModel?> =
        _resetDeviceCommandMutableLiveData

    var polylineList: PolylineList? = null
    /**
     * The in-flight location request. It is cancelled before every new request, so at most one is
     * pending.
     */
    private var call: Call<Vehicle>? = null
    /**
     * Supplied through changeVehicleId. While it is null, every string built from it comes out
     * empty.
     */
    var resources: Resources? = null
    var vehicle: VehicleDataModel? = null
    internal var speedUnit: String? = null
    /**
     * Start point of the next marker move. It advances to the target only when a move completes or
     * jumps.
     */
    var fromLocationData: LocationCoordinateData? = null
    /**
     * Read only when an animation is interrupted, so the new move starts from where the marker
     * currently sits on screen.
     */
    var vehicleMarker: Marker? = null
    private var locationListenerJob: Job? = null
    private var markerAnimationJob: Job? = null
    private var lastDataRecievedUpdateJob: Job? = null
    private var obbetixStatusRecurringJob: Job? = null
    /**
     * Newest known position and timestamp, and the target of the next marker move.
     */
    internal var latestLocationData: LocationCoordinateData? = null
    /**
     * Last websocket sample. updateSocketDataInDataManager writes it into the stored vehicle.
     */
    internal var vehicleTrackSocketModel: VehicleTrackSocketModel? = null
    private var todayReportFetchingJob: Job? = null
    private var isMarkerAnimationInProgress = false
    private var isVmCleared = false

    /**
     * Closes the socket, then writes the last socket sample into the stored vehicle and stops the
     * three-minute detail polling.
     */
    fun onStop() {
        stopLiveTrackWebSocket()
        updateSocketDataInDataManager()
        cancelFetchingVehicleDetailsRecurringJob()
    }

    /**
     * Closes the socket before reopening it. openLiveTrackWebSocket may skip reopening when the
     * vehicle has no GPS or is expired.
     */
    fun onRestart() {
        stopLiveTrackWebSocket()
        openLiveTrackWebSocket()
    }

    private fun stopLiveTrackWebSocket() {
        locationListenerJob?.cancel()
        vehicleLiveTrackRepository.closeSocket()
    }

    init {
        // Must run first: the lateinit fields are read by the bus subscribers registered just
        // below and by the vehicle-flow collector.
        AppComponent.getInstance().getComponent().inject(this)
        // Loads the cached vehicle asynchronously, so vehicle can still be null while the
        // remaining init steps run.
        viewModelScope.launch {
            vehicle = VehicleFragmentDataManager.getInstance()
                .getVehicleByIdAsync(vehicleId).await()
        }
        registerToBus(this)
        observeVehicleDetailForTodayReport()
    }

    /**
     * One step of the location poll. getVehicleCurrentLocation re-posts this runnable after each
     * result, and once the ViewModel is cleared a pending run does nothing.
     */
    val runnable = Runnable {
        if (!isVmCleared)
            getVehicleCurrentLocation()
    }

    /**
     * Asks the history repository for today's polylines, from the start of today up to now, as
     * given by getTodaySoFarRange.
     */
    fun getVehiclePolylineData(): LiveData<Resource<PolylineList>> {
        val todayTs = dateTimeFilterManager.getTodaySoFarRange()
        return historyRepository.getPolylines(vehicleId, todayTs.firstParam, todayTs.secondParam)
    }

    /**
     * Resets all per-vehicle state before switching. It stops the socket job, any marker
     * animation, every callback on the handler (including the location poll) and the HTTP call. It
     * clears both marker positions, so nothing animates until new data sets them again. It does
     * not start any fetch itself.
     */
    fun changeVehicleId(vehicleId: Long, resources: Resources) {
        isPolylineFetchInProgress.postValue(true)
        isVehicleDetailInProgress.postValue(true)
        cancelLocationDataWebSocket()
        stopMarkerAnimation()
        handler.removeCallbacksAndMessages(null)
        call?.cancel()
        fromLocationData = null
        latestLocationData = null
        currentLatLng.postValue(null)
        _markerPosLatLngLiveData.postValue(null)
        this.vehicleId = vehicleId
        this.resources = resources
    }

    private fun cancelLocationDataWebSocket() {
        vehicleLiveTrackRepository.cancelJob()
    }

    /**
     * Maps a Vehicle state constant to its label. Null or an unknown state yields the no-data
     * label, and a null resources yields an empty string.
     */
    internal fun getLastMovementText(state: Int?): String {
        var lastMovementText = ""
        when (state) {
            Vehicle.HALT -> lastMovementText =
                resources?.getString(R.string.stopped_text).orEmpty()
            Vehicle.RUNNING -> lastMovementText =
                resources?.getString(R.string.running_text).orEmpty()
            Vehicle.IDLE -> lastMovementText =
                resources?.getString(R.string.idle).orEmpty()
            Vehicle.INTERMITTENT -> lastMovementText =
                resources?.getString(R.string.interm_text).orEmpty()
            Vehicle.DEVICE_OFFLINE -> lastMovementText =
                resources?.getString(R.string.device_offline_text).orEmpty()
            Vehicle.LOW_GPS -> lastMovementText =
                resources?.getString(R.string.low_gps_connectivity).orEmpty()
            else -> {
                lastMovementText = resources?.getString(R.string.no_data_avl).orEmpty()
            }
        }
        return lastMovementText
    }

    /**
     * since is a numeric string. A null value, a parse failure or an exception in
     * getVehicleMovementSince all give an empty result; otherwise the time is inserted into the
     * motion-since template.
     */
    internal fun getMovementSinceTime(since: String?): String {
        val time = since?.let {
            try {
                getVehicleMovementSince(
                    since.toLong(), context
                )
            } catch (exception: Exception) {
                ""
            }
        }
        return if (time.orEmpty().isNotEmpty()) String.format(
            getAppString(R.string.motion_since_time_text),
            time.orEmpty()
        ) else ""
    }

    /**
     * Shows the cached vehicle right away, then asks for a fresh copy. The cached data is fully
     * applied only if it is recent: for example, with an offset of 300 and an update 120 s ago, it
     * is applied and the spinner stops. Fresh detail is requested from the network in every case.
     */
    fun getVehicleDetails() {
        viewModelScope.launch {
            val savedVehicle =
                VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehicleId).await()
            if (savedVehicle != null) {
                vehicle = savedVehicle
                vehicleCTA.postValue(vehicle)
                vehicle?.vehicleUpdatedAt?.toLong()?.let {
                    // vehicleUpdatedAt is in epoch milliseconds. The age is converted to seconds
                    // before being compared with UserUtil.getLastUpdatedOffset.
                    if ((System.currentTimeMillis() - it).millisToSeconds() <= UserUtil.getLastUpdatedOffset()) {
                        isVehicleDetailInProgress.postValue(false)
                        updateVehicleData()
                    }
                }
            }
            VehicleFragmentDataManager.getInstance()
                .getSingleVehicleDetail(vehicleId.toString())
        }
    }

    /**
     * Runs on a background thread, so every update here uses postValue. A success event is applied
     * only when its model's uniqueId equals the current vehicleId as text; models for other
     * vehicles are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun getVehicleDetail(event: BaseEvent) {
        if (event.message == "notify_single_vehicle_updated_success") {
            if ((event.`object` as? VehicleDataModel)?.uniqueId == vehicleId.toString()) {
                vehicle = event.`object` as VehicleDataModel
                updateVehicleData()
            }
        } else if (event.message == "data_single_vehicle_updated_failure") {
            singleVehicleCallThrowable.postValue(event.`object` as String)
            isVehicleDetailInProgress.postValue(false)
        }
    }

    /**
     * Pushes one full vehicle model to every LiveData and restarts the HTTP poll. Both marker
     * positions are seeded with the same location and current time before the socket opens, so the
     * first socket sample has a start point. It then checks immobilization status in a coroutine.
     */
    private fun updateVehicleData() {
        postLastUpdatedAtTime(vehicle?.vehicleMovementStatus?.lastUpdatedAt, context)
        val recentUpdate =
            !isLocationOutdated(vehicle?.vehicleMovementStatus?.lastUpdatedAt)
        _liveStreamMutableLiveData.postValue(recentUpdate)
        _lastTollInfo.postValue(vehicle?.lastTaltazoTransaction)
        vehicle?.let {
            updateData(it)
            sendVehicleUpdateEvent(it)
        }
        vehicleIconLiveData.postValue(vehicle?.vehicleIcon)
        todayReport.postValue(vehicle?.todayReport)
        vehicleCTA.postValue(vehicle)
        getVehicleCurrentLocation()
        vehicle?.location?.let { orientationLiveData.postValue(it.orientation) }
        vehicle?.location?.latLng?.let {
            fromLocationData = LocationCoordinateData(
                it.latitude,
                it.longitude,
                System.currentTimeMillis()
            )
            latestLocationData = LocationCoordinateData(
                it.latitude,
                it.longitude,
                System.currentTimeMillis()
            )
            currentLatLng.postValue(it)
        }
        vehicle?.location?.speed?.let { speed -> speedLiveData.postValue(speed) }
        _dtcFaultCountMutableLiveData.postValue(vehicle?.dtcFaultCount)

        openLiveTrackWebSocket()
        isVehicleDetailInProgress.postValue(false)

        _troubleShootingViewMutableLiveData.postValue(
            Pair(
                vehicle?.vehicleMovementStatus?.movementStatus,
                vehicle?.vehicleMovementStatus?.movementSince
            )
        )
        viewModelScope.launch {
            val usesImmobilization = vehicle?.isUsesImmobilization
            val vehiclePermissions = vehicle?.vehiclePermissions
            val isVehicleExpired = vehicle?.isExpired

            // The mobilization flow runs only when canImmobilizeVehicle accepts the immobilization
            // flag, the permissions and the expiry state.
            if (canImmobilizeVehicle(
                    usesImmobilization, vehiclePermissions, isVehicleExpired
                )
            ) {
                initialiseObbetixData(
                    vehicle?.mobilizationRequestStatus,
                    vehicle?.isMobilized
                )
            }
        }

    }

    /**
     * Always writes the status to the stored vehicle first. Status 0 stops polling and shows
     * banner 3 when isMobilized is false, otherwise banner 0. Statuses 1 and 2 show their own code
     * as the banner and make sure the status poller is running. Any other value changes only the
     * stored data.
     */
    private suspend fun initialiseObbetixData(
        requestStatus: Int?,
        isMobilized: Boolean?
    ) {
        updateVehicleObbetixDataInDb(requestStatus, isMobilized)
        when (requestStatus) {
            0 -> {
                cancelRecurringCall()
                if (isMobilized == false) {
                    _mobilizationBannerMutableLiveData.postValue(3)
                } else {
                    _mobilizationBannerMutableLiveData.postValue(0)
                }
            }
            2 -> {
                _mobilizationBannerMutableLiveData.postValue(2)
                startMobilityStatusRecurringJob()
            }
            1 -> {
                _mobilizationBannerMutableLiveData.postValue(1)
                startMobilityStatusRecurringJob()
            }
        }
    }

    private fun startMobilityStatusRecurringJob() {
        // Keeps a single obbetix poller. A new one starts only if none exists or the previous
        // one has finished. It polls every 60 s until cancelRecurringCall.
        if (obbetixStatusRecurringJob == null || obbetixStatusRecurringJob?.isActive == false) {
            // Launched in its own scope rather than viewModelScope, so it outlives nothing only
            // because cancelRecurringCall stops it, both for status 0 and in onCleared.
            obbetixStatusRecurringJob = CoroutineScope(defaultDispatcher).launch {
                while (true) {
                    obbetixApiService.fetchObbetixStatus(vehicleId)
                    delay(MOBILIZE_STATUS_TIME_INTERVAL)
                }
            }
        }
    }

    /**
     * Writes the mobilization fields only when a cached vehicle exists for the current id;
     * otherwise it does nothing.
     */
    private suspend fun updateVehicleObbetixDataInDb(
        requestStatus: Int?,
        isMobilized: Boolean?,
    ) {
        val savedVehicle = VehicleFragmentDataManager.getInstance()
            .getVehicleByIdAsync(vehicleId).await()
        savedVehicle?.apply {
            mobilizationRequestStatus = requestStatus
            this.isMobilized = isMobilized
            VehicleFragmentDataManager.getInstance().updateVehicleInDb(this)
        }
    }


    /**
     * Runs LocationDataUpdater in viewModelScope, handing it the HTTP result and updateData as a
     * callback.
     */
    private fun updateDataInDataManager(vehicleId: Long, vehicle: Vehicle) {
        viewModelScope.launch(block = LocationDataUpdater(vehicleId, vehicle, ::updateData))
    }

    /**
     * Copies the last socket sample into the stored vehicle and broadcasts the result on the bus.
     * A location is created only when both latitude and longitude are present. Orientation and
     * speed are set only if a location exists after that step. The broadcast and the
     * troubleshooting update still happen when no sample exists, as long as the stored vehicle is
     * found.
     */
    internal fun updateSocketDataInDataManager() {
        viewModelScope.launch {
            val savedVehicle = VehicleFragmentDataManager.getInstance()
                .getVehicleByIdAsync(vehicleId).await()
            if (savedVehicle != null) {
                vehicleTrackSocketModel?.let { item ->
                    val lat = item.latitude
                    val lng = item.longitude
                    if (lat != null && lng != null) {
                        val longitude = lng.toDouble()
                        val latitude = lat.toDouble()
                        savedVehicle.location?.let {
                            it.latitude = latitude.toString()
                            it.longitude = longitude.toString()
                        } ?: run {
                            savedVehicle.location = Location()
                            savedVehicle.location?.latitude = latitude.toString()
                            savedVehicle.location?.longitude = longitude.toString()
                        }

                    }
                    val orientation = item.orientation
                    orientation?.let {
                        savedVehicle.location?.orientation = it.toFloat()
                    }
                    item.speed?.let {
                        // Speed takes its unit from speedUnit, the value last captured by
                        // updateData.
                        savedVehicle.location?.speed = UnitModel(it.toDouble(), speedUnit)
                    }
                    item.motionStatusEnum?.let {
                        savedVehicle.vehicleMovementStatus?.movementStatus = it.toInt()
                    }
                    // A missing since-time clears the stored one only when the sample carries a
                    // motion status; when both are missing, the stored value is left as it is.
                    item.msSinceSec?.let {
                        savedVehicle.vehicleMovementStatus?.movementSince = it.toLong()
                    } ?: run {
                        if (item.motionStatusEnum != null)
                            savedVehicle.vehicleMovementStatus?.movementSince = null
                    }
                }
                EventBus.getDefault().post(
                    DataManagerEvent(
                        data = savedVehicle,
                        message = "VEHICLE_WITH_UPDATED_LOCATION"
                    )
                )
                _troubleShootingViewMutableLiveData.postValue(
                    Pair(
                        savedVehicle.vehicleMovementStatus?.movementStatus,
                        savedVehicle.vehicleMovementStatus?.movementSince
                    )
                )

            }
        }

    }

    private fun cancelRecurringCall() {
        obbetixStatusRecurringJob?.cancel()
    }


    /**
     * Status fields are applied only when movementStatus is not 0. A null status object also
     * passes this check, because null is not equal to 0. Address, fault count, toll and last-hour
     * report are updated in every case. Any exception is logged and ends the update part-way.
     */
    internal fun updateData(vehicleDataModel: VehicleDataModel) {
        try {
            if (vehicleDataModel.vehicleMovementStatus?.movementStatus != 0) {
                vehicle?.vehicleMovementStatus = vehicleDataModel.vehicleMovementStatus
                motionStatusLiveData.postValue(vehicleDataModel.vehicleMovementStatus?.movementStatus)
                motionStatusText.postValue(
                    getLastMovementText(vehicleDataModel.vehicleMovementStatus?.movementStatus)
                )
                _sinceMotionTimeLiveData.postValue(
                    getMovementSinceTime(vehicleDataModel.vehicleMovementStatus?.movementSince?.toString())
                )
                motionStatusTextColor.postValue(
                    getStatusColor(vehicleDataModel.vehicleMovementStatus?.movementStatus)
                )
                postLastUpdatedAtTime(
                    vehicleDataModel.vehicleMovementStatus?.lastUpdatedAt,
                    context
                )
                _liveStreamMutableLiveData.postValue(
                    !isLocationOutdated(vehicleDataModel.vehicleMovementStatus?.lastUpdatedAt)
                )
            }
            vehicle?.dtcFaultCount = vehicleDataModel.dtcFaultCount
            // Remembered so that socket speeds written in updateSocketDataInDataManager reuse the
            // same unit.
            speedUnit = vehicleDataModel.location?.speed?.unit
            currentLocationText.postValue(
                formatWithLastReliableLocation(
                    vehicleDataModel.location?.address,
                    vehicleDataModel.vehicleMovementStatus?.movementStatus,
                    resources
                )
            )
            _lastTollInfo.postValue(vehicle?.lastTaltazoTransaction)
            _dtcFaultCountMutableLiveData.postValue(vehicle?.dtcFaultCount)
            vehicleDataModel.vehicleStats?.lastOneHourReport?.let {
                _lastOneHourReportLiveData.postValue(it)
            }
        } catch (e: Exception) {
            Logger.logError(e.message.toString())
        }
    }

    /**
     * Opens the socket unless GPS is explicitly not installed or the vehicle is expired. A null
     * vehicle therefore still opens it. The previous repository job and collector are cancelled
     * first, so only one listener runs.
     */
    private fun openLiveTrackWebSocket() {
        if (vehicle?.isGpsInstalled != false && vehicle?.isExpired != true) {
            val id: Long = vehicleId
            cancelLocationDataWebSocket()
            locationListenerJob?.cancel()
            locationListenerJob = viewModelScope.launch {
                val socketFlow = vehicleLiveTrackRepository
                    .subscribeVehicle(id.toString())
                // Upstream socket work runs on Dispatchers.IO through flowOn. Collection stays in
                // viewModelScope, on the main dispatcher.
                val locationFlow = flow(WebSocketTrackFlow(socketFlow, this@LocationFragmentViewModel))
                    .buffer(webSocketLiveLocationFlowBufferSize, BufferOverflow.DROP_OLDEST)
                    .flowOn(Dispatchers.IO)

                locationFlow
                    .collect(TrackSocketCollector(this@LocationFragmentViewModel))
            }
        }
    }

    /**
     * With the live_track_animate feature on, the marker moves from the last point, or from its
     * current screen position if an animation is running, to the newest point. The move takes a
     * duration chosen from the two timestamps. With the feature off, the marker jumps straight to
     * the newest point.
     */
    fun updateMarkerOnMap() {
        if (FeatureManager.getInstance()
                .isFeatureEnabled("live_track_animate")
        ) {
            val markerTs = fromLocationData?.ts
            val receivedGpsTs = latestLocationData?.ts
            val fromPosition =
                if (isMarkerAnimationInProgress) {
                    stopMarkerAnimation()
                    vehicleMarker?.position
                } else {
                    fromLocationData?.getLatLng()
                }
            val toPosition = latestLocationData?.getLatLng()
            // If the marker is null while an animation is interrupted, fromPosition is null and
            // the marker is not moved.
            if (fromPosition != null && toPosition != null) {
                val time = getTimeToAnimateMarker(markerTs, receivedGpsTs)
                animateMarker(fromPosition, toPosition, time)
            }

        } else {
            _markerPosLatLngLiveData.postValue(latestLocationData?.getLatLng())
        }

    }

    /**
     * Chooses a duration from the gap between the two timestamps: up to 500 ms gives 0 (a jump),
     * up to 1000 ms gives 200 ms, and up to 3000 ms gives 1000 ms. For example, a 2000 ms gap
     * gives 1000 ms, and a 5000 ms gap or a missing timestamp gives the default 5000 ms.
     */
    private fun getTimeToAnimateMarker(markerTs: Long?, receivedGpsTs: Long?): Long {
        var time: Long = DateUtils.SECOND_IN_MILLIS * 5
        if (markerTs != null && receivedGpsTs != null) {
            when {
                receivedGpsTs - markerTs <= DateUtils.SECOND_IN_MILLIS / 2 -> {
                    time = 0L
                }
                receivedGpsTs - markerTs <= DateUtils.SECOND_IN_MILLIS -> {
                    time = DateUtils.SECOND_IN_MILLIS / 5
                }
                receivedGpsTs - markerTs <= DateUtils.SECOND_IN_MILLIS * 3 -> {
                    time = DateUtils.SECOND_IN_MILLIS
                }
            }
        }
        return time
    }


    /**
     * A zero duration posts the target at once and moves the start point to it. Otherwise any
     * running animation is cancelled and a new one runs on Dispatchers.Default, so frames go out
     * through postValue.
     */
    private fun animateMarker(fromLatLng: LatLng, toLatLng: LatLng, time: Long) {
        if (time == 0L) {
            _markerPosLatLngLiveData.postValue(toLatLng)
            fromLocationData = latestLocationData
            return
        } else {
            stopMarkerAnimation()
            // The target is captured now, so a newer latestLocationData arriving mid-animation
            // does not become the start point when this animation finishes.
            val targetLocationData = latestLocationData

            markerAnimationJob = viewModelScope.launch(Dispatchers.Default) {
                val startTime: Long = SystemClock.uptimeMillis()
                val duration = time.toFloat()
                var elapsed: Long
                var t: Float
                val endFraction = 1f
                isMarkerAnimationInProgress = true
                // Posts an interpolated position about every 50 ms. t is elapsed/duration capped
                // at 1, so a 1000 ms animation emits roughly 20 frames and stops once t reaches 1.
                do {
                    elapsed = SystemClock.uptimeMillis() - startTime
                    t = (elapsed.toFloat() / duration).coerceAtMost(endFraction)
                    val nextLatLng =
                        SphericalUtil.interpolate(
                            fromLatLng,
                            toLatLng, t.toDouble()
                        )
                    _markerPosLatLngLiveData.postValue(
                        LatLng(
                            nextLatLng.latitude,
                            nextLatLng.longitude
                        )
                    )
                    delay(50)
                    if (t >= endFraction) {
                        fromLocationData = targetLocationData
                        isMarkerAnimationInProgress = false
                    }
                } while (t < endFraction)
            }
        }
    }

    private fun stopMarkerAnimation() {
        markerAnimationJob?.cancel()
    }


    /**
     * Cancels the previous request and any pending runnable, so only one poll chain exists. Both a
     * failure and a non-null success schedule the next run after GET_CURRENT_LOCATION_TIME. A
     * successful body is handed on through updateDataInDataManager.
     */
    private fun getVehicleCurrentLocation() {
        call?.cancel()
        handler.removeCallbacks(runnable)
        call = httpApiService.getVehicleTrack(vehicleId)
        call?.enqueue(object : RetryingCallback<Vehicle>() {
            override fun handleFailure(call: Call<Vehicle>, t: Throwable) {
                handler.postDelayed(
                    runnable,
                    GET_CURRENT_LOCATION_TIME
                )
            }

            override fun handleSuccess(call: Call<Vehicle>, response: Response<Vehicle>) {
                val vehicle = response.body()
                if (vehicle != null) {
                    updateDataInDataManager(
                        vehicleId,
                        vehicle
                    )
                    handler.postDelayed(
                        runnable,
                        GET_CURRENT_LOCATION_TIME
                    )
                }
            }
        })
    }

    /**
     * Replaces any earlier ticker. When time is not null, now - delta equals time, so the same
     * timestamp is formatted again every second; a null time formats the current moment. Setting
     * .value is allowed because viewModelScope runs on the main thread.
     */
    internal fun postLastUpdatedAtTime(time: Long?, context: Context) {
        lastDataRecievedUpdateJob?.cancel()
        lastDataRecievedUpdateJob = viewModelScope.launch {
            while (true) {
                val now: Long = System.currentTimeMillis()
                val delta: Long = now - (time ?: now)
                lastUpdatedAt.value =
                    getDataReceivedAt(now - delta, context)
                delay(1000)
            }
        }
    }


    /**
     * Fetches vehicle detail, then waits three minutes, until cancelled. Results are not read
     * here; they come back through the vehicle flow observed from init.
     */
    private fun getVehicleDetailRecurringJob(): Job {
        return viewModelScope.launch {
            while (isActive) {
                vehiclesRepository.fetchVehicleDetail(vehicleId)
                delay(TODAY_REPORT_POLLING_INTERVAL_IN_MILLIS)
            }
        }
    }


    /**
     * Collects the repository's vehicle flow for the whole lifetime of the ViewModel and passes
     * each item to TodayReportUpdater.
     */
    private fun observeVehicleDetailForTodayReport() {
        viewModelScope.launch {
            vehiclesRepository.getVehicleFlow().collect(TodayReportUpdater(this@LocationFragmentViewModel))
        }
    }

    fun startFetchingVehicleDetailsRecurringJob() {
        todayReportFetchingJob = getVehicleDetailRecurringJob()
    }

    /**
     * Cancels only an active job. Without a start call, this does nothing.
     */
    fun cancelFetchingVehicleDetailsRecurringJob() {
        if (todayReportFetchingJob?.isActive == true) {
            todayReportFetchingJob?.cancel()
        }
    }

    /**
     * A successful mobilize or immobilize request starts status polling. A failure shows the
     * event's string, or the generic error when the object is not a String. A status result is fed
     * back into initialiseObbetixData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onObbetixMain(event: MobilizeEvent) {
        when (event.message) {

            "on_mob_req_success" -> {
                startMobilityStatusRecurringJob()
            }

            "on_immob_req_success" -> {
                startMobilityStatusRecurringJob()
            }


            "on_mob_req_failure",
            "on_immob_req_failure" -> {
                ToastUtils.showToast(
                    event.`object` as? String
                        ?: getAppString(R.string.something_went_wrong)
                )
            }

            "get_obbetix_status_success" -> {
                val data = event.`object` as? ObbetixData
                data?.let {
                    viewModelScope.launch {
                        // A mobilized value of 0 is passed as isMobilized true. Any other value,
                        // including null, is passed as false.
                        initialiseObbetixData(
                            it.mobilizationRequestStatus,
                            it.mobilized == 0
                        )
                    }
                }
            }

        }
    }

    /**
     * Handles three icon-related messages and ignores all others. The payloads are cast with as?,
     * so a payload of the wrong type is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVehicleIconAndDetails(vehicleIconDetailsEventBus: PassbookFailureException) {
        when (vehicleIconDetailsEventBus.message) {
            "vehicle_icon_manager_initialised" -> vehicleIconLiveData.postValue(
                vehicle?.vehicleIcon
            )
            "icon_changed_success_event" -> {
                val vehicleIconDetail = vehicleIconDetailsEventBus.`object` as? VehicleIconDetail
                vehicleIconDetail?.let {
                    vehicleIconLiveData.postValue(it)
                }
            }
            "vehicle_icon_received_success" -> {
                val vehicleDetails = vehicleIconDetailsEventBus.`object` as? VehicleDetails
                vehicleDetails?.let {
                    vehicleIconLiveData.postValue(it.iconDetails)
                }
            }
        }
    }

    private fun sendVehicleUpdateEvent(vehicle: VehicleDataModel) {
        EventBus.getDefault().post(
            PassbookActionException(
                data = vehicle,
                message = "vehicle_data_received"
            )
        )
    }

    /**
     * On success, stamps the requested vehicleId onto the response data (if present) and posts the
     * response, which may be null. On a server failure, it posts a success=false model carrying
     * the vehicleId. On a random failure, the message is read as a string resource id and shown as
     * a toast. A null result posts nothing.
     */
    fun postResetDeviceCommand(vehicleId: Long) {
        viewModelScope.launch {
            when (val result = vehiclesRepository.postResetDeviceRequest(vehicleId)) {
                is Result.Success<*> -> {
                    (result.value as ResetDeviceCommandResponseModel?).apply {
                        this?.resetDeviceCommandData?.vehicleId = vehicleId
                        _resetDeviceCommandMutableLiveData.postValue(this)
                    }
                }
                is Result.ServerFailure -> {
                    if (result.errorMessage == null || result.errorMessage == null) {
                        ErrorResponseParser.parseErrorMessage(result.errorBody)
                    }
                    _resetDeviceCommandMutableLiveData.postValue(
                        ResetDeviceCommandResponseModel(
                            success = false,
                            resetDeviceCommandData = ResetDeviceCommandData(vehicleId = vehicleId)
                        )
                    )
                }
                is Result.RandomFailure -> {
                    result.message?.let {
                        ToastUtils.showErrorToast(getAppString(it.toInt()))
                    }
                }
                null -> {}
            }
        }
    }

    /**
     * The flag comes first, so a runnable that still runs becomes a no-op. Jobs launched in
     * viewModelScope end with the scope, but the obbetix poller has its own scope and needs
     * cancelRecurringCall. The handler and socket are also released explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        isVmCleared = true
        unregisterFromBus(this)
        call?.cancel()
        call = null
        cancelRecurringCall()
        markerAnimationJob?.cancel()
        markerAnimationJob = null
        lastDataRecievedUpdateJob?.cancel()
        lastDataRecievedUpdateJob = null
        handler.removeCallbacksAndMessages(null)
        vehicleLiveTrackRepository.closeSocket()

    }

    companion object {
        /**
         * 3 min for vehicle details, 1 min for obbetix status, and 1 min for the location poll.
         */
        const val TODAY_REPORT_POLLING_INTERVAL_IN_MILLIS = 3 * 60 * 1000L
        const val MOBILIZE_STATUS_TIME_INTERVAL = 60 * 1000L
        /**
         * Delay between HTTP location polls, used after both success and failure.
         */
        const val GET_CURRENT_LOCATION_TIME = 1 * 60 * 1000L
    }
}
