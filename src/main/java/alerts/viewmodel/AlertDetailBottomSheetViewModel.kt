/*
 * Backs a bottom sheet that shows an alert's comments page by page, lets the user add a comment
 * and loads the alert's video. The comment target comes from setCommentable, and it must be set
 * before onLoadPage or addComment do anything. Each onLoadPage first restarts the collector on the
 * repository's commentsFlow and then asks for the page, so the results reach commentsLiveData
 * tagged with that call's isFirstCall. Add-comment results come back only through addCommentFlow,
 * so observeAddCommentResponse has to be running first. The video is fetched on its own and posted
 * to videoResponse.
 */
package alerts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailCommentsModel
import com.ixlevio.alertsAndSubscriptions.model.AlertVideoResponseModel
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.network.http.ErrorResponseParser
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.network.result.Outcome
import app.network.result.Result
import app.ui.tint.getAppString
import app.alerts.AlertListAdapter
import app.alerts.CommentsAdapter
import alerts.AlertsAndSubscriptionRepository
import viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlertDetailBottomSheetViewModel : BaseListViewModel<AlertDetailCommentsModel>() {

    /**
     * Both stay null until setCommentable runs, and while either is null, loading and adding
     * comments are skipped without any error.
     */
    private var commentableId: Int? = null
    private var commentableType: String? = null
    /**
     * Holds the size of the most recent comment list received from commentsFlow, and
     * isMoreAvailable reads it.
     */
    private var loadedCount = 0
    /**
     * Keeps the running collector so that the next observeCommentResponses call can cancel it.
     */
    private var commentsJob: Job? = null

    init {
        // Field injection runs here, before any method can read the lateinit repository or
        // dispatcher.
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var alertsAndSubscriptionRepository: AlertsAndSubscriptionRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Callers see it as read-only, but the collectors cast it back to MutableLiveData to publish
     * pages.
     */
    var commentsLiveData: LiveData<PaginatedResponseModel<AlertDetailCommentsModel>> =
        SingleLiveEvent<PaginatedResponseModel<AlertDetailCommentsModel>>()
        private set

    val addCommentSuccess: LiveData<Boolean> = SingleLiveEvent<Boolean>()

    val commentsAdapter by lazy { CommentsAdapter() }

    val paginatedList by lazy {  AlertListAdapter(arrayListOf(), true) }


    /**
     * Each call replaces the previous collector on the repository flow, so only one subscriber
     * is active at a time.
     */
    private fun observeCommentResponses(isFirstCall: Boolean) {
        commentsJob?.cancel()
        commentsJob = viewModelScope.launch {
            alertsAndSubscriptionRepository.commentsFlow.collect { alertResponse ->
                if (alertResponse is Outcome.Success) {
                    // If a success has null data or a null list, nothing is published and
                    // loadedCount keeps its old value. Every emission this collector handles
                    // carries the isFirstCall value captured when it was launched.
                    alertResponse.value.data?.commentsList?.let { alertsList ->
                        loadedCount = alertsList.size
                        (commentsLiveData as MutableLiveData<PaginatedResponseModel<AlertDetailCommentsModel>>).value =
                            PaginatedResponseModel(isFirstCall, alertsList)
                    }
                }

                if (alertResponse is Outcome.ServerFailure) {
                    val errorMessage = alertResponse.message
                    ToastUtils.showToast(errorMessage)
                }


                // For this failure the message is a string resource id, so it goes to showToastRes
                // and is skipped when null.
                if (alertResponse is Outcome.RandomFailure) {
                    val messageID = alertResponse.message
                    messageID?.let { ToastUtils.showToastRes(it) }
                }
            }
        }
    }

    /**
     * Each call launches another collector that runs until viewModelScope ends, and this one is
     * not tracked in a Job.
     */
    fun observeAddCommentResponse() {
        viewModelScope.launch {
            alertsAndSubscriptionRepository.addCommentFlow.collect { alertResponse ->
                if (alertResponse is Outcome.Success) {
                    // A null success field counts as false, and both failure branches below also
                    // publish false.
                    val response = alertResponse.value
                    (addCommentSuccess as MutableLiveData<Boolean>).value = response.success == true
                }

                if (alertResponse is Outcome.RandomFailure) {
                    val messageID = alertResponse.message
                    (addCommentSuccess as MutableLiveData<Boolean>).value = (false)
                    messageID?.let { ToastUtils.showToastRes(it) }
                }


                if (alertResponse is Outcome.ServerFailure) {
                    val errorMessage = alertResponse.message
                    (addCommentSuccess as MutableLiveData<Boolean>).value = (false)
                    ToastUtils.showToast(errorMessage)
                }
            }
        }
    }

    private val mutableVideoResponse =
        MutableLiveData<AlertVideoResponseModel?>()
    val videoResponse: LiveData<AlertVideoResponseModel?>
        get() = mutableVideoResponse

    fun fetchAlertVideo(alertId: String, alertType: String) {
        // The fetch runs on defaultDispatcher, off the main thread, so the LiveData is written with
        // postValue.
        viewModelScope.launch(defaultDispatcher) {
            // The repository returns a Result here, not an Outcome, and its failure cases carry
            // different fields.
            val result = alertsAndSubscriptionRepository.fetchAlertVideo(alertId, alertType)
            if (result is Result.Success) {
                val videoResponseModel = result.value
                // A success with a null model posts nothing, so observers keep the previous video.
                if (videoResponseModel != null) {
                    mutableVideoResponse.postValue(videoResponseModel)
                }
            }

            if (result is Result.ServerFailure) {
                // The explicit errorMessage wins, and the errorBody is parsed only when it is
                // null. No toast is shown if both yield null.
                val errorResponse =
                    if (result.errorMessage != null) result.errorMessage else ErrorResponseParser.parseErrorMessage(
                        result.errorBody
                    )
                if (errorResponse != null) {
                    ToastUtils.showToast(errorResponse)
                }
            }

            // The message is a resource, so it is resolved through getAppString before it is
            // shown.
            if (result is Result.RandomFailure && result.message != null) {
                ToastUtils.showToast(
                    getAppString(
                        result.message
                    )
                )
            }
        }
    }

    /**
     * Nothing is returned here, and the outcome arrives later through addCommentFlow.
     */
    fun addComment(comment: String) {
        if (commentableId != null && commentableType != null) {
            alertsAndSubscriptionRepository.addComment(
                commentableId!!,
                commentableType!!,
                comment
            )
        }
    }

    fun setCommentable(commentableId: Int, commentableType: String) {
        this.commentableId = commentableId
        this.commentableType = commentableType
    }

    override fun getAdapter(): BasePaginatedListAdapter<AlertDetailCommentsModel> {
        return commentsAdapter
    }

    override fun isMoreAvailable(): Boolean {
        return loadedCount < getItemsPerPage()
    }

    override fun getItemsPerPage(): Int {
        return 50
    }

    /**
     * The flow is resubscribed before the request so the response reaches a collector holding this
     * call's isFirstCall. The repository gets a count, not an end index: offset 50 with end 100
     * asks for 50 comments.
     */
    override fun onLoadPage(
        offset: Int,
        end: Int,
        isFirstCall: Boolean
    ) {
        observeCommentResponses(isFirstCall)
        if (commentableId != null && commentableType != null ) {
            alertsAndSubscriptionRepository.getAlertDetailComments(
                commentableId!!,
                commentableType!!,
                offset,
                end - offset
            )
        }
    }
}
