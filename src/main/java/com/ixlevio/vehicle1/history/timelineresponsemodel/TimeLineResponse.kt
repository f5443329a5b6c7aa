/*
 * Holds a timeline response as Gson maps it from JSON: a success flag, coordinate and location
 * strings for start and end times, a Motion object and a list of Timeline entries.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON reads back as null.
 */
data class TimeLineResponse(
    @Expose
    @SerializedName("success")
    var successat: Boolean? = null,


    @Expose
    @SerializedName("coordinate_at_st")
    var coordinateAtSt: String? = null,

    @Expose
    @SerializedName("location_at_starttime")
    var locationAtStarttime: String? = null,

    @Expose
    @SerializedName("coordinate_at_et")
    var coordinateAtEt: String? = null,

    @Expose
    @SerializedName("location_at_endtime")
    var locationAtEndtime: String? = null,

    @Expose
    @SerializedName("motion")
    var motion: Motion? = null,


    @Expose
    @SerializedName("timeline")
    var timeline: List<Timeline>? = null

)
