/*
 * Wraps the report endpoints of ApiService and turns each reply into an Outcome on a stream that
 * the UI observes. Each fetch method enqueues one asynchronous call. Its callbacks launch a
 * coroutine on defaultDispatcher that emits Success, ServerFailure or RandomFailure into the
 * matching MutableSharedFlow, while email results go to a LiveData instead. The flows keep no
 * replay, so a collector must subscribe before the fetch starts or the result is lost. Only
 * getReportDownloadUrl is a suspend call that returns its response directly.
 */
package reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.network.result.Outcome
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.newReports.model.FilterResponse
import com.ixlevio.newReports.model.GenerateReportRequestModel
import com.ixlevio.newReports.model.GenerateRequestResponse
import com.ixlevio.newReports.model.RecentReportsResponse
import com.ixlevio.newReports.model.ReportDetailModel
import com.ixlevio.newReports.model.ReportDownloadFileResponse
import com.ixlevio.newReports.model.ReportEmailRequestModel
import com.ixlevio.newReports.model.ReportEmailResponseModel
import com.ixlevio.newReports.model.ReportListModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * defaultDispatcher runs every emitting coroutine; the download call ignores it and uses
 * Dispatchers.IO instead.
 */
class ReportRepository(val httpApiService: ApiService, val defaultDispatcher: CoroutineDispatcher) {

    /**
     * Built with default arguments, so there is no replay and no extra buffer. Emit suspends until
     * every current collector takes the value, and a value emitted while nobody is subscribed is
     * dropped. The read-only views below expose the same instances.
     */
    internal val listChannel = MutableSharedFlow<Outcome<ReportListModel>>()
    val listFlow: SharedFlow<Outcome<ReportListModel>> = listChannel
    internal val detailsChannel = MutableSharedFlow<Outcome<ReportDetailModel>>()
    val detailsFlow: SharedFlow<Outcome<ReportDetailModel>> = detailsChannel
    /**
     * LiveData keeps its last value, so an observer that attaches late still receives the latest
     * email result, unlike the flows.
     */
    internal val emailResponse = MutableLiveData<Outcome<ReportEmailResponseModel>>()
    val emailLiveData = emailResponse as LiveData<Outcome<ReportEmailResponseModel>>
    internal val filtersChannel = MutableSharedFlow<Outcome<FilterResponse>>()
    val filtersFlow: SharedFlow<Outcome<FilterResponse>> = filtersChannel
    internal val generateChannel = MutableSharedFlow<Outcome<GenerateRequestResponse>>()
    val generateFlow: SharedFlow<Outcome<GenerateRequestResponse>> = generateChannel
    internal val recentChannel = MutableSharedFlow<Outcome<RecentReportsResponse>>()
    val recentFlow: SharedFlow<Outcome<RecentReportsResponse>> = recentChannel

    /**
     * Success needs a non-null body, and Retrofit gives a null body for a non-2xx status, so a 500
     * reply lands as RandomFailure. Network or parsing errors arrive in onFailure as ServerFailure
     * carrying the throwable's message, which may itself be null.
     */
    fun fetchReportDetails(reportTypeId: Int) {
        httpApiService.getReportHeaders(reportTypeId)
            .enqueue(object : Callback<ReportDetailModel> {
                override fun onFailure(call: Call<ReportDetailModel>, t: Throwable) {
                    // emit is a suspend function and Retrofit callbacks are not coroutines, so
                    // each result opens a fresh scope to publish it.
                    CoroutineScope(defaultDispatcher).launch {
                        detailsChannel.emit(Outcome.ServerFailure(t.message))
                    }
                }

                override fun onResponse(
                    call: Call<ReportDetailModel>,
                    response: Response<ReportDetailModel>
                ) {
                    CoroutineScope(defaultDispatcher).launch {
                        response.body()?.let {
                            detailsChannel.emit(Outcome.Success(it))
                        } ?: detailsChannel.emit(Outcome.RandomFailure())
                    }
                }
            })
    }

    /**
     * Same mapping as fetchReportDetails, but results go to the filters stream.
     */
    fun fetchReportFilters(reportTypeId: Int) {
        httpApiService.getReportFilters(reportTypeId)
            .enqueue(object : Callback<FilterResponse> {
                override fun onFailure(call: Call<FilterResponse>, t: Throwable) {
                    CoroutineScope(defaultDispatcher).launch {
                        filtersChannel.emit(Outcome.ServerFailure(t.message))
                    }
                }

                override fun onResponse(
                    call: Call<FilterResponse>,
                    response: Response<FilterResponse>
                ) {
                    CoroutineScope(defaultDispatcher).launch {
                        response.body()?.let {
                            filtersChannel.emit(Outcome.Success(it))
                        } ?: filtersChannel.emit(Outcome.RandomFailure())
                    }
                }
            })
    }


