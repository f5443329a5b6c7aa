package com.ixlevio.solbeTo.models

import com.google.gson.annotations.SerializedName

/**
 * One condition of a schedule's group: by time, mileage or engine hours, with the advance alert;
 * isDestroy asks the server to drop a saved condition.
 */
data class ScheduleCondition(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("kind") var kind: Int? = null,
    @SerializedName("alert_value") var value: Long? = null,
    @SerializedName("alert_unit") var unit: Int? = null,
    @SerializedName("alert_advance_value") var remindValue: Long? = null,
    @SerializedName("alert_advance_unit") var remindUnit: Int? = null,
    @SerializedName("_destroy") var isDestroy: Boolean = false
)
