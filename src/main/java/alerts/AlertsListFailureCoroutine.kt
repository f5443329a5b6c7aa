package alerts

import app.network.result.Outcome
import kotlinx.coroutines.CoroutineScope

// Reports a failed alerts list request on the repository's alerts channel
internal class AlertsListFailureCoroutine(
    private val repository: AlertsAndSubscriptionRepository
) : suspend (CoroutineScope) -> Unit {

    /**
     * Sends a RandomFailure, so receivers get no detail about the cause.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository._alertsChannel.emit(Outcome.RandomFailure())
    }
}
