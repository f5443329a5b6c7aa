/*
 * Gson-mapped model of one stop: position as latitude and longitude strings, duration text, start
 * and end timestamps, and address.
 */
package com.ixlevio.reports.stoppage

import com.google.gson.annotations.SerializedName

data class BraroTiaRequestResponse(

    @SerializedName("lat")
    var latitude: String? = null,

    @SerializedName("long")
    var longitude: String? = null,

    @SerializedName("duration")
    var duration: String? = null,

    @SerializedName("start_time")
    var startTs: Long? = null,

    @SerializedName("end_time")
    var endTs: Long? = null,

    @SerializedName("address")
    val address: String? = null
)
