package com.ixlevio.reports.hourly

import com.ixlevio.reports.model.ReportLocation
import com.ixlevio.user.data.model.UnitModel
import ea.c_2

/**
 * Fields map to JSON keys through the c_2 names, so renaming a property is safe but changing a key
 * string breaks parsing. Duration defaults to 0.0 when absent.
 */
data class HourlyReportRequestResponse(
    @c_2("location")
    var location: ReportLocation? = null,
    @c_2("start_time")
    var startTs: Long? = null,
    @c_2("end_time")
    var endTs: Long? = null,
    @c_2("duration")
    var duration: Double = 0.0,
    @c_2("max_speed_with_unit")
    var maxSpeed: UnitModel? = null,
    @c_2("avg_speed_with_unit")
    var avgSpeed: UnitModel? = null,
    @c_2("distance_travelled_with_unit")
    var distanceTravelled: UnitModel? = null
)
