package app.helpdesk.repository

import app.network.result.Outcome
import com.ixlevio.helpdesk.models.SupportTicketResponseModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Emits the ticket list from the response body, or a random failure when there is none.
 */
internal class SupportTicketListSuccessContinuation(
        private val response: Response<SupportTicketResponseModel>?,
        private val repository: SupportRepository
) : suspend (CoroutineScope) -> Unit {

    /**
     * Both a null response and a null body fall through to RandomFailure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        response?.body()?.apply {
            // Emitting returns Unit, so the elvis branch runs only when there is no body.
            repository.ticketChannel.emit(Outcome.Success(this))
        } ?: repository.ticketChannel.emit(Outcome.RandomFailure())
    }
}
