/*
 * Gson-mapped pair of a nullable integer value and its unit string, both null when absent.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValueUnitDataClass(

        @Expose
        @SerializedName("value")
        var value:Int? = null,

        @Expose
        @SerializedName("unit")
        var unit:String? = null

)
