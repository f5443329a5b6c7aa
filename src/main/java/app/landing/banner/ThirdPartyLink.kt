package app.landing.banner

/**
 * Both fields are nullable; callers must handle a missing success flag or list.
 */
data class ThirdPartyLink(
    @ea.c_2("success")
    val success: Boolean? = null,
    @ea.c_2("data")
    val dataList: List<ThirdPartyLinkItem>? = null
)
