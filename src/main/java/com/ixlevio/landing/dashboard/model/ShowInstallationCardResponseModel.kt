/*
 * Top-level response that carries a success flag and, under the "data" key, the installation-card
 * flag object.
 */
package com.ixlevio.landing.dashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShowInstallationCardResponseModel(
	@SerializedName("success")
	val success: Boolean? = null,
	@SerializedName("data")
	val showInstallationCardData: ShowInstallationCardData? = null
)
