/*
 * Gson model for one named link; a missing name or url stays null.
 */
package app.landing.banner

data class ThirdPartyLinkItem(
    @com.google.gson.annotations.SerializedName("name")
    val name: String? = null,
    @com.google.gson.annotations.SerializedName("url")
    val url: String? = null
)
