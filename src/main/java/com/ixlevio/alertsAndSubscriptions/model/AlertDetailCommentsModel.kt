/*
 * Gson-mapped comment with id, text and author, carrying its creation time both as a string and as
 * an epoch number.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertDetailCommentsModel(
    @SerializedName("id")
    val commentId: Int?,
    @SerializedName("description")
    val commentDescription: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("created_by")
    val createdBy: String?,
    @SerializedName("created_at_epoch")
    val createdAtEpoch: Long?
)
