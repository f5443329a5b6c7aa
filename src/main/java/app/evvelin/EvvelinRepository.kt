/*
 * Sends an evvelin request for one vehicle with a password and hands the outcome to a
 * caller-supplied function. Each call builds its own Resource and enqueues an EvvelinCallback
 * holding it on the Retrofit call. The callback fills that Resource with either an error or the
 * response body, then invokes the function with it.
 */
package app.evvelin

import app.api.ApiService
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.vehicle1.evvelin.model.EvvelinRequest
import com.ixlevio.vehicle1.evvelin.model.RequestEvvelinResponse
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class EvvelinRepository(private val httpApiService: ApiService) {

    fun requestEvvelin(
        vehicleId: Int,
        evvelinPassword: String,
        requestEvvelinCallback: Function1<Resource<RequestEvvelinResponse>, Unit>
    ) {
        // A fresh Resource per call, so separate requests never share result state.
        val resource = Resource<RequestEvvelinResponse>()
        httpApiService.requestEvvelin(vehicleId, EvvelinRequest(evvelinPassword))
            .enqueue(EvvelinCallback(resource, requestEvvelinCallback))

    }

    class EvvelinCallback(
        private val resource: Resource<RequestEvvelinResponse>,
        private val requestEvvelinCallback: (Resource<RequestEvvelinResponse>) -> Unit
    ) : RetryingCallback<RequestEvvelinResponse>() {
        /**
         * Marks the Resource as failed and passes it to the caller. handleSuccess reuses this path
         * when the body is missing.
         */
        override fun handleFailure(call: Call<RequestEvvelinResponse>, throwable: Throwable) {
            resource.error(throwable)
            requestEvvelinCallback.invoke(resource)
        }

        override fun handleSuccess(
            call: Call<RequestEvvelinResponse>,
            httpResponse: Response<RequestEvvelinResponse>?
        ) {
            // A successful response with no body is reported to the caller as an error.
            val response = httpResponse?.body()
                ?: return handleFailure(call, IllegalStateException("Empty response body"))
            // Only reached with a non-null body.
            resource.success(response)
            requestEvvelinCallback.invoke(resource)
        }
    }
}
