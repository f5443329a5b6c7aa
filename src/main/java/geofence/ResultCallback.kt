/*
 * Receives one result value and an integer code. It is contravariant in T.
 */
package geofence

interface ResultCallback<in T> {
    fun onResult(value: T, code: Int)
}
