/*
 * Feeds a vehicle-list request's outcome into LiveData by filling one shared Resource and posting
 * it with postValue, which may be called from any thread.
 */
package dashboard.service

import androidx.lifecycle.MutableLiveData
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.wallet.vehicleSelection.model.TaltazoVehicles
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class TaltazoVehiclesCallback(
    private val liveData: MutableLiveData<Resource<TaltazoVehicles>>,
    private val resource: Resource<TaltazoVehicles>
) : RetryingCallback<TaltazoVehicles>() {

    override fun handleSuccess(
        call: Call<TaltazoVehicles>?,
        response: Response<TaltazoVehicles>?
    ) {
        // A null response or body leaves data as it was, yet the resource is still posted.
        response?.body()?.let {
            this.resource.data = it
        }
        liveData.postValue((resource))
    }

    override fun handleFailure(
        call: Call<TaltazoVehicles>?,
        throwable: Throwable?
    ) {
        resource.error = throwable
        liveData.postValue((resource))
    }
}
