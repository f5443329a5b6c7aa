/*
 * Applies a transform to the held value under the shared mutex before initialization completes,
 * and throws IllegalStateException afterwards. A changed value is written through the store before
 * the holder is updated, so a failed write leaves the old value.
 */
package datastore

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class InitializerImpl<T>(
    private val mutex: Mutex,
    private val initState: InitState,
    private val holder: ValueHolder<T>,
    private val store: SingleProcessDataStore<T>
) : InitializerApi<T> {
    override suspend fun updateData(transform: suspend (t: T) -> T): T {
        mutex.withLock {
            val initialized = initState.initialized

            check(!initialized) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val newData = transform(holder.value)
            // An equal result skips the write.
            if (newData != holder.value) {
                store.writeData(newData)
                holder.value = newData
            }

            return holder.value
        }
    }
}
