package com.ixlevio.alertsAndSubscriptions.model

import ea.c_2

/**
 * Both fields are nullable with null defaults, so a response missing either key still builds an
 * object.
 */
data class VehicleFilters(
        @c_2("data_options")
        val dataOptions: List<AlertFilter>? = null,
        @c_2("vehicle_filter_box_message")
        val vehicleFilterBoxMessage: String? = null
)
