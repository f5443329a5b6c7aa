package repository

import app.api.ApiService
import com.ixlevio.network.http.RetryingCallback
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import javax.inject.Inject

/**
 * A vehicle's duty requests: each result is posted as a DutyEvent named
 * "<request>_success" with the body or "<request>_failure" with the error text.
 */
class DutyRepository @Inject constructor(private val api: ApiService) {

    fun fetchCompanies() = api.fetchCompanies().enqueue(PostingCallback("on_fetch_companies"))

    fun assignDuty(vehicleId: Long, companyId: Int) =
        api.assignDuty(vehicleId, companyId).enqueue(PostingCallback("on_duty_assign_response"))

    fun endDuty(vehicleId: Long) = api.endDuty(vehicleId).enqueue(PostingCallback("on_duty_end_response"))

    private class PostingCallback<T>(private val request: String) : RetryingCallback<T>() {
        override fun handleSuccess(call: Call<T>?, response: Response<T>?) {
            EventBus.getDefault().post(DutyEvent(request + "_success", response?.body()))
        }

        override fun handleFailure(call: Call<T>?, error: Throwable?) {
            EventBus.getDefault().post(DutyEvent(request + "_failure", error?.message))
        }
    }
}
