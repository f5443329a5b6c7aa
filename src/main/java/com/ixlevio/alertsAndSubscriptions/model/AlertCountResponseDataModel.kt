/*
 * Wraps the list of count entries with a success flag, defaulting to false and an empty list.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertCountResponseDataModel(
    @SerializedName("success") val success: Boolean? = false,
    @SerializedName("data") val alertCountList: List<AlertCountDataModel>? = emptyList()
)
