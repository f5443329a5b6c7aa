package alerts

import app.network.result.Outcome
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailAddCommentResponseModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// Sends the added comment, or a failure when the response has no body
internal class PostCommentSuccessCoroutine(
    private val response: Response<AlertDetailAddCommentResponseModel>?,
    private val repository: AlertsAndSubscriptionRepository
) : suspend (CoroutineScope) -> Unit {

    /**
     * A body goes out as Success. A null response or empty body goes out as RandomFailure, not
     * ServerFailure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        response?.body()?.let {
            // emit suspends until every collector of the add-comment flow has taken the value.
            repository._addCommentChannel.emit(Outcome.Success(it))
        } ?: repository._addCommentChannel.emit(Outcome.RandomFailure())
    }
}
