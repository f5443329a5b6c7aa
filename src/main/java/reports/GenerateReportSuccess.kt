/*
 * Sends the result of a report generation request to the repository's generateChannel: a response
 * with a body is emitted as Outcome.Success, and a null response or null body becomes
 * Outcome.RandomFailure.
 */
package reports

import app.network.result.Outcome
import com.ixlevio.newReports.model.GenerateRequestResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class GenerateReportSuccess(
    private val response: Response<GenerateRequestResponse>?,
    private val repository: ReportRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = response?.body()
        if (data != null) {
            repository.generateChannel.emit(Outcome.Success(data))
        } else {
            repository.generateChannel.emit(Outcome.RandomFailure())
        }
    }
}
