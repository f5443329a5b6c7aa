/*
 * Wraps the alerts parsed from the "data" array, which is null when the key is absent.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class AlertsResponseModel(
        @SerializedName("data")
        val alertList: List<Alert>? = null
)
