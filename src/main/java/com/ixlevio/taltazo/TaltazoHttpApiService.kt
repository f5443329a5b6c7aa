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
import ks.e0_2
import kt.c_2
import tt.b_2
import tt.t_2
import viewmodel.Resource

/**
 * Wraps ApiService calls; every result except the banner and the paged list is published through
 * the c_2.c() event bus as a string-keyed event, so listeners match on these exact strings.
 */
class TaltazoHttpApiService(val httpApiService: ApiService) {

    private val taltazoBannerLiveData: MutableLiveData<Resource<TaltazoBannerCampaignModel>> by lazy {
        MutableLiveData<Resource<TaltazoBannerCampaignModel>>()
    }

    fun fetchTaltazoBannerData(): LiveData<Resource<TaltazoBannerCampaignModel>> {
        httpApiService.getTaltazoDashboardCampaign()
            .f1(object : RetryingCallback<TaltazoBannerCampaignModel>() {
                override fun handleSuccess(
                    call: b_2<TaltazoBannerCampaignModel>,
                    response: t_2<TaltazoBannerCampaignModel>
                ) {
                    // A null body is ignored, so observers keep the previous value instead of
                    // getting an empty Resource.
                    response.a()?.let {
                        taltazoBannerLiveData.m(Resource<TaltazoBannerCampaignModel>().apply {
                            data = it
                        })
                    }
                }

                // Failures are dropped: the returned LiveData emits nothing, and callers cannot
                // tell a failed fetch from a pending one.
                override fun handleFailure(
                    call: b_2<TaltazoBannerCampaignModel>,
                    t: Throwable
                ) {

                }
            })
        // The same lazily created LiveData is returned on every call, so repeated fetches post
        // into one stream and a new observer receives the last banner set.
        return taltazoBannerLiveData
    }

    /**
     * Suspending call with no callback: errors propagate to the caller's coroutine instead of
     * becoming bus events.
     */
    suspend fun getAllFasTags(page: Int, size: Int) =
        httpApiService.getFastags(page, size)

    fun getTaltazoAllItemList(ids: List<String>) {
        httpApiService.getFastagsByIds(ids)
            .f1(object : RetryingCallback<List<TaltaZo>>() {
                override fun handleSuccess(
                    call: b_2<List<TaltaZo>>,
                    response: t_2<List<TaltaZo>>
                ) {
                    // The body may be null; listeners of this key must handle a null list.
                    c_2.c()
                        .l(DataManagerEvent("data_taltazo_batch_updated_success", response.a()))
                }

                override fun handleFailure(
                    call: b_2<List<TaltaZo>>,
                    t: Throwable
                ) {
                    // This failure key says "card", not "taltazo", so a listener waiting for a
                    // taltazo failure key will not see it.
                    c_2.c()
                        .l(DataManagerEvent("data_card_batch_updated_failure", t.message))
                }

            })
    }

    fun getTaltazoInfoDetail(id: String) {
        httpApiService.getTaltazo(taltazoId = id).f1(object:RetryingCallback<TaltaZo>(){
            override fun handleSuccess(call: b_2<TaltaZo>, response: t_2<TaltaZo>) {
                c_2.c().
                l(DataManagerEvent("data_single_taltazo_updated_success", response.a()))
            }

            override fun handleFailure(call: b_2<TaltaZo>, t: Throwable) {
                // Unlike the other failures, no message is attached, so listeners get only the
                // key.
                c_2.c().l(DataManagerEvent("data_single_taltazo_updated_failure"))
            }

        })
    }

    /**
     * The response body is not read; success means only that the callback's success path ran.
     */
    fun blockTaltazo(id: String) {
        httpApiService.blockTaltazo(id)
            .f1(object : RetryingCallback<e0_2>() {
                override fun handleSuccess(call: b_2<e0_2>, response: t_2<e0_2>) {
                    c_2.c().l(TaltazoManagerNotifier("taltazo_block_success"))
                }

                override fun handleFailure(call: b_2<e0_2>, t: Throwable) {
                    c_2.c().l(TaltazoManagerNotifier("taltazo_block_failure", t.message))
                }
            })
    }

