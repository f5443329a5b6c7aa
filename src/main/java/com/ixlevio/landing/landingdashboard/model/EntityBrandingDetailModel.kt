/*
 * Holds an entity's branding fields parsed by Gson; @Keep stops code shrinking from removing this
 * class.
 */
package com.ixlevio.landing.landingdashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EntityBrandingDetailModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("emoji_unicode") val emoji_unicode: String? = null,
    @SerializedName("logo") val logo: String? = null,
)
