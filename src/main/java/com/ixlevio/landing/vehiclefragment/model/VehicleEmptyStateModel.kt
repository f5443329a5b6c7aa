/*
 * Carries a banner URL, a Components list and a RequestDemoCtaModel action, all nullable.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.common.model.RequestDemoCtaModel

/**
 * Unlike the sibling models, no parameter here has a default value.
 */
data class VehicleEmptyStateModel(
    @SerializedName("banner_url")
    val bannerUrl: String?,
    @SerializedName("components")
    val components: List<Components>?,
    @SerializedName("cta")
    val requestCta: RequestDemoCtaModel?
)
