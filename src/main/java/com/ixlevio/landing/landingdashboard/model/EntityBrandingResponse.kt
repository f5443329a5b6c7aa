/*
 * Wraps a branding detail and a success flag, mapped from the top-level JSON keys.
 */
package com.ixlevio.landing.landingdashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EntityBrandingResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val data: EntityBrandingDetailModel? = null,
)
