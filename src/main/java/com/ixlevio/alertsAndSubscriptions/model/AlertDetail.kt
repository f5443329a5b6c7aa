package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import ea.c_2
import model.BaseModel

/**
 * Keep preserves the class and its names, so the c_2 field keys stay valid after shrinking.
 */
@Keep
data class AlertDetail(
    @c_2("id")
    val id: Int? = null,
    @c_2("comments_count")
    var commentCount: Int? = null,
    @c_2("data")
    val alertDataList: List<AlertData>? = null,
    @c_2("alert_class")
    val alertClass: String? = null,
    @c_2("vehicle_id")
    val vehicleId: Long? = null,
    @c_2("supports_vt")
    val supportVt: Boolean? = null,
    @c_2("alert_creation_reason")
    val alertCreationReason: AlertCreationReason? = null
) : BaseModel() {
    /**
     * A null id yields the string "null", so all alerts without an id share one unique id.
     */
    override fun getUniqueId(): String {
       return id.toString()
    }
}
