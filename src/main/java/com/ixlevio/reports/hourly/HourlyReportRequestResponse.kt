package com.ixlevio.reports.hourly

import com.ixlevio.reports.model.ReportLocation
import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName

/**
 * Fields map to JSON keys through the SerializedName names, so renaming a property is safe but changing a key
 * string breaks parsing. Duration defaults to 0.0 when absent.
 */
data class HourlyReportRequestResponse(
    @SerializedName("location")
    var location: ReportLocation? = null,
    @SerializedName("start_time")
    var startTs: Long? = null,
    @SerializedName("end_time")
    var endTs: Long? = null,
    @SerializedName("duration")
    var duration: Double = 0.0,
    @SerializedName("max_speed_with_unit")
    var maxSpeed: UnitModel? = null,
    @SerializedName("avg_speed_with_unit")
    var avgSpeed: UnitModel? = null,
    @SerializedName("distance_travelled_with_unit")
    var distanceTravelled: UnitModel? = null
)
