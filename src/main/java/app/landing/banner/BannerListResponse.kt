package app.landing.banner

import com.ixlevio.landing.landingdashboard.model.BannerResponse

/**
 * All fields default to null so a response missing either key still deserializes.
 */
data class BannerListResponse(
    @ea.c_2("banners")
    val bannerList: List<BannerResponse>? = null,
    @ea.c_2("show_static_banners")
    val showStaticBanners: Boolean? = null
)
