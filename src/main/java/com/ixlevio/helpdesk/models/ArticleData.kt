/*
 * Groups an article list with its category, and each stays null when the JSON omits that key.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ArticleData(
    @SerializedName("articles")
    val articlesList: List<Article>? = null,
    @SerializedName("category")
    val articleCategory: ArticleCategory? = null
)
