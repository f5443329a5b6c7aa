package datastore

/**
 * What an initialization task may do to the store's data before the store's first read completes.
 */
interface InitializerApi<T> {
    suspend fun updateData(transform: suspend (t: T) -> T): T
}
