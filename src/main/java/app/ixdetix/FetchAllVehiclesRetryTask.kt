/*
 * Invoked as a suspend lambda, it shows the stored message as a toast, with the scope unused.
 */
package app.ixdetix

import app.helpers.ToastUtils
import kotlinx.coroutines.CoroutineScope

internal class FetchAllVehiclesRetryTask(
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtils.showToast(message)
    }
}
