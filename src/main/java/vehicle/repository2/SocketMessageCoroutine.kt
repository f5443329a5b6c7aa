package vehicle.repository2

import yr.j0_2

internal class SocketMessageCoroutine(
    private val repository: VehiclesRepository,
    private val message: String
) : suspend (j0_2) -> Unit {
    /**
     * Forwards one socket message into the repository's message flow; the scope argument is
     * ignored.
     */
    override suspend fun invoke(scope: j0_2) {
        repository.messageFlow.c(message)
    }
}
