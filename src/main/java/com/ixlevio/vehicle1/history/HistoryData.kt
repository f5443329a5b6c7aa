/*
 * Holds one history record parsed by Gson (locations, distance and time) and turns locations into
 * PolyLineData points on request. The point list starts empty until
 * invalidateAndSetPolyLineDataList runs.
 */
package com.ixlevio.vehicle1.history

import app.coordinate.PolyLineData
import com.google.gson.annotations.SerializedName
import com.ixlevio.reports.model.ReportLocation

data class HistoryData(
    @SerializedName("coordinates")
    var locationList: List<ReportLocation>? = null,
    @SerializedName("distance")
    var distance: Float = 0.0F,
    @SerializedName("time")
    var timeStamp: Long = 0
) {
    /**
     * Refilled in place, so a list already returned by getPolyLineDataList shows later rebuilds.
     */
    private val polyLineDataList: ArrayList<PolyLineData> = arrayListOf()
    fun getPolyLineDataList(): ArrayList<PolyLineData> {
        return polyLineDataList
    }

    fun invalidateAndSetPolyLineDataList(locationList: List<ReportLocation>) {
        val locationListSize = locationList.size
        // Drops earlier points so repeated calls replace the list rather than append to it.
        if (!polyLineDataList.isNullOrEmpty()) {
            polyLineDataList.clear()
        }
        for (i in 0 until locationListSize) {
            polyLineDataList.add(
                PolyLineData().apply {
                    latitude = locationList[i].latitude
                    longitude = locationList[i].longitude
                    orientation = locationList[i].orientation
                    speed = locationList[i].speed
                    // Received timestamp is in milliseconds; time is kept in seconds
                    locationList[i].receivedTs?.let { time = it.toLong() / 1000 }
                }
            )
        }
    }
}
