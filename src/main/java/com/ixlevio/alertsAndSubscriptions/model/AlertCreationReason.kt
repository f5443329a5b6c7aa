/*
 * Gson-mapped reason an alert was raised: a reason type, a heading, and condition configs held as
 * one string.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertCreationReason(
    @SerializedName("reason") val alertReasonType: String? = null,
    @SerializedName("heading") val alertReasonHeading: String? = null,
    @SerializedName("configs") val conditionConfigs: String? = null
)
