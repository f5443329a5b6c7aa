/*
 * One key and label pair. The JSON "label" field is exposed as translation, which getLabelFor
 * returns.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StaticTranslationMap(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("label")
    val translation: String? = null
)
