/*
 * Report detail payload: the report id and its label strings, read from the labels field.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class ReportDetailData(
    val id: Int? = null,
    @SerializedName("labels")
    val reportLabelList: ArrayList<String>? = null,
)
