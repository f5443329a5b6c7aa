package com.ixlevio.landing.dashboard.model

import com.ixlevio.landing.common.model.RequestDemoCtaModel
import ea.c_2

/**
 * Nested cta and components default to null when absent, so callers must null-check before
 * rendering them.
 */
data class DashboardIxlevioBenefitsCardResponse(
    @c_2(value = "title")
    var infoCardTitle: String? = null,
    @c_2(value = "video_url")
    var infoCardVideoUrl: String? = null,
    @c_2(value = "video_start_ms")
    var videoCoverImageFrameMs: Int? = null,
    @c_2(value = "components")
    var infoCardBenefitsList: List<IxlevioBenefitsItem>? = null,
    @c_2(value = "cta")
    var requestCta: RequestDemoCtaModel? = null
)
