/*
 * Sends taltazo requests through the injected ApiService and reports each result asynchronously.
 * Every method except getAllFasTags enqueues a call and returns at once, and the outcome arrives
 * later in the RetryingCallback's handleSuccess or handleFailure. The banner result goes into one
 * shared LiveData. All other results are posted as either DataManagerEvent or
 * TaltazoManagerNotifier objects. The banner LiveData is the only state the class keeps, so the
 * other methods depend on no particular call order.
 */
package com.ixlevio.taltazo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.taltazo.model.FastCertficateUserDetails
import com.ixlevio.taltazo.model.TaltazoBannerCampaignModel
import com.ixlevio.taltazo.model.TaltazoCertiDownloadResponse
import com.ixlevio.taltazo.model.TaltazoCertiExists
import com.ixlevio.taltazo.model.TaltazoGenerateCerti
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.wallet.model.NewPassbookData
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

/**
 * Wraps ApiService calls; every result except the banner and the paged list is published through
 * the EventBus.getDefault() event bus as a string-keyed event, so listeners match on these exact strings.
 */
class TaltazoHttpApiService(val httpApiService: ApiService) {

    /**
     * Created lazily on first access and reused afterwards, so every fetchTaltazoBannerData call
     * returns this same instance and earlier observers also receive later results.
     */
    private val taltazoBannerLiveData: MutableLiveData<Resource<TaltazoBannerCampaignModel>> by lazy {
        MutableLiveData<Resource<TaltazoBannerCampaignModel>>()
    }

    /**
     * Returns before the response arrives, so callers must observe the LiveData rather than read
     * its value right away.
     */
    fun fetchTaltazoBannerData(): LiveData<Resource<TaltazoBannerCampaignModel>> {
        httpApiService.getTaltazoDashboardCampaign()
            .enqueue(object : RetryingCallback<TaltazoBannerCampaignModel>() {
                override fun handleSuccess(
                    call: Call<TaltazoBannerCampaignModel>,
                    response: Response<TaltazoBannerCampaignModel>
                ) {
                    // A null body posts nothing, so observers keep whatever value they already
                    // had.
                    response.body()?.let {
                        // postValue lets the callback thread hand the value over for delivery on
                        // the main thread. The Resource carries only data, and its other fields
                        // keep their defaults.
                        taltazoBannerLiveData.postValue(Resource<TaltazoBannerCampaignModel>().apply {
                            data = it
                        })
                    }
                }

                // Failures post nothing at all, so an observer cannot tell a failed fetch from one
                // still in progress.
                override fun handleFailure(
                    call: Call<TaltazoBannerCampaignModel>,
                    t: Throwable
                ) {

                }
            })
        return taltazoBannerLiveData
    }

    /**
     * Unlike the callback methods, this suspends and hands getFastags' result, or any exception it
     * throws, straight to the caller, with no event posted.
     */
    suspend fun getAllFasTags(page: Int, size: Int) =
        httpApiService.getFastags(page, size)

    /**
     * The success event carries response.body(), which can be null, so subscribers must handle a
     * null list.
     */
    fun getTaltazoAllItemList(ids: List<String>) {
        httpApiService.getFastagsByIds(ids)
            .enqueue(object : RetryingCallback<List<TaltaZo>>() {
                override fun handleSuccess(
                    call: Call<List<TaltaZo>>,
                    response: Response<List<TaltaZo>>
                ) {
                    // DataManagerEvent is a different class from TaltazoManagerNotifier, and
                    // EventBus delivers by event class. A subscriber to one type never sees the
                    // other type's keys.
                    EventBus.getDefault()
                        .post(DataManagerEvent("data_taltazo_batch_updated_success", response.body()))
                }

                override fun handleFailure(
                    call: Call<List<TaltaZo>>,
                    t: Throwable
                ) {
                    // This failure key says "card", not "taltazo", so a listener waiting for a
                    // taltazo failure key will not see it.
                    EventBus.getDefault()
                        .post(DataManagerEvent("data_card_batch_updated_failure", t.message))
                }

            })
    }

    /**
     * The id goes in through the named taltazoId parameter, and the success payload is the single
     * body, which may be null.
     */
    fun getTaltazoInfoDetail(id: String) {
        httpApiService.getTaltazo(taltazoId = id).enqueue(object:RetryingCallback<TaltaZo>(){
            override fun handleSuccess(call: Call<TaltaZo>, response: Response<TaltaZo>) {
                EventBus.getDefault().
                post(DataManagerEvent("data_single_taltazo_updated_success", response.body()))
            }

            override fun handleFailure(call: Call<TaltaZo>, t: Throwable) {
                // This failure event is built with the key alone and carries no throwable message,
                // unlike every other failure here.
                EventBus.getDefault().post(DataManagerEvent("data_single_taltazo_updated_failure"))
            }

        })
    }

