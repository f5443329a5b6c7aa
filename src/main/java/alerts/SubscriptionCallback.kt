/*
 * Publishes a subscription request result through a MutableLiveData. It fills one Resource with
 * the error on failure or the body on success.
 */
package alerts

import androidx.lifecycle.MutableLiveData
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionResponseDataModel
import com.ixlevio.network.http.RetryingCallback
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class SubscriptionCallback(
        private val resource: Resource<SubscriptionResponseDataModel>,
        private val liveData: MutableLiveData<Resource<SubscriptionResponseDataModel>>
) : RetryingCallback<SubscriptionResponseDataModel>() {

    override fun handleFailure(call: Call<SubscriptionResponseDataModel>, e: Throwable?) {
        resource.error = e
        // postValue works off the main thread; observers get the Resource later on the main
        // thread, and rapid posts may merge into the last one.
        liveData.postValue(resource)
    }

    override fun handleSuccess(call: Call<SubscriptionResponseDataModel>, response: Response<SubscriptionResponseDataModel>?) {
        // Without a response or body nothing is posted, so observers see no change.
        response?.body()?.let {
            resource.data = it
            liveData.postValue(resource)
        }
    }
}
