/*
 * Streams live messages for a vehicle over an OkHttp WebSocket and sends reset-device commands
 * over HTTP. subscribeToVehicle returns a flow backed by one shared messageChannel. Collecting it
 * opens a socket whose listener sends a subscribe message on open and re-emits each text frame
 * into the channel. Completion or a server close tears the socket down through disconnect.
 * socketJob and webSocket are the state shared between these steps, and postResetDevice does not
 * touch the socket.
 */
package vehicle2

import app.api.ApiService
import app.helpers.AppLogger
import app.helpers.UserUtil
import viewmodel.ListenerHolder
import app.network.result.Result
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandRequestBody
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import com.ixlevio.network.http.RetrofitResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class VehicleLocationRepository(val httpApiService: ApiService) {
    private val originHeader = "Origin"
    private val originUrl = ListenerHolder.getInstance().getAppOrigin()
    private val normalClosureCode = 1000
    private var vehicleId: String? = null
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * With no replay or buffer, emit waits until collectors take the value, and text that arrives
     * while nothing collects is dropped.
     */
    private val messageChannel = MutableSharedFlow<String>()

    private var socketJob: Job? = null
    private var webSocket: WebSocket? = null
    /**
     * Despite its name, this is the Request reused for every socket; its URL embeds the auth token
     * read when the repository is built, so a later token is not picked up.
     */
    private val client: Request = Request.Builder()
        .url(
            getAppString(R.string.web_socket_auth_format)
                .format(ListenerHolder.getInstance().getWebSocketHost(), UserUtil.getAuthToken())
        )
        .addHeader(originHeader, originUrl)
        .build()
    private val socketListener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(buildSubscribeMessage())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            AppLogger.log("Receiving : $text")
            // Each message waits for the one before it, so messages are emitted in arrival order;
            // only the latest socketJob is kept, so closeSocket cancels only that emit.
            val previous = socketJob
            socketJob = scope.launch {
                previous?.join()
                messageChannel.emit(text)
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            AppLogger.log("Receiving bytes : " + bytes.utf8())
        }

        // A close started by the server triggers the local teardown, which clears webSocket.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            disconnect()
            AppLogger.log("Closing : $code / $reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            AppLogger.log("Error : " + t.message)
        }
    }

    private fun closeSocket() {
        socketJob?.cancel()
        webSocket?.cancel()
    }

    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Throws(JSONException::class)
    private fun buildSubscribeMessage(): String {
        val json = JSONObject().apply {
            put("command", "subscribe")
            put("identifier", JSONObject().run {
                put("channel", "BulkVehiclesChannel")
                put("vehicle_ids", vehicleId)
                toString()
            })
        }
        return json.toString()
    }

    fun disconnect() {
        // Exceptions from cancelling or closing are swallowed, so webSocket is always cleared
        // afterwards.
        try {
            closeSocket()
            webSocket?.close(normalClosureCode, null)
        } catch (exception: Exception) {
        }
        webSocket = null
    }

    fun subscribeToVehicle(vehId: String): Flow<String> {
        vehicleId = vehId
        // Every call builds a fresh client and socket after closing any earlier socket.
        // The socket opens once the flow has its collector, which alone gets the messages.
        return messageChannel.onSubscription {
            disconnect()
            createClient().also {
                webSocket = it.newWebSocket(client, socketListener)
                // Shutting down this client's executor after newWebSocket has queued the connect
                // lets that call run, while the client takes no further calls.
                it.dispatcher.executorService.shutdown()
            }
        }.onCompletion {
            // Only the last collector leaving closes the socket.
            if (messageChannel.subscriptionCount.value == 0) disconnect()
        }
    }

    suspend fun postResetDevice(vehicleId: Long): Result<ResetDeviceCommandResponseModel> =
        RetrofitResponse.makeApiCall {
            httpApiService.sendDeviceCommands(
                ResetDeviceCommandRequestBody(vehicleId)
            )
        }
}
