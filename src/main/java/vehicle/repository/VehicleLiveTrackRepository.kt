/*
 * Opens an OkHttp WebSocket for one vehicle's live updates and relays each text message into a
 * shared flow. subscribeVehicle stores the vehicle id and returns the flow. When a collector
 * subscribes, a socket is opened with a prebuilt authenticated request, and onOpen sends a
 * subscribe command for that id. Incoming text is emitted in arrival order by chaining each emit
 * coroutine onto the previous job, and closeSocket and cancelJob tear down the pending emit and
 * the socket.
 */
package vehicle.repository

import app.helpers.Logger
import app.helpers.UserUtil
import app.ui.tint.getAppString
import com.ixlevio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import viewmodel.ListenerHolder
import java.util.concurrent.TimeUnit

class VehicleLiveTrackRepository {

    private val originHeader = "Origin"
    private val appOrigin = ListenerHolder.getInstance().getAppOrigin()
    private var webSocket: WebSocket? = null
    private var job: Job? = null

    private val request: Request =
        Request.Builder().url(
            String.format(
                getAppString(R.string.web_socket_auth_format),
                ListenerHolder.getInstance().getWebSocketHost(),
                UserUtil.getAuthToken()
            )
        ).header(originHeader, appOrigin).build()

    private val normalClosureCode = 1000
    private var vehicleId: String? = null
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * No replay and no buffer: emit suspends until collectors take the value, and with no
     * collector the message is dropped.
     */
    private val messageChannel = MutableSharedFlow<String>()

    private val socketListener = object : WebSocketListener() {
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Logger.d("Error : " + t.message)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            Logger.d("Receiving bytes : " + bytes.utf8())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Logger.d("Receiving : $text")
            // Each emit joins the previous one first, so messages reach the flow in arrival order
            // even on the multi-threaded IO dispatcher.
            val previous = job
            job = scope.launch {
                previous?.join()
                messageChannel.emit(text)
            }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Uses vehicleId from the latest subscribeVehicle call.
            webSocket.send(buildSubscribeMessage())
        }

        // Answers the server's close by tearing down the pending emit and the socket and clearing
        // the field.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            closeSocket()
            Logger.d("Closing : $code / $reason")
        }
    }

    private fun buildSocketClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Example for id 42:
     * {"command":"subscribe","identifier":"{\"channel\":\"VehicleUpdatesChannel\",\"vehicle_id\":\"42\"}"},
     * with identifier a nested JSON string, not an object; a null id leaves vehicle_id out.
     */
    private fun buildSubscribeMessage(): String {
        val command = JSONObject()
        command.put("command", "subscribe")
        val identifierObj = JSONObject()
        identifierObj.put("channel", "VehicleUpdatesChannel")
        identifierObj.put("vehicle_id", vehicleId)
        command.put("identifier", identifierObj.toString())
        return command.toString()
    }

    /**
     * cancel() drops the socket at once without a close handshake.
     */
    fun cancelJob() {
        job?.cancel()
        webSocket?.cancel()
    }

    /**
     * Teardown exceptions are swallowed so webSocket is cleared either way.
     */
    fun closeSocket() {
        try {
            cancelJob()
            webSocket?.close(normalClosureCode, null)
        } catch (ignore: Exception) {
        }
        webSocket = null
    }

    fun subscribeVehicle(vehId: String): Flow<String> {
        vehicleId = vehId
        val client = buildSocketClient()
        // The request, with its token and credentials, is built once per repository, so every
        // subscribe reuses the same URL and headers.
        // The socket opens once the flow has its collector: the flow keeps no message for a
        // collector that comes later.
        return messageChannel.onSubscription {
            // A socket from an earlier subscription is cancelled before the new one replaces it.
            webSocket?.cancel()
            webSocket = client.newWebSocket(request, socketListener)
            client.dispatcher.executorService.shutdown()
        }
    }
}
