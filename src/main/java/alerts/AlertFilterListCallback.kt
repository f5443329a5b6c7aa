/*
 * Fills one shared Resource from an alert filter list request and hands that same Resource to the
 * callback. A failure sets its error, and a success sets its data.
 */
package alerts

import com.ixlevio.alertsAndSubscriptions.model.AlertFilterListResponse
import com.ixlevio.network.http.RetryingCallback
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class AlertFilterListCallback(private val resource: Resource<AlertFilterListResponse>,
                              private val callback: (Resource<AlertFilterListResponse>) -> Unit) : RetryingCallback<AlertFilterListResponse>() {

    override fun handleFailure(call: Call<AlertFilterListResponse>, e: Throwable?) {
        resource.error = e
        callback(resource)
    }

    override fun handleSuccess(call: Call<AlertFilterListResponse>, response: Response<AlertFilterListResponse>?) {
        // A missing response or body still invokes the callback, with data set to null.
        resource.data = response?.body()
        callback(resource)
    }
}
