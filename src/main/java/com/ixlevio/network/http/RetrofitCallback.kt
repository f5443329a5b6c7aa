/*
 * Routes a Retrofit response by HTTP status to the inherited handleSuccess or handleFailure, and
 * builds the failure message from the error body.
 */
package com.ixlevio.network.http

import app.helpers.FileUploadUtils
import com.ixlevio.user.login.model.ErrorMessage
import com.ixlevio.user.login.model.LoginErrorResponse
import retrofit2.Call
import javax.net.ssl.HttpsURLConnection

abstract class RetrofitCallback<T> : RetryingCallback<T>() {

    override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {
        when (response.code()) {
            HttpsURLConnection.HTTP_OK, HttpsURLConnection.HTTP_CREATED -> handleSuccess(
                call,
                response
            )

            // For 403 and 404 the body is read as a login error and its dataBody.errorMessage is
            // used. If parsing gives null or the fields are missing, the Throwable carries a null
            // message.
            HttpsURLConnection.HTTP_FORBIDDEN, HttpsURLConnection.HTTP_NOT_FOUND -> {
                var errorMessage: String? = null
                parseLoginErrorResponse(
                    response.errorBody()
                        ?.string()
                )?.let { loginError: LoginErrorResponse ->
                    val dataBody: ErrorMessage? = loginError.dataBody
                    errorMessage = dataBody?.errorMessage
                }
                handleFailure(
                    call,
                    Throwable(
                        errorMessage
                    )
                )
            }

            else -> handleFailure(
                call,
                Throwable(
                    FileUploadUtils.parseErrorMessage(
                        response.errorBody()
                            ?.string()
                    )
                )
            )
        }
    }
}
