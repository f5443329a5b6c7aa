/*
 * Wraps the helpdesk endpoints of ApiService and hands results back in three ways: suspend
 * functions that return whatever RetrofitResponse.makeApiCall yields, shared flows filled from
 * enqueued Retrofit callbacks, and EventBus events for issue categories. The callbacks are not
 * suspending, so each one launches a coroutine on defaultDispatcher before it emits.
 * successChannel and ticketChannel are built with no replay and no buffer. An emission made while
 * nothing collects them is dropped, so a caller must start collecting before it fires the request.
 */
package app.helpdesk.repository

import app.api.ApiService
import app.fleet.events.FleetEventMessage
import app.network.result.Outcome
import app.network.result.Result
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.helpdesk.models.ContactInfoResponseModel
import com.ixlevio.helpdesk.models.IssueCategoryModelResponse
import com.ixlevio.helpdesk.models.ReopenTicketRequestModel
import com.ixlevio.helpdesk.models.SupportCommentPostRequestModel
import com.ixlevio.helpdesk.models.SupportFAQResponseModel
import com.ixlevio.helpdesk.models.SupportFeedbackRequestBody
import com.ixlevio.helpdesk.models.SupportFeedbackStaticDataResponseModel
import com.ixlevio.helpdesk.models.SupportIssueTicketDetailsResponseModel
import com.ixlevio.helpdesk.models.SupportTicketIssueDetails
import com.ixlevio.helpdesk.models.SupportTicketResponseModel
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.network.http.RetryingCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class SupportRepository constructor(
    httpApiService: ApiService,
    val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * Readable from outside, but only this class can reassign it; the shown code sets it only
     * through the constructor.
     */
    var httpApiService: ApiService = httpApiService
        private set

    /**
     * Shared by the ticket-details and create-ticket callbacks, so their coroutines run on
     * defaultDispatcher under one scope.
     */
    internal val scope = CoroutineScope(defaultDispatcher)

    /**
     * With default settings, emit returns at once when there are no subscribers and the value is
     * lost. With subscribers, emit suspends until each has taken it. Nothing in this class emits
     * here directly; createSupportTicket hands the repository itself to its continuations, and
     * internal visibility keeps this writable within the module.
     */
    internal val ticketChannel: MutableSharedFlow<Outcome<SupportTicketResponseModel>> =
        MutableSharedFlow()

    /**
     * The same object as ticketChannel, exposed under the read-only SharedFlow type.
     */
    val ticketFlow: SharedFlow<Outcome<SupportTicketResponseModel>> =
        ticketChannel

    internal val successChannel: MutableSharedFlow<Outcome<SuccessMessageResponse>> =
        MutableSharedFlow()

    /**
     * The same object as successChannel, fed only by createSupportTicketIssue.
     */
    val successFlow: SharedFlow<Outcome<SuccessMessageResponse>> =
        successChannel

    fun createSupportTicketIssue(
        partMap: HashMap<String, RequestBody>,
        parts: ArrayList<MultipartBody.Part>
    ) {
        // The text fields in partMap and the file parts are sent as one multipart request; the
        // result appears only on successFlow.
        httpApiService.createSupportIssueTicket(partMap, parts).enqueue(object : RetryingCallback<SuccessMessageResponse>(){
            override fun handleFailure(call: Call<SuccessMessageResponse>, t: Throwable) {
                // A new scope is built for each callback here rather than reusing scope, but it
                // still runs on defaultDispatcher.
                CoroutineScope(defaultDispatcher).launch {
                    successChannel.emit(Outcome.ServerFailure(t.message))
                }
            }

            override fun handleSuccess(call: Call<SuccessMessageResponse>, response: Response<SuccessMessageResponse>) {
                CoroutineScope(defaultDispatcher).launch {
                    val body = response.body()
                    // In Retrofit, body() is null for a non-2xx response. That case emits
                    // RandomFailure with no message instead of Success.
                    if(body != null) {
                        successChannel.emit(Outcome.Success(body))

                    } else successChannel.emit(Outcome.RandomFailure())
                }
            }

        })
    }

    suspend fun getContactInfo(): Result<ContactInfoResponseModel> =
        RetrofitResponse.makeApiCall { httpApiService.getSupportContactInfo() }

    /**
     * Always asks for the first page (page 0) and at most 3 articles; a null query is passed on
     * unchanged.
     */
    suspend fun getFaqArticles(query: String?): Result<SupportFAQResponseModel> =
        RetrofitResponse.makeApiCall {
            httpApiService.searchKnowledgeBaseArticles(
                query = query,
                page = 0,
                limit = 3
            )
        }

    suspend fun getSupportFeedbackStaticData(ticketId: Int): Result<SupportFeedbackStaticDataResponseModel> =
        RetrofitResponse.makeApiCall { httpApiService.getSupportFeedbackStaticData(ticketId) }

    /**
     * Returns nothing; the page arrives only as an EventBus event, so a subscriber must already be
     * registered on the default bus.
     */
    fun fetchIssueCategories(type: Int?, page: Int, limit: Int, isFirstCall: Boolean?){

        httpApiService.getSupportIssueCategories(type, page, limit).enqueue(IssueCategoryCallback(isFirstCall))
    }

    /**
     * isFirstCall is passed through unchanged into PaginatedResponseModel so a subscriber can tell a
     * first page from a later one; it may be null.
     */
    class IssueCategoryCallback(private val isFirstCall: Boolean?) :
        RetryingCallback<IssueCategoryModelResponse>() {

        /**
         * The event carries t?.message, which is null when there is no throwable or it has no
         * message.
         */
        override fun handleFailure(call: Call<IssueCategoryModelResponse>?, t: Throwable?) {
            EventBus.getDefault().post(
                FleetEventMessage(
                    "support_issue_category_received_failed",
                    t?.message
                )
            )
        }

        override fun handleSuccess(
            call: Call<IssueCategoryModelResponse>?,
            httpResponse: Response<IssueCategoryModelResponse>?
        ) {
            // With no response, no body or null data, the failure event is posted instead.
            httpResponse?.body()?.data?.let { data ->
                EventBus.getDefault().post(
                    FleetEventMessage(
                        "support_issue_category_received_success",
                        PaginatedResponseModel(isFirstCall, data)
                    )
                )
            } ?: EventBus.getDefault().post(
                FleetEventMessage("support_issue_category_received_failed", null)
            )
        }
    }
    /**
     * Same pattern as getContactInfo; the return type is whatever makeApiCall produces for
     * getSupportComments.
     */
    suspend fun getSupportTicketComments(ticketId: Int) = RetrofitResponse.makeApiCall {
        httpApiService.getSupportComments(ticketId)
    }

    /**
     * Every call makes its own flow and Resource, so concurrent lookups for different tickets
     * never share a result. The flow replays its last value, so a result emitted before the caller
     * starts collecting still reaches it.
     */
    fun getSupportIssueTicketDetails(ticketId: Int): Flow<Resource<SupportTicketIssueDetails>> {
        val channel: MutableSharedFlow<Resource<SupportTicketIssueDetails>> = MutableSharedFlow(replay = 1)
        // A single Resource is captured by both continuations, so whichever callback fires works
        // on the same instance before emitting to channel.
        val resource = Resource<SupportTicketIssueDetails>()

        httpApiService.getSupportIssueTicketDetails(ticketId)
            .enqueue(object : RetryingCallback<SupportIssueTicketDetailsResponseModel>() {
                override fun handleFailure(
                    call: Call<SupportIssueTicketDetailsResponseModel>,
                    t: Throwable
                ) {
                    // The continuation object itself is passed as the launch block, so it runs as
                    // a coroutine in scope with the resource, the throwable and the channel it was
                    // given.
                    scope.launch(
                        block = SupportTicketDetailsFailureContinuation(
                            resource,
                            t,
                            channel
                        )
                    )
                }

                override fun handleSuccess(
                    call: Call<SupportIssueTicketDetailsResponseModel>,
                    response: Response<SupportIssueTicketDetailsResponseModel>
                ) {
                    // The full Retrofit response goes to the continuation, which handles a missing
                    // body itself.
                    scope.launch(
                        block = SupportTicketDetailsSuccessContinuation(
                            response,
                            resource,
                            channel
                        )
                    )
                }
            })

        // The mutable flow is returned under the read-only Flow type; the request has already been
        // enqueued by the time the caller receives it.
        return channel
    }

    fun createSupportTicket(title: String?, type: Int, query: Int, description: String?) {
        // The API takes type and query before title and description, which is the reverse of this
        // method's parameter order.
        httpApiService.createSupportTicket(type, query, title, description)
            .enqueue(object : RetryingCallback<SupportTicketResponseModel>() {
                override fun handleFailure(call: Call<SupportTicketResponseModel>?, t: Throwable?) {
                    // A nullable throwable goes to the continuation together with the repository,
                    // so it can reach the repository's internal members.
                    scope.launch(
                        block = SupportTicketListFailureContinuation(this@SupportRepository, t)
                    )
                }

                override fun handleSuccess(
                    call: Call<SupportTicketResponseModel>?,
                    httpResponse: Response<SupportTicketResponseModel>?
                ) {
                    // httpResponse may be null here; the continuation receives it as is, together
                    // with the repository.
                    scope.launch(
                        block = SupportTicketListSuccessContinuation(httpResponse, this@SupportRepository)
                    )

                }
            })
    }

    suspend fun postSupportTicketComment(
        ticketId: Int,
        commentModel: SupportCommentPostRequestModel?
    ) = RetrofitResponse.makeApiCall {
        // commentModel may be null and is forwarded unchanged to the API.
        httpApiService.postSupportComment(ticketId, commentModel)
    }

    suspend fun postSupportTicketFeedback(
        ticketId: Int,
        feedbackRequestBody: SupportFeedbackRequestBody?
    ) = RetrofitResponse.makeApiCall {
        // feedbackRequestBody may be null; the feedback endpoint receives it together with the
        // ticket id.
        httpApiService.submitSupportFeedback(ticketId, feedbackRequestBody)
    }

    suspend fun reopenSupportTicket(
        ticketId: Int,
        reopenTicketRequestModel: ReopenTicketRequestModel?
    ) = RetrofitResponse.makeApiCall {
        // The reopen request is keyed by ticketId; a null model is passed through without a check.
        httpApiService.reopenSupportTicket(ticketId, reopenTicketRequestModel)
    }

}
