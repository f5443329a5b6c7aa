/*
 * Gson model that holds a user's language in the JSON language field.
 */
package com.ixlevio.language.model

import com.google.gson.annotations.SerializedName

data class UserLanguageModel(
    @SerializedName("language")
    val language: String?
)
