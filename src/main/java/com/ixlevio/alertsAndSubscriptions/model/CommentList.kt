/*
 * Gson model whose "comments" array becomes a nullable list that must be passed explicitly.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentList(
  @SerializedName("comments")
  val commentsList: ArrayList<AlertDetailCommentsModel>?
)
