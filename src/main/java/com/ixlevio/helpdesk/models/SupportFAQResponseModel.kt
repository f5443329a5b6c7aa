/*
 * Parses a FAQ articles response into a success flag, article data and metadata read from meta;
 * @Keep preserves the class under code shrinking.
 */
package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SupportFAQResponseModel(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val articleData: ArticleData? = null,
    @SerializedName("meta")
    val metaData: ArticlesMetaData? = null
)
