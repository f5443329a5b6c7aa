package com.ixlevio.landing.dashboard.model

import com.ixlevio.landing.common.model.RequestDemoCtaModel
import ea.c_2

/**
 * Type and title are nullable; a missing cta or icon leaves that field null rather than failing
 * parsing.
 */
data class DashboardMarketPlaceCardResponse(
    @c_2(value = "type")
    var marketPlaceCardType: Int? = null,
    @c_2(value = "title")
    var marketPlaceCardTitle: String? = null,
    @c_2(value = "text")
    var marketPlaceCardSubTitle: String? = null,
    @c_2(value = "icon_url")
    var marketPlaceCardIcon: String? = null,
    @c_2(value = "search_placeholder")
    var marketPlaceCardSearchPlaceHolder: String? = null,
    @c_2(value = "cta")
    var marketPlaceCardCta: RequestDemoCtaModel? = null
)