    /**
     * RetryingCallback hands its methods a nullable call, throwable and response, hence the safe
     * calls before message and body.
     */
    fun fetchReportList() {
        httpApiService.getReports()
            .enqueue(object : RetryingCallback<ReportListModel>() {
                override fun handleFailure(call: Call<ReportListModel>?, t: Throwable?) {
                    CoroutineScope(defaultDispatcher).launch {
                        listChannel.emit(Outcome.ServerFailure(t?.message))
                    }
                }

                override fun handleSuccess(
                    call: Call<ReportListModel>?,
                    response: Response<ReportListModel>?
                ) {
                    CoroutineScope(defaultDispatcher).launch {
                        response?.body()?.let {
                            listChannel.emit(Outcome.Success(it))
                        } ?: listChannel.emit(Outcome.RandomFailure())
                    }
                }
            })
    }

    /**
     * Failures still emit ServerFailure directly. A success response, possibly null, is passed
     * whole to GenerateReportSuccess together with this repository, and launch runs that object as
     * the coroutine body.
     */
    fun generateReport(reportRequest: GenerateReportRequestModel) {
        httpApiService.runAlertReport(reportRequest)
            .enqueue(object : RetryingCallback<GenerateRequestResponse>() {
                override fun handleFailure(
                    call: Call<GenerateRequestResponse>?,
                    t: Throwable?
                ) {
                    CoroutineScope(defaultDispatcher).launch {
                        generateChannel.emit(Outcome.ServerFailure(t?.message))
                    }
                }

                override fun handleSuccess(
                    call: Call<GenerateRequestResponse>?,
                    response: Response<GenerateRequestResponse>?
                ) {
                    CoroutineScope(defaultDispatcher).launch(
                        block = GenerateReportSuccess(response, this@ReportRepository)
                    )
                }
            })
    }

    /**
     * page and size pass through unchanged. Both outcomes are delegated to block objects that
     * receive this repository, which is how they can reach the internal recentChannel.
     */
    fun fetchRecentReports(page: Int, size: Int) {
        httpApiService.getCustomDaysReportData(page, size)
            .enqueue(object : RetryingCallback<RecentReportsResponse>() {
                override fun handleFailure(
                    call: Call<RecentReportsResponse>?,
                    t: Throwable?
                ) {
                    CoroutineScope(defaultDispatcher).launch(
                        block = RecentReportsFailure(this@ReportRepository, t)
                    )
                }

                override fun handleSuccess(
                    call: Call<RecentReportsResponse>?,
                    response: Response<RecentReportsResponse>?
                ) {
                    CoroutineScope(defaultDispatcher).launch(
                        block = RecentReportsSuccess(response, this@ReportRepository)
                    )
                }
            })
    }

    /**
     * Blocks on execute inside Dispatchers.IO and returns the raw Response. A non-2xx reply
     * therefore comes back non-null, and callers must check isSuccessful and body themselves.
     */
    suspend fun getReportDownloadUrl(
        reportFilterQueryUid: String?,
        downloadedFileType: String?
    ): Response<ReportDownloadFileResponse>? =
        withContext(Dispatchers.IO) {
            return@withContext try {
                httpApiService.getReportDownloadFile(reportFilterQueryUid, downloadedFileType)
                    .execute()
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Unlike the other requests, this one publishes by assigning LiveData.value directly instead
     * of launching a coroutine.
     */
    fun sendReportEmail(requestBody: ReportEmailRequestModel) {
        httpApiService.sendReportEmail(requestBody)
            .enqueue(object : Callback<ReportEmailResponseModel> {
                override fun onFailure(call: Call<ReportEmailResponseModel>, t: Throwable) {
                    // Assigning value is only allowed on the main thread. This relies on the
                    // callback executor delivering there, which is Retrofit's default on Android.
                    emailResponse.value = Outcome.ServerFailure(t.message)
                }

                override fun onResponse(
                    call: Call<ReportEmailResponseModel>,
                    response: Response<ReportEmailResponseModel>
                ) {
                    // A null body, as for a non-2xx status, becomes RandomFailure. The run block
                    // is needed because an assignment is not an expression and cannot stand on the
                    // right of the elvis operator.
                    response.body()?.let {
                        emailResponse.value = Outcome.Success(it)
                    } ?: run { emailResponse.value = Outcome.RandomFailure() }
                }
            })
    }

}
