/*
 * Gson model pairing a success flag with a list of link items; absent fields stay null.
 */
package app.landing.banner

data class ThirdPartyLink(
    @com.google.gson.annotations.SerializedName("success")
    val success: Boolean? = null,
    @com.google.gson.annotations.SerializedName("data")
    val dataList: List<ThirdPartyLinkItem>? = null
)
