package com.ixlevio.common.model

import com.google.gson.Gson
import okhttp3.ResponseBody

/**
 * An error body that lists field errors, with an optional deeplink in its metadata.
 */
data class BaseErrorListResponseModel(val data: ErrorListData? = null) {

    data class ErrorListData(
        val errorDataList: List<ErrorData>? = null,
        val errorMetaData: ErrorMetaData? = null
    )

    data class ErrorData(val message: String? = null, val fieldName: String? = null)

    data class ErrorMetaData(val deeplink: String? = null)

    companion object {
        /**
         * Reads the body without consuming it; a null or unparsable body gives null.
         */
        @JvmStatic
        fun parseErrorBodyToBaseErrorListResponseModel(body: ResponseBody?): BaseErrorListResponseModel? =
            try {
                body?.source()?.peek()?.readUtf8()
                    ?.let { Gson().fromJson(it, BaseErrorListResponseModel::class.java) }
            } catch (e: Exception) {
                null
            }
    }
}
