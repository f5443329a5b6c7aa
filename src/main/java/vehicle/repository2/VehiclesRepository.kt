/*
 * Fetches vehicle data over HTTP and streams live updates for all vehicles over a web socket.
 * fetchVehicleDetail turns the Result of getAndUpdateVehicleDetail into a Resource and emits it on
 * vehicleFlow, which callers read through getVehicleFlow. getAllVehicleLiteData pages through lite
 * vehicles recursively into the shared vehicleList. On the socket side, connect returns
 * messageFlow and opens the socket when a collector subscribes; socketListener subscribes on open
 * and passes each text message to SocketMessageCoroutine in arrival order. disconnect cancels the
 * latest handler and closes the socket, and sendJob and webSocket are replaced by the listener
 * callbacks, connect and disconnect.
 */
package vehicle.repository2

import app.api.ApiService
import app.helpers.AppLogger
import app.helpers.UserUtil
import app.network.result.Result
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.ixdetix.model.VehicleLiteDataModel
import com.ixlevio.landing.vehiclefragment.model.ExpiringVehiclesListResponse
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandRequestBody
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.landing.vehiclefragment.model.VehicleStatusCount
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.network.http.RetrofitResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import retrofit2.Call
import java.util.concurrent.TimeUnit
import viewmodel.ListenerHolder
import viewmodel.Resource

/**
 * Loads vehicle data from the HTTP API and streams live updates of all vehicles over a web socket.
 */
