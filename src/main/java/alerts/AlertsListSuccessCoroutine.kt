package alerts

import app.network.result.Outcome
import com.ixlevio.alertsAndSubscriptions.model.AlertsResponseModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// Sends the alerts list body, or a failure when there is none
internal class AlertsListSuccessCoroutine(
    private val response: Response<AlertsResponseModel>?,
    private val repository: AlertsAndSubscriptionRepository
) : suspend (CoroutineScope) -> Unit {

    /**
     * When the response is null, or has no body, receivers get a RandomFailure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        response?.body()?.let {
            // emit suspends until every collector has taken the value.
            repository._alertsChannel.emit((Outcome.Success(it)))
        } ?: repository._alertsChannel.emit(Outcome.RandomFailure())
    }
}
