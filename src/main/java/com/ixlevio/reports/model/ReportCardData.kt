/*
 * Describes one report card as parsed by Gson, tagged with an integer type that the controller
 * uses to decide which cards are shown.
 */
package com.ixlevio.reports.model

import com.google.gson.annotations.SerializedName

data class ReportCardData(
        @SerializedName("card_type")
        var cardType: Int? = null,
        @SerializedName("data")
        var reportCardInnerData: ReportCardInnerData? = null,

        @Transient
        var vehicleId: Long? = null) {

    /**
     * Values of cardType: 0 to 3 are the movement reports the controller drops, and 4 to 11 the
     * sensor reports it keeps.
     */
    companion object {
        const val SPEED_DISTANCE_REPORT = 0
        const val HOURLY_REPORT = 1
        const val STOPPAGE_REPORT = 2
        const val TRIP_REPORT = 3
        const val FUEL_REPORT = 4
        const val IGNITION_REPORT = 5
        const val TEMPERATURE_REPORT = 6
        const val COMPRESSOR_REPORT = 7
        const val AC_REPORT = 8
        const val DOOR_REPORT = 9
        const val DRUM_REPORT = 10
        const val OBD_FUEL_REPORT = 11
    }

}
