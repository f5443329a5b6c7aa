/*
 * Fetches whether a consent dialog should be shown and submits the user's consent over the
 * ApiService. The two requests report results in different ways. The dialog check posts
 * ResponseEvent objects to the default EventBus, tagged with success or failure strings. The
 * consent submission returns a StateFlow that its callback later fills from a coroutine on
 * Dispatchers.IO.
 */
package consent

import app.api.ApiService
import app.consent.ConsentRequest
import app.consent.ShowConsentDialogResponse
import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import com.ixlevio.network.http.RetryingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class ConsentAgreementRepository constructor(private val httpApiService: ApiService) {

    /**
     * Returns at once. The outcome arrives later only as an EventBus event posted by
     * ShowDialogCallback, so anyone who needs it must subscribe to the bus.
     */
    fun loadConsent() {
        httpApiService.legalAgreement.enqueue(ShowDialogCallback())
    }

    suspend fun postUserConsent(): Flow<Resource<BasicSuccessResponse>> {
        // Starts as an empty Resource, so collectors see a value holding neither data nor error
        // until the callback emits.
        val responseLiveData = MutableStateFlow(Resource<BasicSuccessResponse>())
        httpApiService.submitLegalConsent(ConsentRequest())
            .enqueue(
                PostConsentCallback(
                    CoroutineScope(Dispatchers.IO), responseLiveData
                )
            )
        // Returned as soon as the request is enqueued, before any response exists.
        return responseLiveData
    }

    /**
     * Turns the legal-agreement response into EventBus events.
     */
    class ShowDialogCallback :
        RetryingCallback<ShowConsentDialogResponse>() {

        override fun handleFailure(call: Call<ShowConsentDialogResponse>, error: Throwable) {
            EventBus.getDefault().post(
                ResponseEvent("response_failure_get_show_dialog", error)
            )
        }

        override fun handleSuccess(
            call: Call<ShowConsentDialogResponse>,
            response: Response<ShowConsentDialogResponse>?
        ) {
            // A null response or a null body posts nothing, so subscribers then get no event at
            // all.
            if (response != null) {
                val respBody = response.body()
                if (respBody != null) {
                    EventBus.getDefault().post(
                        ResponseEvent("response_success_get_show_dialog", respBody)
                    )
                }
            }
        }
    }


    class PostConsentCallback(
        private val coroutineScope: CoroutineScope, private val responseLiveData: MutableStateFlow<Resource<BasicSuccessResponse>>
    ): RetryingCallback<BasicSuccessResponse>(){
        /**
         * Emits a Resource that carries only the error, replacing the empty initial value.
         */
        override fun handleFailure(call: Call<BasicSuccessResponse>, error: Throwable) {
            // emit is a suspend function, so it is run in a coroutine launched from the supplied
            // scope rather than directly in the callback.
            coroutineScope.launch {
                val result = Resource<BasicSuccessResponse>().apply {
                    this.error = error
                }
                responseLiveData.emit(result)
            }
        }

        override fun handleSuccess(
            call: Call<BasicSuccessResponse>,
            response: Response<BasicSuccessResponse>?
        ) {
            // A null response or body emits nothing, and the flow keeps its empty initial
            // Resource.
            if (response != null) {
                val respBody = response.body()
                if (respBody != null) {
                    coroutineScope.launch {
                        val result = Resource<BasicSuccessResponse>().apply {
                            data = respBody
                        }
                        responseLiveData.emit(result)
                    }
                }
            }
        }

    }
}
