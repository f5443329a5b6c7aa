/*
 * Turns an HTTP error body into one user-facing message string. parseErrorMessage reads the body
 * through readBodyAsString, which peeks so the body is not consumed, and parses it as a JSON
 * object. The message is then picked by key: an errors array is joined by extractErrorMessage,
 * otherwise error or message is read. A missing body, text that is not a JSON object, or an absent
 * key ends in the generic string resource.
 */
package com.ixlevio.network.http

import android.text.TextUtils
import app.helpers.AppLogger
import app.ui.tint.getAppString
import com.ixlevio.R
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

object ErrorResponseParser {

    /**
     * Joins every element of the errors array with commas, e.g. ["a","b"] gives a,b, and an empty
     * array gives the error_something_went_wrong string. getJSONArray throws if errors is not an
     * array, and the caller's catch handles that.
     */
    private fun extractErrorMessage(jsonError: JSONObject): String {
        val errorJsonArray: JSONArray = jsonError.getJSONArray("errors")
        val errorMessages = mutableListOf<String>()
        for (i in 0 until errorJsonArray.length()) {
            errorMessages.add(errorJsonArray.get(i).toString())
        }
        var errorMessage = TextUtils.join(",", errorMessages)
        if (errorMessage.isNullOrEmpty())
            errorMessage =
                getAppString(R.string.error_something_went_wrong)
        AppLogger.error("error message $errorMessage")
        return errorMessage
    }

    fun readBodyAsString(body: ResponseBody?): String? {
        val contentType: MediaType? = body?.contentType()
        // The charset comes from the Content-Type header, and UTF-8 is used when the header is
        // absent or names no charset.
        val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        // Peek so the body stays readable for later consumers
        return body?.source()?.peek()?.readString(charset)
    }

    fun parseErrorMessage(body: ResponseBody?): String {
        return try {
            body?.let { responseBody ->
                val stringBody = readBodyAsString(body)
                val responseJson = stringBody?.let { JSONObject(it) }
                val errorMessage: String? = responseJson?.run {
                    if (has("errors")) {
                        extractErrorMessage(responseJson)
                    } else {
                        val field = when {
                            has("error") -> {
                                "error"
                            }
                            else -> "message"
                        }
                        // error wins over message when both keys exist; getString throws when
                        // message is missing as well, which lands in the catch below.
                        responseJson.getString(field)
                    }
                }
                errorMessage ?: getAppString(R.string.something_went_wrong)
            } ?: getAppString(R.string.something_went_wrong)
        } catch (e: Exception) {
            e.message?.let { AppLogger.error(it) }
            getAppString(R.string.something_went_wrong)
        }
    }
}