    fun unblockTaltazo(id: String) {
        httpApiService.unblockTaltazo(id)
            .f1(object : RetryingCallback<e0_2>() {
                override fun handleSuccess(call: b_2<e0_2>, response: t_2<e0_2>) {
                    c_2.c().l(TaltazoManagerNotifier("taltazo_unblock_success"))
                }

                override fun handleFailure(call: b_2<e0_2>, t: Throwable) {
                    c_2.c().l(TaltazoManagerNotifier("taltazo_unblock_failure", t.message))
                }
            })
    }

    /**
     * The page and size values are forwarded unchanged, and the event carries no page number, so a
     * caller issuing overlapping page requests cannot tell which page a success event belongs to.
     */
    fun getTaltazoTransactions(id: String, page: Int, size: Int) {
        httpApiService.getTaltazoTransactions(id, page, size)
            .f1(object : RetryingCallback<List<NewPassbookData>>() {
                override fun handleSuccess(
                    call: b_2<List<NewPassbookData>>,
                    response: t_2<List<NewPassbookData>>
                ) {
                    c_2.c().l(TaltazoManagerNotifier("taltazo_transaction_fetch_success", response.a()))
                }

                override fun handleFailure(call: b_2<List<NewPassbookData>>, t: Throwable) {
                    c_2.c().l(TaltazoManagerNotifier("taltazo_transaction_fetch_failure", t.message))
                }
            })
    }

    /**
     * The certificate keys are upper case while the other keys are lower case; listeners must
     * match the case exactly.
     */
    fun getTaltazoCertiExists(id: String) {
        httpApiService.getTaltazoCertificateExists(id).f1(object : RetryingCallback<TaltazoCertiExists>() {
            override fun handleSuccess(call: b_2<TaltazoCertiExists>, response: t_2<TaltazoCertiExists>) {
                c_2.c().l(
                    TaltazoManagerNotifier(
                        "TALTAZO_CERTI_EXISTS_SUCCESS", response.a()
                    )
                )
            }

            override fun handleFailure(call: b_2<TaltazoCertiExists>, t: Throwable) {
                c_2.c().l(
                    TaltazoManagerNotifier(
                        "TALTAZO_CERTI_EXISTS_FAILURE",
                        t.message
                    )
                )
            }

        })
    }

    /**
     * The generate, download, and user-details calls follow one pattern: the body (possibly null)
     * goes out on success, and only t.message goes out on failure.
     */
    fun getTaltazoCertiGenerate(id: String, taltazoGenerateCerti: TaltazoGenerateCerti) {
        httpApiService.generateTaltazoCertificate(id, taltazoGenerateCerti)
            .f1(object : RetryingCallback<SuccessMessageResponse>() {
                override fun handleSuccess(
                    call: b_2<SuccessMessageResponse>,
                    response: t_2<SuccessMessageResponse>
                ) {
                    c_2.c().l(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_GENERATE_SUCCESS",
                            response.a()
                        )
                    )
                }

                override fun handleFailure(
                    call: b_2<SuccessMessageResponse>,
                    t: Throwable
                ) {
                    c_2.c().l(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_GENERATE_FAILURE",
                            t.message
                        )
                    )
                }
            })
    }

    fun getTaltazoCertiDownload(id: String) {
        httpApiService.getTaltazoCertificateDownload(id)
            .f1(object : RetryingCallback<TaltazoCertiDownloadResponse>() {
                override fun handleSuccess(
                    call: b_2<TaltazoCertiDownloadResponse>,
                    response: t_2<TaltazoCertiDownloadResponse>
                ) {
                    c_2.c().l(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_DOWNLOAD_URL_SUCCESS",
                            response.a()
                        )
                    )
                }

                override fun handleFailure(
                    call: b_2<TaltazoCertiDownloadResponse>,
                    t: Throwable
                ) {
                    c_2.c().l(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_DOWNLOAD_URL_FAILURE",
                            t.message
                        )
                    )
                }

            })
    }

    fun getTaltazoCertiUserDetails(id: String) {
        httpApiService.getTaltazoUserDetails(id)
            .f1(object : RetryingCallback<FastCertficateUserDetails>() {
                override fun handleSuccess(
                    call: b_2<FastCertficateUserDetails>,
                    response: t_2<FastCertficateUserDetails>
                ) {
                    c_2.c().l(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_USER_SUCCESS",
                            response.a()
                        )
                    )
                }

                override fun handleFailure(
                    call: b_2<FastCertficateUserDetails>,
                    t: Throwable
                ) {
                    c_2.c().l(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_USER_FAILURE",
                            t.message
                        )
                    )
                }
            })
    }

}
