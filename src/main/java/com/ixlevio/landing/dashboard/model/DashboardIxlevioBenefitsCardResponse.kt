/*
 * Gson-mapped payload for a benefits card: a title, a video link with a start offset, a list of
 * benefit items and the shared call-to-action model. Every field is nullable and defaults to null
 * when its key is missing.
 */
package com.ixlevio.landing.dashboard.model

import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.google.gson.annotations.SerializedName

data class DashboardIxlevioBenefitsCardResponse(
    @SerializedName(value = "title")
    var infoCardTitle: String? = null,
    @SerializedName(value = "video_url")
    var infoCardVideoUrl: String? = null,
    @SerializedName(value = "video_start_ms")
    var videoCoverImageFrameMs: Int? = null,
    @SerializedName(value = "components")
    var infoCardBenefitsList: List<IxlevioBenefitsItem>? = null,
    @SerializedName(value = "cta")
    var requestCta: RequestDemoCtaModel? = null
)
