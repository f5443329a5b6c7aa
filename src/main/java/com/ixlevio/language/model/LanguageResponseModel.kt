/*
 * Gson model for one language, read from the JSON name and code fields.
 */
package com.ixlevio.language.model

import com.google.gson.annotations.SerializedName

data class LanguageResponseModel(
    @SerializedName("name")
    val languageName: String? = null,
    @SerializedName("code")
    var languageCode: String? = null
)
