/*
 * Passes the result of an HTTP call for a TruckMileage list to the service's mutableData. Both
 * outcomes write into the one shared resource and post that same object.
 */
package dashboard.service

import app.performance.TruckMileage
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource
import com.ixlevio.network.http.RetryingCallback

class DashboardListCallback(
    private val resource: Resource<List<TruckMileage>>,
    private val service: DashboardHttpService
) : RetryingCallback<List<TruckMileage>>() {

    override fun handleFailure(call: Call<List<TruckMileage>>, t: Throwable) {
        // Data from an earlier success stays set alongside the new error.
        resource.error = t
        service.mutableData.postValue(resource)
    }

    override fun handleSuccess(call: Call<List<TruckMileage>>, response: Response<List<TruckMileage>>) {
        resource.data = response.body()
        service.mutableData.postValue(resource)
    }
}
