package com.ixlevio.helpdesk.models

import androidx.annotation.Keep
import ea.c_2

@Keep
data class SupportFAQResponseModel(
    @c_2("success")
    val success: Boolean? = null,
    @c_2("data")
    val articleData: ArticleData? = null,
    @c_2("meta")
    val metaData: ArticlesMetaData? = null
)
