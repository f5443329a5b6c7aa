/*
 * Gson model of a response carrying a success flag and a list of PolyLineData movements.
 */
package com.ixlevio.vehicle1.history

import com.google.gson.annotations.SerializedName
import app.coordinate.PolyLineData

data class PolylineList(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("movements")
    var movements: ArrayList<PolyLineData>? = null
)
