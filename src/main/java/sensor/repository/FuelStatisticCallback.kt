/*
 * Puts the result of a fuel statistics request into a LiveData. A failure stores the throwable in
 * the shared Resource and a success stores the response body. Either way, that same Resource
 * instance is posted.
 */
package sensor.repository

import androidx.lifecycle.MutableLiveData
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.sensor.model.FuelStatisticResponseData
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class FuelStatisticCallback(private val resource: Resource<FuelStatisticResponseData>, private val liveData: MutableLiveData<Resource<FuelStatisticResponseData>>):RetryingCallback<FuelStatisticResponseData>()  {

    override fun handleFailure(call: Call<FuelStatisticResponseData>?, t: Throwable?) {
        resource.error = t
        liveData.postValue(resource)
    }

    override fun handleSuccess(call: Call<FuelStatisticResponseData>?, response: Response<FuelStatisticResponseData>?) {
        // A null response or null body sets data to null, and the Resource is still posted.
        resource.data = response?.body()
        liveData.postValue(resource)
    }
}
