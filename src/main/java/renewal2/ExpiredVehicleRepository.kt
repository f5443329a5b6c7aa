/*
 * Wraps three asynchronous API calls and delivers their results through lazily created LiveData
 * fields that the repository keeps. Each method enqueues its call and returns the same LiveData
 * instance at once, so callers get results by observing, and repeated calls push new values into
 * that same holder. The calls treat failure differently: one shows a toast, one ignores it, and
 * one posts a false flag.
 */
package renewal2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.helpers.ToastUtils
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.model.DistanceTravelledModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExpiredVehicleRepository(
    private val httpApiService: ApiService
) {
    /**
     * Created on first use and shared by every call to fetchExpiredVehicles, so observers added
     * once receive each later fetch.
     */
    private val expiredVehiclesLiveData by lazy {
        MutableLiveData<ExpiredExpiringVehicleListModel>()
    }
    private val renewalResultLiveData by lazy {
        MutableLiveData<Pair<Boolean, MessageSuccessErrorModel?>>()
    }
    private val unitLiveData by lazy {
        MutableLiveData<UnitModel>()
    }

    fun fetchExpiredVehicles(): LiveData<ExpiredExpiringVehicleListModel> {
        httpApiService.getPendingRenewalVehicles().enqueue(object : RetryingCallback<ExpiredExpiringVehicleListModel>(){

            override fun handleFailure(
                call: Call<ExpiredExpiringVehicleListModel?>,
                throwable: Throwable?
            ) {
                // Shows the message of the throwable's cause rather than the throwable itself, so
                // a failure with no cause toasts a null message.
                ToastUtils.showToast(throwable?.cause?.message)
            }

            override fun handleSuccess(
                call: Call<ExpiredExpiringVehicleListModel?>,
                response: Response<ExpiredExpiringVehicleListModel?>?
            ) {
                // A null body leaves the LiveData unchanged and toasts the raw error body text
                // instead.
                response?.body()?.let {
                    expiredVehiclesLiveData.value = it
                } ?: ToastUtils.showToast(response?.errorBody()?.string())
            }
        })
        return expiredVehiclesLiveData
    }


    fun fetchDistanceTravelled(vehicleId: Long): LiveData<UnitModel> {
        httpApiService.getDistanceSinceExpiry(vehicleId.toString()).enqueue(object :
            RetryingCallback<DistanceTravelledModel>() {
            override fun handleSuccess(
                call: Call<DistanceTravelledModel?>,
                response: Response<DistanceTravelledModel?>?
            ) {
                // Only a non-null distance_travelled_with_unit updates the LiveData; otherwise
                // observers keep whatever value was posted before.
                response?.body()?.let {
                    it.distance_travelled_with_unit?.let { distance ->
                        unitLiveData.value = distance
                    }
                }
            }

            // Failures post nothing, so observers simply see no new value.
            override fun handleFailure(call: Call<DistanceTravelledModel?>, throwable: Throwable?) {
            }
        })
        return unitLiveData
    }


    fun renewVehicles(
        userName: String,
        phoneNumber: String?,
        email: String?,
        vehicleIds: List<Long>
    ): MutableLiveData<Pair<Boolean, MessageSuccessErrorModel?>> {
        // Arguments go in the order name, ids, email, phone, which is not the order of this
        // method's own parameters.
        httpApiService.requestBulkRenewal(
            userName,
            vehicleIds,
            email,
            phoneNumber
        ).enqueue(object :
        Callback<MessageSuccessErrorModel> {
            override fun onFailure(call: Call<MessageSuccessErrorModel>, t: Throwable) {
                // Network or conversion failures post false with no model, which the fragment
                // reports as a generic error.
                renewalResultLiveData.value = Pair(false, null)
            }

            override fun onResponse(
                call: Call<MessageSuccessErrorModel>, response: Response<MessageSuccessErrorModel>
            ) {
                // Retrofit gives a null body for non-2xx responses, so the false case here usually
                // carries null as its second value.
                if (response.isSuccessful) {
                    renewalResultLiveData.value = Pair(true, response.body())
                } else {
                    renewalResultLiveData.value = Pair(false, response.body())
                }
            }
        })
        return renewalResultLiveData
    }
}
