/*
 * Gson-mapped model holding distances covered in five speed bands, each as a UnitModel, plus the
 * unit the speeds are given in.
 */
package com.ixlevio.reports.speed

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/**
 * Every field is nullable and defaults to null, so keys missing from the JSON stay null.
 */
data class BranoZaRequestResponse(
    @SerializedName("low_with_unit")
    var lowRangeDistance: UnitModel? = null,

    @SerializedName("mid_with_unit")
    var midRangeDistance: UnitModel? = null,

    @SerializedName("high_with_unit")
    var highRangeDistance: UnitModel? = null,

    @SerializedName("higher_with_unit")
    var higherRangeDistance: UnitModel? = null,

    @SerializedName("highest_with_unit")
    var highestRangeDistance: UnitModel? = null,

    @SerializedName("speed_unit")
    var speedUnit: String? = null
)
