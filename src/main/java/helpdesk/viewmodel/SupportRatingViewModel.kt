/*
 * Handles ticket feedback. fetchFeedbackStaticData loads the screen data for a star rating and
 * publishes it on feedbackStaticDataLiveData. postTicketFeedback builds a request with
 * buildFeedbackRequest, posts it and publishes the returned issue details on ticketIssue. Both
 * LiveData get null on failure, and the static data also gets null on a refused response, so
 * observers must read null as no data rather than not yet loaded.
 */
package helpdesk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.helpdesk.models.FeedbackParams
import com.ixlevio.helpdesk.models.SupportFeedbackRequestBody
import com.ixlevio.helpdesk.models.SupportFeedbackStaticData
import com.ixlevio.helpdesk.models.SupportTicketIssueDetails
import com.ixlevio.network.http.ErrorResponseParser
import app.di2.AppComponent
import app.helpers.ToastUtils
import kotlinx.coroutines.launch
import app.network.result.Result
import app.helpdesk.repository.SupportRepository
import javax.inject.Inject

class SupportRatingViewModel : ViewModel() {

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var helpdeskSupportRepository: SupportRepository

    private val feedbackStaticData = MutableLiveData<SupportFeedbackStaticData>()
    val feedbackStaticDataLiveData: LiveData<SupportFeedbackStaticData> = feedbackStaticData


    private val ticketIssueData = MutableLiveData<SupportTicketIssueDetails>()
    val ticketIssue: LiveData<SupportTicketIssueDetails> = ticketIssueData

    val selectedTags = mutableListOf<String>()

    private fun buildFeedbackRequest(
        selectedStar: Float?,
        comment: String?,
        tags: List<String>?
    ): SupportFeedbackRequestBody {
        // The action name is sent in lower case, giving "add_feedback".
        val data = "ADD_FEEDBACK".lowercase()
        // toInt truncates toward zero, so 4.7 stars sends 4 and 0.5 sends 0, while a null star
        // sends 1.
        val rating = selectedStar?.toInt() ?: 1
        val attributes = FeedbackParams(rating, comment, tags)
        return SupportFeedbackRequestBody(data, attributes)
    }

    fun fetchFeedbackStaticData(selectedRating: Float) {
        viewModelScope.launch {
            // The rating is truncated the same way as the posted one, so 3.9 fetches the data for
            // 3.
            val rating = selectedRating.toInt()
            when (val result = helpdeskSupportRepository.getSupportFeedbackStaticData(rating)) {
                is Result.Success -> {
                    // A Success whose body is null or whose success flag is not true is published
                    // as null, the same as a failure.
                    feedbackStaticData.value = if (result.value?.success == true) {
                        result.value?.data
                    } else {
                        null
                    }
                }

                is Result.RandomFailure -> {
                    feedbackStaticData.value = null
                    // A null message clears the data without showing a toast.
                    result.message?.let {
                        ToastUtils.showToast(it)
                    }
                }

                is Result.ServerFailure -> {
                    // errorMessage is used when present; otherwise the message is parsed from
                    // errorBody.
                    val errorMessage = result.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                    feedbackStaticData.value = null
                    ToastUtils.showToast(errorMessage)
                }
            }
        }
    }

    fun postTicketFeedback(
        ticketId: Int,
        selectedStar: Float?,
        comment: String?,
        feedbackTags: List<String>
    ) {
        viewModelScope.launch {

            // feedbackTags is passed through as given, so an empty list is sent as empty, not as
            // null.
            val request = buildFeedbackRequest(selectedStar, comment, feedbackTags)

            when (val result = helpdeskSupportRepository.postSupportTicketFeedback(ticketId, request)) {
                is Result.Success -> {
                    // Unlike the static data, this success is not checked for a success flag; a
                    // null value or null data publishes null.
                    ticketIssueData.value = result.value?.data
                }
                is Result.RandomFailure -> {
                    ticketIssueData.value = null
                    result.message?.let {
                        ToastUtils.showToast(it)
                    }
                }
                is Result.ServerFailure -> {
                    val errorMessage = result.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                    ticketIssueData.value = null
                    ToastUtils.showToast(errorMessage)
                }
            }

        }

    }
}
