/*
 * Gson model pairing a list of AlertFilter options with the message sent under
 * "vehicle_filter_box_message".
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class VehicleFilters(
        @SerializedName("data_options")
        val dataOptions: List<AlertFilter>? = null,
        @SerializedName("vehicle_filter_box_message")
        val vehicleFilterBoxMessage: String? = null
)
