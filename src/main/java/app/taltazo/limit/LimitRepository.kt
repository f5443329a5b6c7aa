/*
 * Starts the four limit requests on ApiService and turns each reply into a LimitEvent on the
 * default EventBus. Each public method enqueues its call asynchronously and returns at once, so
 * callers learn the result only by subscribing to LimitEvent; no state is kept between calls. Each
 * request has its own callback class, which picks the success or failure constant for its
 * operation.
 */
package app.taltazo.limit

import app.api.ApiService
import com.ixlevio.network.http.RetryingCallback
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class LimitRepository(private val httpApiService: ApiService) {

    fun createLimit(id: String, createLimitModel: CreateLimitModel) =
            httpApiService.createTaltazoLimit(id, createLimitModel).enqueue(CreateLimitCallback())

    fun reapplyLimit(id: String, createLimitModel: CreateLimitModel) =
            httpApiService.updateTaltazoLimit(id, createLimitModel).enqueue(ReapplyLimitCallback())

    /**
     * page and count go to getTaltazoLimit unchanged; the parsed LimitDetailsResponse arrives in a
     * limitDetailSuccess event.
     */
    fun fetchLimitDetail(id: String, page: Int, count: Int) =
            httpApiService.getTaltazoLimit(id, page, count).enqueue(LimitDetailCallback())

    fun deactivateLimit(id: String) =
            httpApiService.resetTaltazoLimit(id).enqueue(DeactivateLimitCallback())

    class CreateLimitCallback : RetryingCallback<ResponseBody?>() {
        override fun handleSuccess(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            // A reply with a null body posts no event at all, so a subscriber waiting for success
            // or failure hears nothing.
            response.body()?.let {
                EventBus.getDefault().post(
                        LimitEvent(LimitEvent.createLimitSuccess, it)
                )
            }
        }

        override fun handleFailure(call: Call<ResponseBody?>, t: Throwable) {
            // A throwable with no message posts an empty string, so obj here is never null on
            // failure events.
            EventBus.getDefault().post(LimitEvent(LimitEvent.createLimitFailure, t.message ?: ""))
        }
    }

    class DeactivateLimitCallback : RetryingCallback<ResponseBody?>() {
        override fun handleSuccess(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            response.body()?.let {
                EventBus.getDefault().post(
                        LimitEvent(LimitEvent.deactivateLimitSuccess, it)
                )
            }
        }

        override fun handleFailure(call: Call<ResponseBody?>, t: Throwable) {
            EventBus.getDefault().post(LimitEvent(LimitEvent.deactivateLimitFailure, t.message ?: ""))
        }
    }

    /**
     * Unlike the others, this callback is typed to LimitDetailsResponse, so success events carry
     * the parsed model rather than a raw ResponseBody.
     */
    class LimitDetailCallback : RetryingCallback<LimitDetailsResponse?>() {
        override fun handleSuccess(call: Call<LimitDetailsResponse?>, response: Response<LimitDetailsResponse?>) {
            response.body()?.let {
                EventBus.getDefault().post(
                        LimitEvent(LimitEvent.limitDetailSuccess, it)
                )
            }
        }

        override fun handleFailure(call: Call<LimitDetailsResponse?>, t: Throwable) {
            EventBus.getDefault().post(LimitEvent(LimitEvent.limitDetailFailure, t.message ?: ""))
        }
    }

    /**
     * Same pattern as CreateLimitCallback, but under the reapply constants.
     */
    class ReapplyLimitCallback : RetryingCallback<ResponseBody?>() {
        override fun handleSuccess(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            response.body()?.let {
                EventBus.getDefault().post(
                        LimitEvent(LimitEvent.reapplyLimitSuccess, it)
                )
            }
        }

        override fun handleFailure(call: Call<ResponseBody?>, t: Throwable) {
            EventBus.getDefault().post(LimitEvent(LimitEvent.reapplyLimitFailure, t.message ?: ""))
        }
    }
}
