package app.helpdesk.repository

import com.ixlevio.helpdesk.models.SupportIssueTicketDetailsResponseModel
import com.ixlevio.helpdesk.models.SupportTicketIssueDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import retrofit2.Response
import viewmodel.Resource

/**
 * Puts the ticket details from the response body on the resource and emits it;
 * nothing is emitted when the body is missing.
 */
internal class SupportTicketDetailsSuccessContinuation(
        private val response: Response<SupportIssueTicketDetailsResponseModel>,
        private val resource: Resource<SupportTicketIssueDetails>,
        private val channel: MutableSharedFlow<Resource<SupportTicketIssueDetails>>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any earlier error on the resource is left as is; only data is replaced.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing body emits nothing, so collectors get no signal at all.
        response.body()?.apply {
            resource.data = data
            channel.emit(resource)
        }
    }
}
