/*
 * Sends the fetch, submit and update KYC calls through the injected ApiService and turns each
 * asynchronous result into a LiveData of Resource. Every public method creates a fresh Resource
 * and MutableLiveData, enqueues the call with a callback that holds both, and returns the LiveData
 * at once, before any result exists. When the callback runs, it writes either data or error into
 * that same Resource and posts it. The three nested callbacks behave the same; each public method
 * uses its own callback class.
 */
package app.sampledialog

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.ixlevio.taltazo.kycFlow.model.KycDetailResponse
import com.ixlevio.network.http.RetryingCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource
import androidx.lifecycle.LiveData

class KycRepository(
    private val httpApiService: ApiService
) {
    /**
     * The returned LiveData stays empty until the callback posts, so callers must observe it
     * rather than read its value right away.
     */
    fun getKycDetails(): LiveData<Resource<KycDetailResponse>> {
        val resource = Resource<KycDetailResponse>()
        val liveData = MutableLiveData<Resource<KycDetailResponse>>()
        // The callback gets the same resource and liveData instances that are returned, which is
        // how the async result reaches the observer.
        httpApiService.getKycDetails().enqueue(FetchDetailsCallback(resource, liveData))
        return liveData
    }

    /**
     * The text fields travel in partMap and each image as its own optional file part, so a null
     * part is simply left out of the multipart request.
     */
    fun submitKycRequest(
        partMap: HashMap<String, RequestBody>,
        pancard: MultipartBody.Part?,
        aadhaarFront: MultipartBody.Part?,
        aadhaarBack: MultipartBody.Part?
    ): LiveData<Resource<KycDetailResponse>> {
        val resource = Resource<KycDetailResponse>()
        val liveData = MutableLiveData<Resource<KycDetailResponse>>()
        httpApiService.submitKyc(partMap, pancard, aadhaarFront, aadhaarBack)
            .enqueue(SubmitDetailsCallback(resource, liveData))
        return liveData
    }

    /**
     * Matches submitKycRequest except that it goes through updateKyc, so callers may send only the
     * fields they change.
     */
    fun putKycRequest(
        partMap: HashMap<String, RequestBody>,
        pancard: MultipartBody.Part?,
        aadhaarFront: MultipartBody.Part?,
        aadhaarBack: MultipartBody.Part?
    ): LiveData<Resource<KycDetailResponse>> {
        val resource = Resource<KycDetailResponse>()
        val liveData = MutableLiveData<Resource<KycDetailResponse>>()
        httpApiService.updateKyc(partMap, pancard, aadhaarFront, aadhaarBack)
            .enqueue(UpdateDetailsCallback(resource, liveData))
        return liveData
    }

    /**
     * The callback fills the Resource it was given rather than creating a new one, so each
     * request's result stays tied to the LiveData returned for it.
     */
    class SubmitDetailsCallback(
        private val resource: Resource<KycDetailResponse>,
        private val liveData: MutableLiveData<Resource<KycDetailResponse>>
    ) : RetryingCallback<KycDetailResponse>() {
        override fun handleSuccess(
            call: Call<KycDetailResponse>,
            response: Response<KycDetailResponse>?
        ) {
            // A null response or a null body posts nothing, so observers get no update in that
            // case.
            response?.body()?.run {
                resource.data = this
                // postValue may be called from any thread and delivers the value on the main
                // thread, so this works wherever the callback runs.
                liveData.postValue(resource)
            }
        }

        override fun handleFailure(call: Call<KycDetailResponse>, e: Throwable) {
            // The same Resource object carries the failure, so observers read error on it rather
            // than expecting a separate type.
            resource.error = e
            liveData.postValue(resource)
        }
    }

    /**
     * Posts the result of the fetch call in the same way as the submit callback.
     */
    class FetchDetailsCallback(
        private val resource: Resource<KycDetailResponse>,
        private val liveData: MutableLiveData<Resource<KycDetailResponse>>
    ) : RetryingCallback<KycDetailResponse>() {
        override fun handleSuccess(
            call: Call<KycDetailResponse>,
            response: Response<KycDetailResponse>?
        ) {
            response?.body()?.run {
                resource.data = this
                liveData.postValue(resource)
            }
        }

        override fun handleFailure(call: Call<KycDetailResponse>, e: Throwable) {
            resource.error = e
            liveData.postValue(resource)
        }
    }

    /**
     * Posts the result of the update call in the same way as the submit callback.
     */
    class UpdateDetailsCallback(
        private val resource: Resource<KycDetailResponse>,
        private val liveData: MutableLiveData<Resource<KycDetailResponse>>
    ) : RetryingCallback<KycDetailResponse>() {
        override fun handleSuccess(
            call: Call<KycDetailResponse>,
            response: Response<KycDetailResponse>?
        ) {
            response?.body()?.run {
                resource.data = this
                liveData.postValue(resource)
            }
        }

        override fun handleFailure(call: Call<KycDetailResponse>, e: Throwable) {
            resource.error = e
            liveData.postValue(resource)
        }
    }

}
