package com.ixlevio.solbeTo.models

import com.google.gson.annotations.SerializedName

/**
 * A schedule's group of conditions; the server numbers the groups.
 */
data class ScheduleConditionsGroup(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("group") var id: Int? = null,
    @SerializedName("values") var values: ArrayList<ScheduleCondition>? = null
) {
    val group: Int?
        get() = id
}
