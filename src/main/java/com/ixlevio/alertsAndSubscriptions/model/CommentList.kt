package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import ea.SerializedName

/**
 * The list stays null when "comments" is missing from the payload.
 */
@Keep
data class CommentList(
  @SerializedName("comments")
  val commentsList: ArrayList<AlertDetailCommentsModel>?
)
