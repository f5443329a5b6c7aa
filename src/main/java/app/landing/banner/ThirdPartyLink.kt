package app.landing.banner

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable; callers must handle a missing success flag or list.
 */
data class ThirdPartyLink(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val dataList: List<ThirdPartyLinkItem>? = null
)
