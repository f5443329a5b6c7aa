/*
 * Success holds a value, ServerFailure holds a message and an optional cause, and RandomFailure
 * holds a string resource id.
 */
package app.network.result

import com.ixlevio.R

sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()
    data class ServerFailure(val message: String?, val throwable: Throwable? = null) : Outcome<Nothing>()
    data class RandomFailure(val message: Int? = R.string.error_something_went_wrong) : Outcome<Nothing>()
}