class VehiclesRepository(
    private var httpApiService: ApiService,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * With no replay or buffer, a value emitted while nobody collects is dropped, and with
     * collectors emit suspends until each has taken it.
     */
    private val vehicleFlow = MutableSharedFlow<Resource<VehicleDataModel>>()
    /**
     * Internal, so code in this module can emit into it; connect hands it out only as a read-only
     * SharedFlow.
     */
    internal val messageFlow  = MutableSharedFlow<String>()
    /**
     * Socket message handlers run here; only their latest job is tracked and cancelled, while the
     * scope itself is never cancelled.
     */
    private val scope        = CoroutineScope(Dispatchers.Default)

    /**
     * Read once at construction and sent as the Origin header of the socket request.
     */
    private val origin = ListenerHolder.getInstance().getBaseUrl()
    private val originHeader = "Origin"
    private var webSocket: WebSocket? = null
    private var sendJob: Job? = null
    /**
     * The web socket status code for a normal closure, sent when disconnect closes the socket.
     */
    private val normalClosureCode = 1000


    /**
     * The URL is built once, from the host and auth token read when the socket first connects, so
     * a session without a socket host can still make the repository; a later token change is not
     * reflected until a new repository is made.
     */
    private val request by lazy {
        Request.Builder()
            .url(String.format(getAppString(R.string.web_socket_auth_format), ListenerHolder.getInstance().getWebSocketHost(), UserUtil.getAuthToken()))
            .addHeader(originHeader, origin)
            .build()
    }



    /**
     * Emits nothing when getAndUpdateVehicleDetail returns null; for a Result type not handled
     * below, or a Success with a null value, the untouched Resource is still emitted.
     */
    suspend fun fetchVehicleDetail(vehicleId: Long?) {
        val vehicleDetailResource: Resource<VehicleDataModel> = Resource()
        when (val response = getAndUpdateVehicleDetail(vehicleId)) {
            is Result.Success -> {
                // The save runs in a new scope on ioDispatcher rather than the caller's, so it
                // goes on even if the caller is cancelled and does not delay the emit.
                response.value?.let { vehicleDetail ->
                    CoroutineScope(ioDispatcher).launch(block = VehicleDetailSaver(vehicleDetail))
                    vehicleDetailResource.success(vehicleDetail)
                }
            }
            is Result.ServerFailure -> {
                // Falls back from the server's own message, to the message parsed from the error
                // body, to a generic string.
                val errMessage = response.errorMessage
                    ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
                vehicleDetailResource.error(
                    Throwable(
                        errMessage
                            ?: getAppString(R.string.some_err_occ)
                    )
                )
            }
            is Result.RandomFailure -> {
                // The message is a string resource id, defaulting to the no-internet text.
                vehicleDetailResource.error(Throwable(getAppString(response.message ?: R.string.no_internet)))
            }
            null -> return
            else -> {}
        }
        vehicleFlow.emit(vehicleDetailResource)
    }

    /**
     * Shared by every call to getAllVehicleLiteData, so pages pile up here until a call with
     * resetList clears it.
     */
    private val vehicleList : ArrayList<VehicleDataModel> by lazy { ArrayList() }

    /*** Gets all lite data for vehicles using pagination*/
    suspend fun getAllVehicleLiteData(
        pageSize: Int,
        currentOffset : Int,
        resetList : Boolean = true
    ): Result<List<VehicleDataModel>>? {
        // Each full page starts a recursive call at offset vehicleList.size; with pageSize 50,
        // pages of 50 and 20 give offsets 0 and 50 and end as Success with 70 vehicles.
        return try {
            val response = httpApiService.getLiteVehicles(isLite = true, pageSize, currentOffset)
            response?.let { apiResponse ->
                if (apiResponse.isSuccessful) {
                    // A null body or null vehicle list skips the early return and ends in the null
                    // below.
                    apiResponse.body()?.let { uriModel ->
                        uriModel.vehicleList?.let { vehicleListFromResponse ->
                            if(resetList) {
                                vehicleList.clear()
                            }
                            vehicleList.addAll(vehicleListFromResponse)
                            return@getAllVehicleLiteData if (vehicleListFromResponse.size >= pageSize) {
                                getAllVehicleLiteData(pageSize, vehicleList.size, false)
                            } else {
                                if(vehicleList.isEmpty()){
                                    Result.RandomFailure()
                                } else {
                                    Result.Success(vehicleList)
                                        .also {
                                            // Saved only once, when the last, short page has been
                                            // added.
                                            VehicleFragmentDataManager.getInstance().saveVehicles(vehicleList)
                                        }
                                }
                            }

                        }
                    }
                } else {
                    // Any non-2xx answer gives a ServerFailure holding the raw error body.
                    return Result.ServerFailure(apiResponse.errorBody())
                }
            }
            // Reached when the API returns no response object or the body or its list is null.
            null
        } catch (e: Exception) {
            // Each recursion level catches its own exceptions; vehicles already added stay in
            // vehicleList until the next reset.
            Result.RandomFailure()
        }
    }

    /*** Gets the number of vehicles in each status*/
    suspend fun getVehicleStatusCountData(): Result<List<VehicleStatusCount>>? {
        return try {
            val response = httpApiService.getVehicleStatusCounts()
            response?.let { apiResponse ->
                if (apiResponse.isSuccessful) {
                    // A 2xx answer with a null body counts as a RandomFailure.
                    return apiResponse.body()?.let { Result.Success(it) } ?: Result.RandomFailure()
                } else {
                    return Result.ServerFailure(apiResponse.errorBody())
                }
            }
            // Null only when the API returns no response object.
            null
        } catch (e: Exception) {
            Result.RandomFailure(R.string.no_internet)
        }
    }

    /*** Gets vehicle details based on vehicle id response*/
    suspend fun getAndUpdateVehicleDetail(vehicleId: Long?): Result<VehicleDataModel>? {
        return try {
            val response = httpApiService.getVehicle(vehicleId)
            response?.let { apiResponse ->
                if (apiResponse.isSuccessful) {
                    // A null body yields RandomFailure as the value of the let, which the try then
                    // returns; a non-null body returns its nested vehicleDataModel.
                    apiResponse.body()?.let { vehicle ->
                        return Result.Success(vehicle.vehicleDataModel)
                    } ?: Result.RandomFailure()
                } else {
                    return Result.ServerFailure(apiResponse.errorBody())
                }
            }

        } catch (e: Exception) {
            Result.RandomFailure(R.string.no_internet)
        }
    }


    /*** returns the vehicles that are expiring*/
    suspend fun getExpiringVehicles(): Result<ExpiringVehiclesListResponse>? {
        return try {
            val response = httpApiService.getExpiringVehicles()
            response?.let {
                if (response.isSuccessful) {
                    val apiResponse = response.body()
                    // A 2xx status alone is not enough; the body's success flag must also be true.
                    if (apiResponse != null && apiResponse.success == true) {
                        return@getExpiringVehicles Result.Success(apiResponse)
                    } else {
                        return@getExpiringVehicles Result.RandomFailure()
                    }
                } else {
                    return@getExpiringVehicles Result.ServerFailure(response.errorBody())
                }
            }
            null
        } catch (e: Exception) {
            Result.RandomFailure(R.string.no_internet)
        }
    }

    fun getHttpApiService(): ApiService = httpApiService

    fun getVehicleFlow(): SharedFlow<Resource<VehicleDataModel>> = vehicleFlow

    /**
     * The call is enqueued here with BatchUpdateCallback and the same Call is returned so the
     * caller can cancel it; a Retrofit Call can be run only once, so it must not be enqueued
     * again.
     */
    fun getVehiclesByIds(idList: List<Long>): Call<List<Vehicle>> {
        val queryParam = httpApiService.getVehiclesByIds(idList)
        queryParam.enqueue(BatchUpdateCallback())
        return queryParam
    }

    /* Gives vehicle location updates by vehicle id*/
    suspend fun getVehicleLocationUpdates(vehicleId: Long): Result<Vehicle> = RetrofitResponse.makeApiCall {
        getHttpApiService().getVehicleTrackAsync(vehicleId)
    }

    suspend fun postResetDeviceRequest(vehicleId: Long,): Result<ResetDeviceCommandResponseModel>? = RetrofitResponse.makeApiCall {
        getHttpApiService().sendDeviceCommands(ResetDeviceCommandRequestBody(vehicleId))
    }

    /**
     * WSS creation
     */

    // ── Listener ──────────────────────────────────────────────────
    private val socketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // The subscribe command is the first frame sent on every newly opened socket.
            webSocket.send(buildSubscribeMessage())
        }
        override fun onMessage(webSocket: WebSocket, text: String) {
            AppLogger.log("Receiving : $text")
            // Each message starts its own coroutine, which waits for the one before it so messages
            // are handled in arrival order, and only the latest job is kept, so
            // cancelling it in cancelPendingWork cancels just the most recent handler.
            val previousJob = sendJob
            // The handler is built on the socket thread and captures this message's text before
            // the coroutine starts.
            val handler = SocketMessageCoroutine(this@VehiclesRepository, text)
            sendJob = scope.launch {
                // join returns when the previous handler ends in any way, including by
                // cancellation, so one failed handler does not block later ones.
                previousJob?.join()
                handler(this)
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Binary frames are only logged; nothing reaches messageFlow from them.
            AppLogger.log("Receiving bytes : " + bytes.utf8())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // A close started by the server also cancels the most recent message handler.
            disconnect()
            AppLogger.log("Closing : $code / $reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // A failure is only logged: webSocket keeps its dead socket and no reconnect is tried.
            AppLogger.log("Error : " + t.message)
        }
    }

    // ──Connect ──────────────────────────────────────────────────
    fun connect(): SharedFlow<String> {
        // Each call builds its own client, because the one built here has its executor shut down
        // below.
        val client = buildClient()
        // The socket opens once the flow has its collector: the flow keeps no message for a
        // collector that comes later.
        return messageFlow.onSubscription {
            // A socket left from an earlier subscription is dropped before a new one opens.
            webSocket?.cancel()
            webSocket  = client
                .newWebSocket(request, socketListener)
            // Shutdown comes after newWebSocket has queued its connect call; queued work still
            // runs, but this client takes no new calls.
            client.dispatcher.executorService.shutdown()
        }
    }

    // ── Disconnect ────────────────────────────────────────────────
    fun disconnect() {
        try {
            // Cancelling before close drops any handler still waiting or running.
            cancelPendingWork()
            webSocket?.close(normalClosureCode, null)
        } catch (e: Exception) {
            // Failures while closing are ignored
        }
        // Cleared even if closing threw, so the next connect starts without an old socket.
        webSocket = null
    }

    // ── Cancel pending work ───────────────────────────────────────
    private fun cancelPendingWork() {
        // Only the latest job is cancelled; earlier handlers it was waiting on keep running.
        sendJob?.cancel()
        webSocket?.cancel()
    }

    // ── Private helpers ───────────────────────────────────────────
    private fun buildClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    private fun buildSubscribeMessage(): String {
        val command = JSONObject()
        val identifier = JSONObject()

        identifier.put("channel", "AllVehiclesChannel")
        command.put("command", "subscribe")
        // The identifier is sent as a JSON string inside the command, not as a nested object:
        // {"command":"subscribe","identifier":"{\"channel\":\"AllVehiclesChannel\"}"}.
        command.put("identifier", identifier.toString())

        return command.toString()
    }

}
