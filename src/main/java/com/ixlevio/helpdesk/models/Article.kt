/*
 * Describes one help article that Gson reads from the title and url keys, with isMoreArticleItem
 * defaulting to false.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Article(
    @SerializedName("title")
    val articleTitle: String? = null,
    @SerializedName("url")
    val articleUrl: String? = null,
    val isMoreArticleItem : Boolean = false
)
