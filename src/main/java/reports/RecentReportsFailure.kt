/*
 * Reports a failed recent-reports request by emitting Outcome.ServerFailure on the repository's
 * recentChannel, with the throwable's message, or null when no throwable is given.
 */
package reports

import app.network.result.Outcome
import kotlinx.coroutines.CoroutineScope

internal class RecentReportsFailure(
    private val repository: ReportRepository,
    private val error: Throwable?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.recentChannel.emit(Outcome.ServerFailure(error?.message))
    }
}
