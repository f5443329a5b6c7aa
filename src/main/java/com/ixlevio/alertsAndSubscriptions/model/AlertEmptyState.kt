/*
 * Gson-mapped text for an alert empty state: primary, secondary and cta strings, each null by
 * default.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class AlertEmptyState(
    @SerializedName("primary")
    val primary: String? = null,
    @SerializedName("secondary")
    val secondary: String? = null,
    @SerializedName("cta")
    val cta: String? = null
)
