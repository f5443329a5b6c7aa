package app.notification

import com.ixlevio.network.http.RetryingCallback
import okhttp3.ResponseBody
import callbacks.Callback
import retrofit2.Call
import retrofit2.Response

/**
 * Reports success to the caller only. A final failure is dropped without calling back.
 */
internal class NotificationEventCallback(private val caller: Callback) :
    RetryingCallback<ResponseBody>() {

    override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        caller.onSuccess()
    }

    override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}
