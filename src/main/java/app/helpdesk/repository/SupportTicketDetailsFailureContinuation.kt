/*
 * Acts as a suspend function value that writes a possibly null throwable onto a shared
 * ticket-details resource, then pushes that same resource object into the given flow.
 */
package app.helpdesk.repository

import com.ixlevio.helpdesk.models.SupportTicketIssueDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import viewmodel.Resource

/**
 * Stores the failure on the ticket details resource and emits it.
 */
internal class SupportTicketDetailsFailureContinuation(
        private val resource: Resource<SupportTicketIssueDetails>,
        private val throwable: Throwable?,
        private val channel: MutableSharedFlow<Resource<SupportTicketIssueDetails>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null throwable is still assigned, replacing any earlier error with null.
        resource.error = throwable
        channel.emit(resource)
    }
}
