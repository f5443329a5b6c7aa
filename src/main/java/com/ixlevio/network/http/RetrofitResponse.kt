/*
 * Runs a suspend Retrofit call and wraps the outcome in a Result: Success for 2xx, ServerFailure
 * with the parsed message and code otherwise, and RandomFailure for a null response or a thrown
 * exception. safeApiCall and getResult only forward to makeApiCall.
 */
package com.ixlevio.network.http

import app.helpers.AppLogger
import app.network.result.Result
import com.ixlevio.R
import java.io.IOException

object RetrofitResponse {
    private fun <T> wrapResponse(response: retrofit2.Response<T>?): Result<T> {
        AppLogger.debug(response?.raw()?.request?.url.toString())
        if (response != null) {
            return if (response.isSuccessful) {
                AppLogger.debug(response.body().toString())
                Result.Success(
                    response.body() as T
                )
            } else {
                // The parser peeks the error body, so the same body passed here can still be read
                // by whoever receives the ServerFailure.
                Result.ServerFailure(
                    response.errorBody(),
                    ErrorResponseParser.parseErrorMessage(response.errorBody()),
                    response.code()
                )
            }
        }
        return Result.RandomFailure(R.string.something_went_wrong)
    }

    suspend fun <T> makeApiCall(apiService: suspend () -> retrofit2.Response<T>?): Result<T> {
        return try {
            wrapResponse(apiService())
        } catch (e: Exception) {
            AppLogger.error(e.message.toString())
            // An IOException, such as a failed connection, maps to the no_internet message; any
            // other exception maps to the generic one.
            if (e is IOException) {
                Result.RandomFailure(R.string.no_internet)
            } else {
                Result.RandomFailure(R.string.something_went_wrong)
            }
        }
    }

    suspend fun <T> safeApiCall(apiService: suspend () -> retrofit2.Response<T>?) = makeApiCall(apiService)

    suspend fun <T> getResult(apiService: suspend () -> retrofit2.Response<T>?) = makeApiCall(apiService)
}
