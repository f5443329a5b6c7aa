/*
 * Success wraps a value; ServerFailure keeps the raw error body with an optional message and code,
 * all in mutable fields; RandomFailure holds a string resource id.
 */
package app.network.result

import com.ixlevio.R
import okhttp3.ResponseBody

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class ServerFailure(
        var errorBody: ResponseBody?,
        var errorMessage: String? = null,
        var errorCode: Int? = null
    ) : Result<Nothing>()
    data class RandomFailure(val message: Int? = R.string.error_something_went_wrong) : Result<Nothing>()

    companion object
}
