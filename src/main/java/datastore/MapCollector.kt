/*
 * Unwraps State values for a downstream collector. Data emits its value, while Final and
 * ReadException rethrow their throwable and end collection. Unset raises IllegalStateException.
 */
package datastore

import kotlinx.coroutines.flow.FlowCollector

internal class MapCollector<T>(val downstream: FlowCollector<T>) : FlowCollector<State<T>> {
    override suspend fun emit(value: State<T>) {
        when (value) {
            is Data -> {
                downstream.emit(value.value)
            }

            is Final -> throw value.throwable

            is ReadException -> throw value.throwable

            is Unset -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        }
    }
}
