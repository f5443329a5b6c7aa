/*
 * Loads and posts comments for one support ticket through the injected SupportRepository, each
 * call in its own viewModelScope coroutine. fetchSupportComments publishes the list on comments,
 * and postComment reports its outcome on commentPostStatus. postComment does not reload the list,
 * so a view that wants fresh comments after a post has to call fetchSupportComments once
 * commentPostStatus turns true.
 */
package helpdesk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.R
import com.ixlevio.helpdesk.models.SupportCommentPostRequestModel
import com.ixlevio.helpdesk.models.SupportTicketComment
import app.di2.AppComponent
import app.ui.tint.getAppString
import app.helpers.ToastUtils
import kotlinx.coroutines.launch
import app.network.result.Result
import app.helpdesk.repository.SupportRepository
import javax.inject.Inject

class SupportCommentsViewModel : ViewModel() {

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var helpdeskSupportRepository: SupportRepository

    private val commentsData = MutableLiveData<List<SupportTicketComment>>()
    val comments: LiveData<List<SupportTicketComment>> = commentsData

    private val commentPostStatusData = MutableLiveData<Boolean>()
    val commentPostStatus: LiveData<Boolean> = commentPostStatusData


    fun fetchSupportComments(ticketId: Int) {
        viewModelScope.launch {
            when (val result = helpdeskSupportRepository.getSupportTicketComments(ticketId)) {
                is Result.Success -> {
                    // A success whose value or data is null keeps the previous list, while an
                    // empty non-null list still replaces it.
                    result.value?.data?.let {
                        commentsData.value = it
                    }
                }

                is Result.RandomFailure -> ToastUtils.showToast(
                    result.message?.let { getAppString(it) }
                        ?: getAppString(R.string.error_something_went_wrong)
                )

                else -> {}
            }
        }
    }
    /**
     * commentPostStatus gets true for a posted comment and false for a refused or failed post; a
     * success without data emits nothing.
     */
    fun postComment (ticketId: Int, commentText: String) {
        viewModelScope.launch {
            // Only the body goes in the request model; the ticket is chosen by the ticketId passed
            // to the repository call.
            val requestModel = SupportCommentPostRequestModel(body = commentText)
            when (val result = helpdeskSupportRepository.postSupportTicketComment(ticketId, requestModel)) {
                is Result.Success -> {
                    result.value?.data?.let {
                        commentPostStatusData.value = true
                    }
                }

                else -> commentPostStatusData.value = false
            }
        }

    }
}
