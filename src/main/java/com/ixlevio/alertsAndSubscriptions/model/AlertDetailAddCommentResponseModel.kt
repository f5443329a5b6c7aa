/*
 * Gson-mapped reply to adding a comment, holding only a nullable success flag.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertDetailAddCommentResponseModel(
    @SerializedName("success")
    val success: Boolean?,
)
