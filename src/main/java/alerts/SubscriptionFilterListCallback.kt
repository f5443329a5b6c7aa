/*
 * Reports the subscription filter list request through LiveData. Failure stores the throwable in
 * the shared Resource, and success stores the body, before posting it.
 */
package alerts

import androidx.lifecycle.MutableLiveData
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFilterListResponse
import com.ixlevio.network.http.RetryingCallback
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class SubscriptionFilterListCallback(
        private val resource: Resource<SubscriptionFilterListResponse>,
        private val liveData: MutableLiveData<Resource<SubscriptionFilterListResponse>>
) : RetryingCallback<SubscriptionFilterListResponse>() {

    override fun handleFailure(call: Call<SubscriptionFilterListResponse>, e: Throwable?) {
        resource.error = e
        // The same Resource instance is posted each time, so observers read whichever fields it
        // currently holds.
        liveData.postValue(resource)
    }

    override fun handleSuccess(call: Call<SubscriptionFilterListResponse>, response: Response<SubscriptionFilterListResponse>?) {
        // A null response or body posts nothing, leaving observers on their previous value.
        response?.body()?.let {
            resource.data = it
            liveData.postValue(resource)
        }
    }
}
