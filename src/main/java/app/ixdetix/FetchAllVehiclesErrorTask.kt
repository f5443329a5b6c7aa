/*
 * Invoked as a suspend lambda, it shows the stored message as a toast and ignores the scope.
 */
package app.ixdetix

import app.helpers.ToastUtils
import kotlinx.coroutines.CoroutineScope

internal class FetchAllVehiclesErrorTask(
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtils.showToast(message)
    }
}
