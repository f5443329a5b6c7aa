/*
 * Holds a transform and its input; invoking it runs the transform on currentData and ignores the
 * scope.
 */
package datastore

import kotlinx.coroutines.CoroutineScope

internal class TransformContinuation<T>(
    private val transform: suspend (t: T) -> T,
    private val currentData: T
) {
    suspend operator fun invoke(scope: CoroutineScope): T {
        return transform(currentData)
    }
}
