/*
 * Gson-mapped comment-list reply pairing a nullable success flag with a nullable CommentList under
 * data.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertDetailCommentsListResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("data")
    val data: CommentList?
)
