/*
 * Gson maps the JSON key components into taltaZoSteps and also reads title; missing keys stay
 * null.
 */
package com.ixlevio.taltazo.emptyState.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Steps(
    @SerializedName("components")
    val taltaZoSteps: List<TaltaZoStep>?,
    @SerializedName("title")
    val title: String?
)
