/*
 * Groups the vehicle filters, one date-time range and a list of other AlertFilter entries that
 * arrive together in one JSON object.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

/**
 * The three groups are independent and nullable, so any one may be missing.
 */
data class AlertFilters(@SerializedName("vehicle_filters")  val vehicleFilters:VehicleFilters?    =null,
                        @SerializedName("date_time_range")  val dateTimeRange :DateRangeFilter?   =null,
                        @SerializedName("other_filters")    val otherFilters  :List<AlertFilter>?=null)
