/*
 * Wraps the ApiService endpoints for alerts, alert comments and subscriptions (topic groups), and
 * returns results in several ways. Enqueued Retrofit calls report back through a LiveData of
 * Resource, a SharedFlow of Outcome, EventBus events or caller lambdas, depending on the method.
 * Suspend methods call the service inline and map the response to Result.Success, ServerFailure or
 * RandomFailure. The flows are MutableSharedFlow with no replay, so values emitted while nothing
 * collects are lost. Callers should start collecting alertsFlow, commentsFlow or addCommentFlow
 * before calling fetchAlerts, getAlertDetailComments or addComment.
 */
package alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.network.result.Outcome
import app.network.result.Result
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertCountResponseDataModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailAddCommentResponseModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailCommentsListResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterListResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertFilters
import com.ixlevio.alertsAndSubscriptions.model.AlertListEvents
import com.ixlevio.alertsAndSubscriptions.model.AlertSubscriptions
import com.ixlevio.alertsAndSubscriptions.model.AlertVideoResponseModel
import com.ixlevio.alertsAndSubscriptions.model.AlertsResponseModel
import com.ixlevio.alertsAndSubscriptions.model.BatchAlertCountDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.CreateOrUpdateAlertSubscriptionsModel
import com.ixlevio.alertsAndSubscriptions.model.EntityListDataModel
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFilterListResponse
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionResponseDataModel
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.network.http.RetryingCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import pairs.Pair2
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class AlertsAndSubscriptionRepository(
    var httpApiService: ApiService,
    val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * Shared scope used only by fetchAlerts; the comment methods build a new CoroutineScope on
     * defaultDispatcher for each callback, so cancelling this scope does not stop those emissions.
     */
    internal val scope = CoroutineScope(defaultDispatcher)

    //alerts
    internal val _alertsChannel = MutableSharedFlow<Outcome<AlertsResponseModel>>()

    /**
     * Read-only view of _alertsChannel; this class emits nothing into it itself, fetchAlerts only
     * hands the repository to the coroutine blocks it launches in scope.
     */
    val alertsFlow: SharedFlow<Outcome<AlertsResponseModel>> = _alertsChannel
    /**
     * Declared var, but commentsFlow captures the instance at construction, so assigning a new
     * flow here later would leave collectors of commentsFlow on the old one.
     */
    internal var _commentsChannel = MutableSharedFlow<Outcome<AlertDetailCommentsListResponse>>()
    val commentsFlow: SharedFlow<Outcome<AlertDetailCommentsListResponse>> = _commentsChannel

    /**
     * Same rule as _commentsChannel: addCommentFlow keeps the instance assigned at construction.
     */
    internal var _addCommentChannel = MutableSharedFlow<Outcome<AlertDetailAddCommentResponseModel>>()
    val addCommentFlow: SharedFlow<Outcome<AlertDetailAddCommentResponseModel>> = _addCommentChannel




    /**
     * A non-null id selects updateTopicGroup, otherwise createTopicGroup; either way the single
     * subscription is sent wrapped in a one-element list.
     */
    fun createOrUpdateSubscription(alertSubscriptions: AlertSubscriptions): LiveData<Resource<RequestSuccessDataResponse>> {
        val liveData = MutableLiveData<Resource<RequestSuccessDataResponse>>()
        val resource = Resource<RequestSuccessDataResponse>()
        val requestDataModel = CreateOrUpdateAlertSubscriptionsModel(arrayListOf(alertSubscriptions))
        val call = if (alertSubscriptions.id != null) {
            httpApiService.updateTopicGroup(requestDataModel)
        } else {
            httpApiService.createTopicGroup(requestDataModel)
        }
        // The LiveData is returned empty and set later from this callback; setting value directly
        // is only allowed on the main thread, so the callback must run there.
        call.enqueue(object :
                RetryingCallback<RequestSuccessDataResponse>() {
                override fun handleFailure(call: Call<RequestSuccessDataResponse>?, t: Throwable?) {
                    //failure
                    resource.error = t
                    liveData.value = resource
                }

                override fun handleSuccess(
                    call: Call<RequestSuccessDataResponse>?,
                    response: Response<RequestSuccessDataResponse>?
                ) {
                    // When the response has no body nothing is published, so observers get neither
                    // data nor error for this request.
                    response?.body()?.let {
                        resource.data = it
                        liveData.value = resource
                    }
                }

            })

        return liveData
    }

    /**
     * Same pattern as createOrUpdateSubscription: one Resource per call, filled with either the
     * body or the throwable and then set on the returned LiveData.
     */
    fun deleteSubscription(topicGroupId: Long): LiveData<Resource<RequestSuccessDataResponse>> {
        val liveData = MutableLiveData<Resource<RequestSuccessDataResponse>>()
        val resource = Resource<RequestSuccessDataResponse>()
        httpApiService.deleteTopicGroup(topicGroupId)
            .enqueue(object : RetryingCallback<RequestSuccessDataResponse>() {
                override fun handleFailure(call: Call<RequestSuccessDataResponse>?, t: Throwable?) {
                    //failure
                    resource.error = t
                    liveData.value = resource
                }

                override fun handleSuccess(
                    call: Call<RequestSuccessDataResponse>?,
                    response: Response<RequestSuccessDataResponse>?
                ) {
                    response?.body()?.let {
                        resource.data = it
                        liveData.value = resource
                    }
                }

            })

        return liveData
    }


    /**
     * The service takes vid before rcsId, the reverse of this method's parameter order.
     */
    suspend fun fetchAlertVideo(rcsId: String?, vid: String?): Result<AlertVideoResponseModel> {
        return RetrofitResponse.makeApiCall { httpApiService.getAlertVideo(vid,rcsId) }
    }

    /**
     * Returns nothing; the page of comments for offset and limit arrives later on commentsFlow.
     */
    fun getAlertDetailComments(alertId: Int, commentableType : String, offset: Int, limit: Int) {
        httpApiService.getAlertComments(alertId,commentableType, offset, limit)
            .enqueue(object : RetryingCallback<AlertDetailCommentsListResponse>() {
                override fun handleFailure(
                    call: Call<AlertDetailCommentsListResponse>?,
                    t: Throwable?
                ) {
                    // A failure carries only the throwable's message, which may be null.
                    CoroutineScope(defaultDispatcher).launch {
                        _commentsChannel.emit(Outcome.ServerFailure(t?.message))
                    }

                }

                override fun handleSuccess(
                    call: Call<AlertDetailCommentsListResponse>?,
                    response: Response<AlertDetailCommentsListResponse>?
                ) {
                    CoroutineScope(defaultDispatcher).launch {
                        // A non-null body is emitted as Success and return@launch skips the line
                        // below; a missing body falls through to RandomFailure, so every success
                        // callback emits exactly one Outcome.
                        response?.body()?.let{
                            _commentsChannel.emit(Outcome.Success(it))
                            return@launch
                        }
                        _commentsChannel.emit(Outcome.RandomFailure())

                    }
                }

            })
    }

    /**
     * Results go out as EventBus AlertListEvents keyed by the strings "alert_detail_list_received"
     * and "alert_list_received_failed", so subscribers must match those exact keys.
     */
    fun fetchAlertDetailList(
        alertListRequestModel: AlertDataRequestModel?,
        isFirstCall: Boolean?,
        itemCount: (alertDetailListSize: Int) -> Unit
    ) {
        httpApiService.getAlerts(alertListRequestModel).enqueue(object :
            com.ixlevio.network.http.RetryingCallback<List<AlertDetail>>() {
            override fun handleFailure(
                call: Call<List<AlertDetail>>?,
                t: Throwable?
            ) {
                EventBus.getDefault()
                    .post(AlertListEvents("alert_list_received_failed", t?.message))
            }

            override fun handleSuccess(
                call: Call<List<AlertDetail>>?,
                response: Response<List<AlertDetail>>?
            ) {
                // isFirstCall travels inside PaginatedResponseModel so the receiver can tell a
                // first page from a later one; itemCount runs after the event is posted. A null
                // body posts nothing and skips itemCount.
                response?.body()?.let {
                    EventBus.getDefault()
                        .post(AlertListEvents("alert_detail_list_received",
                            PaginatedResponseModel(isFirstCall,it)))
                    itemCount.invoke(it.size)
                }
            }

        })


    }

    /**
     * The response is handled entirely by AlertFiltersCallback, which is given the caller's
     * lambda.
     */
    fun fetchAlertFilters(
        alertFilterResponseId: Long,
        alertFiltersResponseCallback: (alertFilters: AlertFilters?) -> Unit
    ) {
        httpApiService.getAlertFilter(alertFilterResponseId)
            .enqueue(AlertFiltersCallback(alertFiltersResponseCallback))
    }

    fun fetchAlertFilterList(
        filterName : String? ,
        filters: HashMap<String, ArrayList<Long>>?,
        alertFiltersListResponseCallback: (alertSearchFiltersResponse : Resource<AlertFilterListResponse>) -> Unit
    ) {
        // A fresh Resource is created per call and handed to AlertFilterListCallback together with
        // the caller's lambda.
        val alertSearchFiltersResponse= Resource<AlertFilterListResponse>()
        httpApiService.searchAlertFilters(filterName, filters)
            .enqueue(AlertFilterListCallback(alertSearchFiltersResponse,alertFiltersListResponseCallback))
    }

    /**
     * Returns null only when the service itself returns a null response; any thrown exception is
     * mapped to RandomFailure with the no_internet string resource.
     */
    suspend fun getAlertsCountList(request: BatchAlertCountDataRequestModel?): Result<AlertCountResponseDataModel>? {
        try{
            val response = httpApiService.getBatchAlertCounts(request)
            response?.let {
                // For example a 404 gives ServerFailure with the error body, and a 200 with an
                // empty body gives RandomFailure with no message.
                return if(it.isSuccessful) {
                    if (it.body() != null) Result.Success(it.body()!!)
                    else Result.RandomFailure()
                } else {
                    Result.ServerFailure(it.errorBody())
                }
            }
        } catch (exception : Exception){
            return Result.RandomFailure(R.string.no_internet)
        }

        return null
    }

    fun fetchAlerts() {
        // Both outcomes are handled by coroutine blocks launched in the shared scope and given
        // this repository.
        httpApiService.getAlertReports().enqueue(object : RetryingCallback<AlertsResponseModel>() {

            override fun handleFailure(call : Call<AlertsResponseModel>?, t : Throwable?){
                scope.launch(block = AlertsListFailureCoroutine(this@AlertsAndSubscriptionRepository))
            }

            override fun handleSuccess(
                call : Call<AlertsResponseModel>?,
                response: Response<AlertsResponseModel>?
            ) {
                scope.launch(block = AlertsListSuccessCoroutine(response, this@AlertsAndSubscriptionRepository))
            }

        })

    }


    fun getSubscriptionData(id: Int, edit: Boolean): LiveData<Resource<SubscriptionResponseDataModel>> {

        val liveData = MutableLiveData<Resource<SubscriptionResponseDataModel>>()
        val subscriptionResponseDataModel = Resource<SubscriptionResponseDataModel>()

        // The same id is sent either way; edit only chooses which endpoint supplies the
        // subscription data.
        val call = if(edit) httpApiService.getTopicGroupForEdit(id) else httpApiService.getNewTopicGroup(id)

        call.enqueue(SubscriptionCallback(subscriptionResponseDataModel,liveData))

        return liveData
    }

    suspend fun getSubscriptionEntityListByAutocompleteId(
        entityType: String?,
        requestConditionMap: HashMap<String, Any>?
    ): Result<Pair2<String?, List<EntityListDataModel>?>> {

        val queryParams = HashMap<String, Any>()
        // Each condition key is wrapped as a query name, e.g. an entry site to 5 becomes
        // conditions[site] = 5 alongside the fixed true argument.
        requestConditionMap?.entries?.forEach {
            queryParams.put("conditions[" + it.key + "]", it.value)
        }
        try {
            val response = httpApiService.getAutoCompleteEntities(entityType, true, queryParams)
            // Unlike getAlertsCountList this never returns null: a null response or null body
            // becomes RandomFailure, a non-2xx becomes ServerFailure, and success pairs entityType
            // with the body's entityResultList.
            return response?.let {
                if (response.isSuccessful){
                    response.body()?.let{
                        Result.Success(Pair2<String?,List<EntityListDataModel>?>(entityType, response.body()?.entityResultList))
                    } ?: Result.RandomFailure()
                } else {
                    Result.ServerFailure(errorBody = response.errorBody())
                }
            } ?: Result.RandomFailure()
        } catch (exception: Exception){
            return Result.RandomFailure(R.string.no_internet)
        }
    }

    fun fetchSubscriptionFilterList(): LiveData<Resource<SubscriptionFilterListResponse>> {
        val liveData = MutableLiveData<Resource<SubscriptionFilterListResponse>>()
        val subscriptionFilterListResponse = Resource<SubscriptionFilterListResponse>()
        // The returned LiveData is filled by SubscriptionFilterListCallback using the Resource
        // created above.
        httpApiService.getTopicGroupFilters().enqueue(SubscriptionFilterListCallback(subscriptionFilterListResponse,liveData))
        return liveData
    }

    fun fetchSubscriptions(
        subscriptionsRequestDataModel: SubscriptionListDataRequestModel?,
        isFirstCall: Boolean?,
        itemCount: (subscriptionListSize: Int) -> Unit,
        totalSubscriptionCount: (filterCount: Int?) -> Unit

    ) {
        // Nothing is returned; SubscriptionListCallback receives both the item-count and
        // total-count lambdas plus isFirstCall, and reports through them.
        httpApiService.getTopicGroups(subscriptionsRequestDataModel).enqueue(SubscriptionListCallback(totalSubscriptionCount, isFirstCall, itemCount))
    }
    /**
     * The new comment's result is delivered through coroutine blocks given this repository, each
     * in a new scope on defaultDispatcher, and the throwable is passed along on failure.
     */
    fun addComment(alertId: Int, commentableType: String, comment: String) {
        httpApiService.addComment(alertId, commentableType, comment)
            .enqueue(object : RetryingCallback<AlertDetailAddCommentResponseModel>() {

                override fun handleFailure(
                    call: Call<AlertDetailAddCommentResponseModel>?,
                    t: Throwable?
                ) {
                    CoroutineScope(defaultDispatcher).launch(
                        block = PostCommentFailureCoroutine(this@AlertsAndSubscriptionRepository, t)
                    )

                }

                override fun handleSuccess(
                    call: Call<AlertDetailAddCommentResponseModel>?,
                    response: Response<AlertDetailAddCommentResponseModel>?
                ) {
                    CoroutineScope(defaultDispatcher).launch(
                        block = PostCommentSuccessCoroutine(response, this@AlertsAndSubscriptionRepository)
                    )
                }

            })
    }



}
