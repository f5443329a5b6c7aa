/*
 * Creates a live camera stream session for one vehicle, polls the server until that session is
 * active, counts down its remaining seconds, and separately refreshes the vehicle's location
 * details on a loop. initData posts "loading" and loads the cached vehicle. If the lookup manager
 * is already initialised it calls initLiveStreamRequest at once; otherwise it starts softInit and
 * the event-bus handler makes that call later. An INITIATED session is polled once a second by
 * launchRecurringSessionCheck, and a successful extendLiveStream hands over to
 * updateRequestForSyncingLiveStream. Every successful response replaces the shared connectionData,
 * and the screen observes (status, url) pairs and remaining seconds.
 */
package livestream.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.network.result.Result
import app.ui.tint.getAppString
import app.ui.tint.registerToBus
import app.ui.tint.secondsToMillis
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.manager.InitialisingEvent
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.network.http.ErrorResponseParser
import app.livestream.LiveStreamStatus
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionData
import com.ixlevio.vehicle1.location.fragment.LocationDataUpdater
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionRequestModel
import com.ixlevio.vt.liveStream.model.LiveStreamConnectionResponseModel
import com.ixlevio.vt.model.VTLookupDataBottomSheetModel
import format.DateFormats
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vehicle.repository2.VehiclesRepository
import vt.lookup.VTLookupDataManager
import vt.lookup.VTRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VtLiveStreamActivityViewModel : ViewModel() {

    /**
     * Injection must run before anything touches the lateinit repositories or dispatcher, or they
     * throw UninitializedPropertyAccessException. Registering on the bus lets
     * onVtLookUpDataManagerEventReceived fire, and onCleared undoes it.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
        registerToBus(this)
    }

    @Inject
    lateinit var vtRepository: VTRepository

    @Inject
    lateinit var vehiclesRepository: VehiclesRepository

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Live Connection Data
     * */
    var connectionData: LiveStreamConnectionData? = null

    /**
     * A null or 0 value makes initData, initLiveStreamRequest, extendLiveStream and the location
     * refresh return without any request.
     */
    var vehicleId: Long? = null
    var lookupData: VTLookupDataBottomSheetModel? = null

    /**
     * Chooses which URL getCameraVideoUrl returns. Changing it does not repost the pair already
     * sent to observers.
     */
    var isFrontCamera = true
    /**
     * Set to true after a successful extend request. It is cleared only when a sync sees more than
     * keepWatchingBannerSeconds remaining, or when the extend request fails.
     */
    var isExtending = false

    //jobs
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds at most one refresh loop, because initVehicleDataRefreshingJob cancels the old job
     * before storing a new one.
     */
    private var refreshJob: Job? = null

    private val statusData = MutableLiveData<String>()
    val statusLiveData: LiveData<String> by lazy { statusData }

    private val speedData = MutableLiveData<String>()
    val speedLiveData: LiveData<String> by lazy { speedData }

    private val addressData = MutableLiveData<String>()
    val addressLiveData: LiveData<String> by lazy { addressData }

    /**
     * The first value is a server status or one of "loading", "failed", "disabled". The second is
     * a video URL, sent only when the session is active.
     */
    private val statusPairData = MutableLiveData<Pair<String?, String?>>()
    val statusPairLiveData: LiveData<Pair<String?, String?>> by lazy { statusPairData }

    private val remainingSecondsData = MutableLiveData<Long?>()
    /**
     * No type is declared, so this is the MutableLiveData<Long?> itself rather than a read-only
     * LiveData.
     */
    val remainingSecondsLiveData by lazy { remainingSecondsData }

    /**
     * Constants & control variables
     * */
    val defaultAliveSeconds = 60L
    /**
     * Default for resolveKeepWatchingBannerTime, and also the threshold above which a pending
     * extend is cleared during sync.
     */
    private val keepWatchingBannerSeconds = 10L
    private val retryBufferSeconds = 5L
    /**
     * Survives across recursive polls and is reset on every terminal outcome. For example, the
     * check that reads 11 (> maxRetries of 10) posts "failed" even if that response is active.
     */
    private var retryCount = 0
    private val maxRetries = 10
    /**
     * Sent only with extend requests; the initial connection request is built without a request
     * type.
     */
    private val requestType = "extend"

    private val refreshIntervalMillis = 20000L // time interval between refreshVehicleLocationDetails api calls
    private val syncDelayMillis = 10000L // delay time between two retry attempts

    /**
     * Sent with both the create request and the extend request.
     */
    private val resolution = "640x480"

    /**
     * postValue is used so that CountDownTimer callbacks and background coroutines can both update
     * it.
     */
    private fun postRemainingSeconds(remainingSeconds: Long) {
        remainingSecondsData.postValue(remainingSeconds)
    }

    /**
     * Polls an INITIATED session. Each successful but inactive response starts a fresh coroutine
     * after 1 s instead of looping, so the retry happens in a new launch rather than a nested
     * call. Any failure resets retryCount and posts "failed".
     */
    private fun launchRecurringSessionCheck() {
        viewModelScope.launch {
            val sessionId = connectionData?.sessionId ?: return@launch

            val response = vtRepository.getLiveStreamSessionData(sessionId)
            if (response is Result.Success<LiveStreamConnectionResponseModel>) {
                connectionData = response.value?.liveStreamConnectionData
                // The retry limit is checked before the status, so the response that crosses the
                // limit is treated as failed regardless of its content.
                if (retryCount > maxRetries){
                    retryCount = 0
                    postStatusPair("failed", null)
                    cancelCountDownTimer()
                } else if ( LiveStreamStatus.findByStatus(connectionData?.liveStreamConnectStatus) == LiveStreamStatus.ACTIVE ){
                    retryCount = 0
                    postStatusPair(connectionData?.liveStreamConnectStatus, getCameraVideoUrl())
                    // When the server sends no remaining time, the timer starts at 60 s.
                    val remainingSeconds = connectionData?.sessionAliveRemainingTimeInSeconds?.toLong() ?: defaultAliveSeconds
                    updateCountDownTimer(remainingSeconds)
                } else {
                    // retryCount is incremented after the next check has been launched, but that
                    // check reads the counter only after its network call returns.
                    delay(1000)
                    launchRecurringSessionCheck()
                    retryCount++
                }
            }
            if (response is Result.RandomFailure) {
                val failureMessage = response.message
                retryCount = 0
                postStatusPair("failed", null)
                cancelCountDownTimer()
            }
            if (response is Result.ServerFailure) {
                val failureMessage =
                    response.errorMessage ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
                retryCount = 0
                postStatusPair("failed", null)
                cancelCountDownTimer()
            }
        }
    }

    /**
     * Returns silently when there is no vehicle id, the id is 0, or the response is not a success;
     * failures post nothing.
     */
    private suspend fun refreshVehicleLocationDetails() {
        val currentVehicleId = vehicleId ?: return
        if (currentVehicleId == 0L) return

        val response =
            vehiclesRepository.getVehicleLocationUpdates(currentVehicleId)
        if (response is Result.Success) {
            updateDataInDataManager(currentVehicleId, response.value)
        }
    }

    private fun postStatusPair(status: String?, url: String?) {
        statusPairData.postValue(Pair(status, url))
    }

    /**
     * Each field falls back to the no_value string on its own, so a vehicle with a location but no
     * movement status still shows speed and address.
     */
    private fun updateData(vehicle: VehicleDataModel) {
        val previousStatusFormatted = vehicle.vehicleMovementStatus?.lastUpdatedAt?.let { serverTime ->
            DateFormats.dateTimeFormat().format(serverTime)
        } ?: getAppString(R.string.no_value)
        statusData.postValue(previousStatusFormatted)
        val speed = vehicle.location?.speed?.roundedOffValueWithUnit ?: getAppString(R.string.no_value)
        speedData.postValue(speed)
        val address = vehicle.location?.address ?: getAppString(R.string.no_value)
        addressData.postValue(address)
    }

    /**
     * Hands the id, the response and a reference to updateData to LocationDataUpdater, which is
     * invoked with this coroutine's scope.
     */
    private fun updateDataInDataManager(vehicleId: Long, vehicle: Vehicle) {
        viewModelScope.launch {
            LocationDataUpdater(vehicleId, vehicle, ::updateData).invoke(this)
        }
    }

    /**
     * Reconciles state after an extend. While an extend is pending and the server still reports no
     * time left, it re-checks every syncDelayMillis. Otherwise it restarts the countdown from the
     * server's value.
     */
    private fun updateRequestForSyncingLiveStream() {
        viewModelScope.launch {
            val sessionId = connectionData?.sessionId ?: return@launch
            val response = vtRepository.getLiveStreamSessionData(sessionId)
            if (response is Result.Success<LiveStreamConnectionResponseModel>) {
                connectionData = response.value?.liveStreamConnectionData
                val connectionStatus =
                    LiveStreamStatus.findByStatus(connectionData?.liveStreamConnectStatus)

                when (connectionStatus) {
                    LiveStreamStatus.ACTIVE -> {
                        postStatusPair(connectionData?.liveStreamConnectStatus, getCameraVideoUrl())
                        // Elvis binds tighter than <=, so a missing time counts as 0. For example,
                        // with isExtending true and 0 s reported, the method waits 10 s and checks
                        // again.
                        if (isExtending && connectionData?.sessionAliveRemainingTimeInSeconds?.toLong()
                                ?: 0L <= 0
                        ) {
                            delay(syncDelayMillis)
                            updateRequestForSyncingLiveStream()
                        } else {
                            // If an extend is pending and the remaining time already exceeds
                            // keepWatchingBannerSeconds, the pending flag is cleared. For example,
                            // with 10 s as the threshold, 45 s remaining clears it.
                            if (isExtending && connectionData?.sessionAliveRemainingTimeInSeconds?.toLong()
                                    ?: 0L > keepWatchingBannerSeconds
                            ) {
                                isExtending = false
                            }
                            // The timer restarts from the server's remaining time, or from 60 s
                            // when the server sends none.
                            updateCountDownTimer(
                                connectionData?.sessionAliveRemainingTimeInSeconds?.toLong()
                                    ?: defaultAliveSeconds
                            )
                        }
                    }

                    else -> {
                        // A session that is no longer active posts its raw status with no URL and
                        // stops the countdown.
                        postStatusPair(connectionData?.liveStreamConnectStatus, null)
                        cancelCountDownTimer()
                    }
                }

            }
            if (response is Result.RandomFailure) {
                val failureMessage = response.message
                postStatusPair("failed", null)
                cancelCountDownTimer()
            }
            if (response is Result.ServerFailure) {
                val failureMessage =
                    response.errorMessage ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
                postStatusPair("failed", null)
                cancelCountDownTimer()
            }
        }
    }


    fun cancelRefreshJob() {
        refreshJob?.cancel()
    }

    /**
     * Only stops ticking; the reference is kept and remainingSecondsLiveData keeps its last value.
     */
    fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    /**
     *  APIs exposed for call
     * */

    /**
     * Deletes the current live stream session on the server.
     * */
    fun deleteCurrentLiveStreamSession() {
        // Does nothing when there is no session id. The delete result is ignored and
        // connectionData is not cleared.
        connectionData?.sessionId?.let { sessionId ->
            viewModelScope.launch {
                vtRepository.deleteLiveStreamSession(sessionId)
            }

        }
    }

    /**
     * Calls server API to extend the current live stream session.
     * */
    fun extendLiveStream() {
        // A success marks the extend as pending and starts syncing. A failure clears the pending
        // flag but posts no status, so the current stream and timer continue.
        viewModelScope.launch {
            val sessionId = connectionData?.sessionId ?: return@launch
            val vehicleId = vehicleId ?: return@launch
            if (vehicleId == 0L) return@launch
            val requestData = LiveStreamConnectionRequestModel(vehicleId, resolution, requestType)

            val response = vtRepository.extendLiveStreamSession(sessionId, requestData)
            if (response is Result.Success<LiveStreamConnectionResponseModel>) {
                response.value.let {
                    isExtending = true
                }
                updateRequestForSyncingLiveStream()
            }
            if (response is Result.RandomFailure) {
                val failureMessage = response.message
                isExtending = false
            }
            if (response is Result.ServerFailure) {
                val failureMessage =
                    response.errorMessage ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
                isExtending = false
            }
        }
    }

    /**
     * Extracts the value from the connectionData.keepWatchingBannerTimeInSeconds
     * if not found then default value will be used.
     * */
    fun resolveKeepWatchingBannerTime(): Long {
        return connectionData?.keepWatchingBannerTimeInSeconds ?: keepWatchingBannerSeconds
    }

    /**
     * Extracts the value from the connectionData.retryLiveStreamBufferInSeconds
     * if not found then default value will be used.
     * */
    fun resolveRetryBufferSeconds(): Long {
        return connectionData?.retryLiveStreamBufferInSeconds ?: retryBufferSeconds
    }

    /**
     * Returns null when there is no connection data or the chosen camera has no URL.
     */
    fun getCameraVideoUrl(): String? {
        return if (isFrontCamera) connectionData?.frontCameraVideoUrl else connectionData?.backCameraVideoUrl
    }

    /**
     *  Loads the cached vehicle details and starts the live stream once the lookup data is ready
     * */
    fun initData() {
        // Loading the cached vehicle runs in its own coroutine, independent of the stream request
        // below, and shows details before the first network refresh.
        viewModelScope.launch {
            val vehicleId = vehicleId ?: return@launch
            if (vehicleId == 0L) return@launch
            VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehicleId).await()
                ?.let { vehicle ->
                    updateData(vehicle)
                }
        }
        postStatusPair("loading", null)
        // When the lookup data is not ready, only softInit runs here. The stream request then
        // starts from the bus event handler below.
        if (VTLookupDataManager.getInstance().isInitialised()) initLiveStreamRequest()
        else VTLookupDataManager.getInstance().softInit()
    }

    /**
     * Calls live stream API to create connection with current Vehicle, Observes the status of the response,
     * create relevant job to run commands at specific interval of time and post data to observe in fragment
     * . */
    fun initLiveStreamRequest() {
        // Posted again because this method can also be entered from the bus event, without going
        // through initData.
        postStatusPair("loading", null)
        // Runs on the injected dispatcher; every LiveData update inside uses postValue, which
        // works off the main thread.
        viewModelScope.launch(ioDispatcher) {
            val vehicleId = vehicleId ?: return@launch
            if (vehicleId == 0L) return@launch
            val requestData = LiveStreamConnectionRequestModel(vehicleId, resolution)

            val response = vtRepository.createLiveStreamConnectionRequest(requestData)
            if (response is Result.Success<LiveStreamConnectionResponseModel>) {
                connectionData = response.value?.liveStreamConnectionData
                when (LiveStreamStatus.findByStatus(connectionData?.liveStreamConnectStatus)) {
                    LiveStreamStatus.ACTIVE -> {
                        postStatusPair(connectionData?.liveStreamConnectStatus, getCameraVideoUrl())
                        val remainingSeconds = connectionData?.sessionAliveRemainingTimeInSeconds
                            ?.toLong() ?: defaultAliveSeconds
                        updateCountDownTimer(remainingSeconds)
                    }
                    // Hands over to one-second polling until the session becomes active, fails or
                    // runs out of retries.
                    LiveStreamStatus.INITIATED -> launchRecurringSessionCheck()
                    LiveStreamStatus.STOPPED -> {
                        postStatusPair(LiveStreamStatus.STOPPED.statusList?.first(), null)
                        cancelCountDownTimer()
                    }
                    else -> {
                        // Any status other than ACTIVE, INITIATED or STOPPED is shown as
                        // "disabled".
                        postStatusPair("disabled", null)
                        cancelCountDownTimer()
                    }
                }
            }
            if (response is Result.RandomFailure) {
                val failureMessage = response.message
                postStatusPair("failed", null)
                cancelCountDownTimer()
            }
            if (response is Result.ServerFailure) {
                val failureMessage =
                    response.errorMessage ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
                postStatusPair("failed", null)
                cancelCountDownTimer()
            }
        }
    }

    /**
     * Refreshes once immediately and then every 20 s until cancelled. viewModelScope also cancels
     * the loop when the ViewModel is cleared.
     */
    fun initVehicleDataRefreshingJob() {
        cancelRefreshJob()
        refreshJob = viewModelScope.launch(ioDispatcher) {
            while (isActive) {
                refreshVehicleLocationDetails()
                delay(refreshIntervalMillis)
            }
        }
    }

    /* Jobs */
    suspend fun updateCountDownTimer(secondsRemaining: Long) {
        // Switches to Main because CountDownTimer schedules its callbacks through a Handler that
        // needs a Looper thread. The old timer is cancelled first so only one ticks.
        withContext(Dispatchers.Main) {
            countDownTimer?.cancel()
            countDownTimer = null
            countDownTimer =
                object : CountDownTimer(secondsRemaining.secondsToMillis(), TimeUnit.SECONDS.toMillis(1)) {
                    override fun onTick(millisUntilFinished: Long) {
                        postRemainingSeconds(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                    }

                    override fun onFinish() {
                        postRemainingSeconds(0L)
                    }
                }.start()
        }
    }

    /**
     * The timer is not tied to viewModelScope, so it must be cancelled by hand. The server session
     * is not deleted here.
     */
    override fun onCleared() {
        super.onCleared()
        cancelCountDownTimer()
        unregisterFromBus(this)
    }

    /**
     * Delivered on the main thread. Only the exact message string starts the stream request; every
     * other InitialisingEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVtLookUpDataManagerEventReceived(event: InitialisingEvent) {
        if (event.message == "vt_lookup_data_manager_initialised") {
            initLiveStreamRequest()
        }
    }
}
