/*
 * Emits the recent-reports response on the repository's recentChannel as Outcome.Success when the
 * body is present. A null response or body yields Outcome.RandomFailure, so each call emits one
 * outcome.
 */
package reports

import app.network.result.Outcome
import com.ixlevio.newReports.model.RecentReportsResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class RecentReportsSuccess(
    private val response: Response<RecentReportsResponse>?,
    private val repository: ReportRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = response?.body()
        if (data != null) {
            repository.recentChannel.emit(Outcome.Success(data))
        } else {
            repository.recentChannel.emit(Outcome.RandomFailure())
        }
    }
}
