/*
 * Gson-mapped dashboard payload with performance cards under "cards", banners under "banners" and
 * a static-banner flag; list elements may be null.
 */
package com.ixlevio.landing.dashboard.model.performance

import app.performance.PerformanceAssetModel
import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.landingdashboard.model.BannerResponse

data class DashboardDynamicCardsModel(@SerializedName("cards") val assetModelList : List<PerformanceAssetModel?>,
                                      @SerializedName("banners") val bannersList : List<BannerResponse?>,
                                      @SerializedName("show_static_banners") val showStaticBanners : Boolean)
