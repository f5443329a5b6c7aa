package com.ixlevio.reports.model

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a report card missing any key still parses. The
 * values are stored as sent: lanriVoValueWithUnit has no serialized key and stays null unless set
 * in code.
 */
data class ReportCardInnerData(

    @SerializedName("average_speed_with_unit")
    var avgSpeedWithUnit: UnitModel? = null,

    @SerializedName("distance_with_unit")
    val distanceWithUnit: UnitModel? = null,

    @SerializedName("max_speed_with_unit")
    val maxSpeedWithUnit: UnitModel? = null,

    // Stoppage hours
    @SerializedName("stoppage_hours")
    val stoppages: Double? = null,

    @SerializedName("trips")
    val trips: Int? = null,

    @SerializedName("fuel")
    val fuel: Double? = null,

    @SerializedName("ignition")
    val ignition: Double? = null,

    @SerializedName("temperature")
    val temperature: Double? = null,

    @SerializedName("compressor")
    val compressor: Double? = null,

    @SerializedName("ac")
    val ac: Double? = null,

    @SerializedName("door")
    val door: Double? = null,

    @SerializedName("drum")
    val drum: Double? = null,

    @SerializedName("obd_fuel_percentage")
    var lanriVoPercentage: String? = null,

    var lanriVoValueWithUnit: String? = null

)
