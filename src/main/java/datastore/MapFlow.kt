/*
 * Turns a flow of State into plain values by wrapping each collector in MapCollector.
 */
package datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapFlow<T>(val upstream: Flow<State<T>>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(MapCollector(collector))
    }
}
