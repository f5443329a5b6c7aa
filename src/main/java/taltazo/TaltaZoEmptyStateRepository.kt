/*
 * Fetches empty-state data over HTTP and publishes each outcome on a shared flow.
 * fetchTaltaZoEmptyStateData enqueues one request. Its callback launches a coroutine on
 * defaultDispatcher that emits Success, RandomFailure or ServerFailure to emptyState. A collector
 * must already be subscribed when the result arrives in order to receive it.
 */
package taltazo

import app.api.ApiService
import app.network.result.Outcome
import app.network.result.Outcome.RandomFailure
import app.network.result.Outcome.ServerFailure
import app.network.result.Outcome.Success
import com.ixlevio.taltazo.emptyState.model.TaltaZoEmptyStateApiModel
import com.ixlevio.network.http.RetryingCallback
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class TaltaZoEmptyStateRepository(
    private val httpApiService: ApiService,
    val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * The flow has no replay and no buffer. emit waits until every current collector takes the
     * value, and when there is no collector the value is dropped.
     */
    private val mutableEmptyState =
        MutableSharedFlow<Outcome<TaltaZoEmptyStateApiModel>>()


    val emptyState: SharedFlow<Outcome<TaltaZoEmptyStateApiModel>> = mutableEmptyState

    fun fetchTaltaZoEmptyStateData() {
        httpApiService.getTaltazoEmptyState().enqueue(
            object : RetryingCallback<TaltaZoEmptyStateApiModel>() {
                override fun handleSuccess(
                    call: Call<TaltaZoEmptyStateApiModel>,
                    response: Response<TaltaZoEmptyStateApiModel>
                ) {
                    // A new scope per callback lets the non-suspending callback call the
                    // suspending emit.
                    CoroutineScope(defaultDispatcher).launch {
                        val responseModel = response.body()
                        // When handleSuccess gets a response with a null body, RandomFailure is
                        // emitted instead of Success.
                        if (responseModel == null) {
                            mutableEmptyState.emit(RandomFailure())
                        } else {
                            mutableEmptyState.emit(Success(responseModel))
                        }
                    }
                }

                override fun handleFailure(call: Call<TaltaZoEmptyStateApiModel>, t: Throwable) {
                    CoroutineScope(defaultDispatcher).launch {
                        // The throwable's message is passed as is and may be null.
                        mutableEmptyState.emit(
                            ServerFailure(
                                t.message
                            )
                        )
                    }
                }
            }
        )
    }
}