    /**
     * The response body is ignored, so the success notifier carries only its key. Callers must
     * remember which id they asked to block.
     */
    fun blockTaltazo(id: String) {
        httpApiService.blockTaltazo(id)
            .enqueue(object : RetryingCallback<ResponseBody>() {
                override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    EventBus.getDefault().post(TaltazoManagerNotifier("taltazo_block_success"))
                }

                override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
                    // t.message can be null, so listeners reading the failure payload must allow
                    // for that.
                    EventBus.getDefault().post(TaltazoManagerNotifier("taltazo_block_failure", t.message))
                }
            })
    }

    /**
     * Mirrors blockTaltazo with unblock keys. Neither event names the id, so overlapping block and
     * unblock calls can only be told apart by key.
     */
    fun unblockTaltazo(id: String) {
        httpApiService.unblockTaltazo(id)
            .enqueue(object : RetryingCallback<ResponseBody>() {
                override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    EventBus.getDefault().post(TaltazoManagerNotifier("taltazo_unblock_success"))
                }

                override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
                    EventBus.getDefault().post(TaltazoManagerNotifier("taltazo_unblock_failure", t.message))
                }
            })
    }

    /**
     * page and size are passed through unchanged. Every page is posted under the same success key,
     * so a listener paging through results must track which page it last asked for.
     */
    fun getTaltazoTransactions(id: String, page: Int, size: Int) {
        httpApiService.getTaltazoTransactions(id, page, size)
            .enqueue(object : RetryingCallback<List<NewPassbookData>>() {
                override fun handleSuccess(
                    call: Call<List<NewPassbookData>>,
                    response: Response<List<NewPassbookData>>
                ) {
                    // The payload is the raw body list. A null or empty list is posted as is, and
                    // deciding when the last page has been reached is left to the subscriber.
                    EventBus.getDefault().post(TaltazoManagerNotifier("taltazo_transaction_fetch_success", response.body()))
                }

                override fun handleFailure(call: Call<List<NewPassbookData>>, t: Throwable) {
                    EventBus.getDefault().post(TaltazoManagerNotifier("taltazo_transaction_fetch_failure", t.message))
                }
            })
    }

    /**
     * The certificate methods use upper-case keys, unlike the lower-case keys above. Listeners
     * must match the exact case, since "taltazo_certi_exists_success" would never match.
     */
    fun getTaltazoCertiExists(id: String) {
        httpApiService.getTaltazoCertificateExists(id).enqueue(object : RetryingCallback<TaltazoCertiExists>() {
            override fun handleSuccess(call: Call<TaltazoCertiExists>, response: Response<TaltazoCertiExists>) {
                // The TaltazoCertiExists body, possibly null, becomes the event payload. Whether a
                // certificate exists is read by the subscriber from that object.
                EventBus.getDefault().post(
                    TaltazoManagerNotifier(
                        "TALTAZO_CERTI_EXISTS_SUCCESS", response.body()
                    )
                )
            }

            override fun handleFailure(call: Call<TaltazoCertiExists>, t: Throwable) {
                EventBus.getDefault().post(
                    TaltazoManagerNotifier(
                        "TALTAZO_CERTI_EXISTS_FAILURE",
                        t.message
                    )
                )
            }

        })
    }

    /**
     * taltazoGenerateCerti is handed to generateTaltazoCertificate together with the id. The
     * success event carries the server's SuccessMessageResponse rather than the request object.
     */
    fun getTaltazoCertiGenerate(id: String, taltazoGenerateCerti: TaltazoGenerateCerti) {
        httpApiService.generateTaltazoCertificate(id, taltazoGenerateCerti)
            .enqueue(object : RetryingCallback<SuccessMessageResponse>() {
                override fun handleSuccess(
                    call: Call<SuccessMessageResponse>,
                    response: Response<SuccessMessageResponse>
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_GENERATE_SUCCESS",
                            response.body()
                        )
                    )
                }

                override fun handleFailure(
                    call: Call<SuccessMessageResponse>,
                    t: Throwable
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_GENERATE_FAILURE",
                            t.message
                        )
                    )
                }
            })
    }

    /**
     * Posts the TaltazoCertiDownloadResponse as the payload. The keys include URL, so subscribers
     * keyed on a plain "DOWNLOAD" name will not match.
     */
    fun getTaltazoCertiDownload(id: String) {
        httpApiService.getTaltazoCertificateDownload(id)
            .enqueue(object : RetryingCallback<TaltazoCertiDownloadResponse>() {
                override fun handleSuccess(
                    call: Call<TaltazoCertiDownloadResponse>,
                    response: Response<TaltazoCertiDownloadResponse>
                ) {
                    // The body is forwarded without inspection, so a missing or empty download
                    // field reaches listeners under the success key.
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_DOWNLOAD_URL_SUCCESS",
                            response.body()
                        )
                    )
                }

                override fun handleFailure(
                    call: Call<TaltazoCertiDownloadResponse>,
                    t: Throwable
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_DOWNLOAD_URL_FAILURE",
                            t.message
                        )
                    )
                }

            })
    }

    /**
     * Completes the certificate group. Success carries the FastCertficateUserDetails body and
     * failure carries t.message, following the same pattern as the three methods above.
     */
    fun getTaltazoCertiUserDetails(id: String) {
        httpApiService.getTaltazoUserDetails(id)
            .enqueue(object : RetryingCallback<FastCertficateUserDetails>() {
                override fun handleSuccess(
                    call: Call<FastCertficateUserDetails>,
                    response: Response<FastCertficateUserDetails>
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_USER_SUCCESS",
                            response.body()
                        )
                    )
                }

                override fun handleFailure(
                    call: Call<FastCertficateUserDetails>,
                    t: Throwable
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_USER_FAILURE",
                            t.message
                        )
                    )
                }
            })
    }

}
