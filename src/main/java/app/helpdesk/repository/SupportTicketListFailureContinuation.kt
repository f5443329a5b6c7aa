/*
 * Acts as a suspend function value that reports a ticket-list failure by emitting onto the
 * repository's ticket channel.
 */
package app.helpdesk.repository

import app.network.result.Outcome
import kotlinx.coroutines.CoroutineScope

/**
 * Emits a server failure for the ticket list.
 */
internal class SupportTicketListFailureContinuation(
        private val repository: SupportRepository,
        private val throwable: Throwable?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the message is passed on, so a null throwable gives a null text.
        repository.ticketChannel.emit(Outcome.ServerFailure(throwable?.message))
    }
}
