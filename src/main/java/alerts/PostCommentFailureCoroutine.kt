package alerts

import app.network.result.Outcome
import kotlinx.coroutines.CoroutineScope

// Reports a failed comment post on the repository's add-comment channel
internal class PostCommentFailureCoroutine(
    private val repository: AlertsAndSubscriptionRepository,
    private val throwable: Throwable?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The message may be null when there is no throwable, or it has no message.
        repository._addCommentChannel.emit(Outcome.ServerFailure(message = throwable?.message))
    }
}
