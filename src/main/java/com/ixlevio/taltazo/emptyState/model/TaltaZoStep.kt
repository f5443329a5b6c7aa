/*
 * One step entry whose number, text and title are all nullable strings, so number is not parsed as
 * an integer.
 */
package com.ixlevio.taltazo.emptyState.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaltaZoStep(
    @SerializedName("number")
    val number: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("title")
    val title: String?
)
