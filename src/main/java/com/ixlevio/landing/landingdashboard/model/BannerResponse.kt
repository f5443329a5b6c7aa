/*
 * Holds one banner parsed by Gson; every field is nullable, so keys missing from the JSON stay
 * null.
 */
package com.ixlevio.landing.landingdashboard.model

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("image_path") val imagePath: String? = null,
    @SerializedName("deep_link") val deepLink: String? = null,
    @SerializedName("name") val bannerName: String? = null,
    @SerializedName("id") val id: Long? = null,
)
