/*
 * Saves a feature-gating response through FeatureManager, then signals an optional callback. The
 * callback completes whether the request succeeds or fails, so callers can proceed either way.
 */
package dashboard.service

import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.network.http.RetryingCallback
import app.landing2.FeatureManager
import callbacks.Callback
import retrofit2.Call
import retrofit2.Response

class FeatureGatingCallback(
    private val callback: Callback?
) : RetryingCallback<FeatureGatingResponse>() {

    override fun handleFailure(
        call: Call<FeatureGatingResponse>,
        t: Throwable
    ) {
        callback?.onComplete()
    }

    override fun handleSuccess(
        call: Call<FeatureGatingResponse>,
        retrofitResponse: Response<FeatureGatingResponse>?
    ) {
        val response = retrofitResponse?.body()
        // A null response or body saves nothing but still reaches onComplete below.
        response?.let {
            FeatureManager.getInstance()
                .saveFeatures(response)
            response.toString()
        }
        callback?.onComplete()
    }
}
