/*
 * Gson model for a banner list payload; any field missing from the JSON stays null.
 */
package app.landing.banner

import com.ixlevio.landing.landingdashboard.model.BannerResponse

data class BannerListResponse(
    @com.google.gson.annotations.SerializedName("banners")
    val bannerList: List<BannerResponse>? = null,
    @com.google.gson.annotations.SerializedName("show_static_banners")
    val showStaticBanners: Boolean? = null
)
