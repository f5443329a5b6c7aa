/*
 * Holds one stoppage entry: an optional map position plus address, date, time difference and
 * status strings.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.android.gms.maps.model.LatLng

data class StoppageHistoryDataClass(
    val latlong : LatLng?=null,
    val locationAddress :String?=null,
    val stoppageDate : String?=null,
    val stoppageTimeDifference: String?=null,
    val movementStatus : String?=null
)
