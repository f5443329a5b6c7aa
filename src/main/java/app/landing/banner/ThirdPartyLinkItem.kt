package app.landing.banner

import com.google.gson.annotations.SerializedName

/**
 * Name and url may each be null when the server omits them.
 */
data class ThirdPartyLinkItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null
)
