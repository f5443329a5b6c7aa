package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import ea.SerializedName

/**
 * Both fields default to null, so absent JSON keys stay null.
 */
@Keep
data class ArticleData(
    @SerializedName("articles")
    val articlesList: List<Article>? = null,
    @SerializedName("category")
    val articleCategory: ArticleCategory? = null
)
