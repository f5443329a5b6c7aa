package app.landing.banner

/**
 * Name and url may each be null when the server omits them.
 */
data class ThirdPartyLinkItem(
    @ea.c_2("name")
    val name: String? = null,
    @ea.c_2("url")
    val url: String? = null
)
