/*
 * Trip permission flags mapped from snake_case JSON keys such as "write_document" and
 * "share_trip"; every flag is nullable and defaults to false, so callers must treat null as well
 * as false.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class TripsPermissions(
    @SerializedName("read")
    val isReadable: Boolean? = false,
    @SerializedName("write")
    val isWritable: Boolean? = false,
    @SerializedName("track")
    val track: Boolean? = false,
    @SerializedName("write_document")
    val writeDocument: Boolean? = false,
    @SerializedName("share_trip")
    val shareTrip: Boolean? = false,
    @SerializedName("trip_schedule")
    val tripSchedule: Boolean? = false,
    @SerializedName("trip_route")
    val tripRoute: Boolean? = false
)
