package dashboard.service

import androidx.lifecycle.MutableLiveData
import com.ixlevio.landing.dashboard.model.InAppNotifResponse
import com.ixlevio.network.http.RetryingCallback
import images.Preloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.landing2.InAppNotifHelper
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

/**
 * Publishes a notification only when the helper says it should be shown; otherwise nothing is
 * emitted.
 */
class InAppNotifCallback(
    private val resource: Resource<InAppNotifResponse>,
    private val liveData: MutableLiveData<Resource<InAppNotifResponse>>
) : RetryingCallback<InAppNotifResponse>() {

    override fun handleSuccess(
        call: Call<InAppNotifResponse>,
        retrofitResponse: Response<InAppNotifResponse>?
    ) {
        val response = retrofitResponse?.body() ?: return
        // A null body or one the helper rejects yields no emission, so observers keep their last
        // value. The helper reads and writes the campaign's row, which Room refuses on the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            if (InAppNotifHelper.shouldShow(response)) {
                // The notification is registered and its image preloaded before observers are told,
                // so the UI finds both ready.
                InAppNotifHelper.currentNotif = response
                response.imagePath?.let { Preloader.preload(it) }
                resource.data = response
                liveData.postValue(resource)
            }
        }
    }

    override fun handleFailure(call: Call<InAppNotifResponse>, t: Throwable) {
        resource.error = t
        liveData.postValue(resource)
    }

}
