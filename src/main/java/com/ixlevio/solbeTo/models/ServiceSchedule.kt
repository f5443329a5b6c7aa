/*
 * Holds one service schedule as Gson maps it from JSON keys such as truck_id and task_ids. Every
 * field is nullable and defaults to null, so a payload that omits keys still deserializes.
 */
package com.ixlevio.solbeTo.models

import com.google.gson.annotations.SerializedName
import notification.model.Notification

data class ServiceSchedule(@SerializedName("id") var id: Int? = null, @SerializedName("title") var title: String? = null,
                           @SerializedName("truck_id") var truckId: Long? = null, @SerializedName("task_ids") var taskIds: ArrayList<Int>? = null,
                           @SerializedName("recurring") var recurring: Boolean? = null, @SerializedName("start_date") var startDate: Long? = null,
                           @SerializedName("conditions") var conditions:
                           ArrayList<ScheduleConditionsGroup>? = null, @SerializedName("notifications") var notifications: ArrayList<Notification>? = null, @SerializedName("active") var isActive: Boolean? = null) {
    /**
     * TRUCK_ID has the same text as the JSON key of truckId.
     */
    companion object {
        const val SCHEDULE_ID = "schedule_id"
        const val TRUCK_ID = "truck_id"
    }
}
