/*
 * Suspend function object that, when invoked, emits its stored message into the repository's
 * messageFlow. It ignores the scope argument.
 */
package vehicle.repository2

import kotlinx.coroutines.CoroutineScope

internal class SocketMessageCoroutine(
    private val repository: VehiclesRepository,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.messageFlow.emit(message)
    }
}
