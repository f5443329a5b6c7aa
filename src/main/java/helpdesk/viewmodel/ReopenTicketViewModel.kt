/*
 * Reopens a support ticket. reopenSupportTicket wraps the comment text in a
 * ReopenTicketRequestModel and sends it through the injected SupportRepository inside
 * viewModelScope. On success it publishes the returned ticket details on ticketDetails. Failures
 * publish nothing and only show a toast, so observers get a value only after a successful reopen.
 */
package helpdesk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.R
import com.ixlevio.helpdesk.models.ReopenParams
import com.ixlevio.helpdesk.models.ReopenTicketRequestModel
import com.ixlevio.helpdesk.models.SupportIssueTicketDetailsResponseModel
import com.ixlevio.network.http.ErrorResponseParser
import app.di2.AppComponent
import app.ui.tint.getAppString
import app.helpers.ToastUtils
import kotlinx.coroutines.launch
import app.network.result.Result
import app.helpdesk.repository.SupportRepository
import javax.inject.Inject

class ReopenTicketViewModel : ViewModel() {

    /**
     * Injection runs in the constructor, so helpdeskSupportRepository is set before any method can
     * launch a request.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var helpdeskSupportRepository: SupportRepository

    private val ticketDetailsData = MutableLiveData<SupportIssueTicketDetailsResponseModel>()
    val ticketDetails: LiveData<SupportIssueTicketDetailsResponseModel> = ticketDetailsData

    fun reopenSupportTicket(ticketId: Int, reopenCommentText: String) {
        viewModelScope.launch {
            val reopenRequestBody = ReopenTicketRequestModel(
                reopenParams = ReopenParams(reopenCommentText)
            )

            // A RandomFailure message is passed through getAppString, and a null message falls
            // back to the generic error string. A ServerFailure shows errorMessage when present
            // and otherwise the text parsed from errorBody.
            when (val result = helpdeskSupportRepository.reopenSupportTicket(ticketId, reopenRequestBody)) {
                is Result.Success -> ticketDetailsData.value = result.value
                is Result.RandomFailure -> ToastUtils.showToast(
                    result.message?.let { getAppString(it) }
                        ?: getAppString(R.string.error_something_went_wrong)
                )

                is Result.ServerFailure -> {
                    val errorMessage = result.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                    ToastUtils.showToast(errorMessage)
                }
            }
        }
    }
}
