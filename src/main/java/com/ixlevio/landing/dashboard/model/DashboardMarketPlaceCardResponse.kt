/*
 * Gson-mapped payload for a marketplace card, mapping the JSON keys type, title, text, icon_url,
 * search_placeholder and cta onto renamed properties. The type stays a raw integer, and the
 * call-to-action reuses the shared model. Each field is null when its key is missing.
 */
package com.ixlevio.landing.dashboard.model

import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.google.gson.annotations.SerializedName

data class DashboardMarketPlaceCardResponse(
    @SerializedName(value = "type")
    var marketPlaceCardType: Int? = null,
    @SerializedName(value = "title")
    var marketPlaceCardTitle: String? = null,
    @SerializedName(value = "text")
    var marketPlaceCardSubTitle: String? = null,
    @SerializedName(value = "icon_url")
    var marketPlaceCardIcon: String? = null,
    @SerializedName(value = "search_placeholder")
    var marketPlaceCardSearchPlaceHolder: String? = null,
    @SerializedName(value = "cta")
    var marketPlaceCardCta: RequestDemoCtaModel? = null
)
