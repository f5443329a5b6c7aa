/*
 * Holds one empty-state card that Gson reads from the JSON keys cta, icon_url, text and title; any
 * key that is absent leaves its field null.
 */
package com.ixlevio.taltazo.emptyState.model

import androidx.annotation.Keep
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.google.gson.annotations.SerializedName

@Keep
data class Component(
    @SerializedName("cta")
    val cta: RequestDemoCtaModel?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("title")
    val title: String?
)
