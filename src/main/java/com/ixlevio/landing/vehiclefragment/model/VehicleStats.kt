/*
 * Wraps a single TodayReport read from the "last_1h_stats" key.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName

data class VehicleStats(@SerializedName("last_1h_stats") var lastOneHourReport: TodayReport? = null)
