/*
 * Holds a charging summary decoded by Gson, with each property filled from the JSON key named in
 * its SerializedName annotation.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key leaves that property null; the history list may
 * also hold null entries.
 */
data class EvChargingSummaryResponseModel(
    @SerializedName("average_duration")
    val averageDuration: Int? = null,
    @SerializedName("avg_soc_increase")
    val avgSocIncrease: Int? = null,
    @SerializedName("charge_cycles")
    val chargeCycles: Int? = null,
    @SerializedName("max_duration")
    val maxDuration: Int? = null,
    @SerializedName("max_soc_increase")
    val maxSocIncrease: Int? = null,
    @SerializedName("min_duration")
    val minDuration: Int? = null,
    @SerializedName("min_soc_increase")
    val minSocIncrease: Int? = null,
    @SerializedName("charging_history")
    val chargingHistoryList: List<ChargingHistory?>? = null
)
