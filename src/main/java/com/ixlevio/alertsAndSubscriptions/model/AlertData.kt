/*
 * Gson-mapped label and value for an alert, with a value type and optional coordinates;
 * alertReasonType, unlike the other fields, is mutable and has no SerializedName.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertData(
    @SerializedName("label") val alertLabel: String? = null,
    @SerializedName("value") val alertValue: String? = null,
    @SerializedName("type") val alertValueType: String? = null,
    @SerializedName("lat") val latitude: Double? = null,
    @SerializedName("long") val longitude: Double? = null,
    var alertReasonType: String? = null
)
