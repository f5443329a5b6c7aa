package datastore

/**
 * Matches by identity, so an equal but distinct state never matches.
 */
internal class StateCheck(val currentState: State<*>) {
    operator suspend fun invoke(candidate: State<*>): Boolean {
        // A Data or Final state never matches; any other state matches only itself.
        return when {
            currentState is Data<*> || currentState is Final -> false
            else -> candidate === currentState
        }
    }
}
