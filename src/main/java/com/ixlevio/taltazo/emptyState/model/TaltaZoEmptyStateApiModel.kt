/*
 * Root empty-state response: a banner URL, Component cards read from the key components, a CTA and
 * a Steps block, each null when absent.
 */
package com.ixlevio.taltazo.emptyState.model

import androidx.annotation.Keep
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.google.gson.annotations.SerializedName

@Keep
data class TaltaZoEmptyStateApiModel(
    @SerializedName("banner_url")
    val bannerUrl: String?,
    @SerializedName("components")
    val cards: List<Component>?,
    @SerializedName("cta")
    val cta: RequestDemoCtaModel?,
    @SerializedName("steps")
    val steps: Steps?
)
