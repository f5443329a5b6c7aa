/*
 * Wraps the "show_installation_card" flag, which stays null when the key is absent.
 */
package com.ixlevio.landing.dashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShowInstallationCardData(
	@SerializedName("show_installation_card")
	val shouldShowInstallationCard: Boolean? = null
)
