/*
 * Gson-mapped alert with data rows, vehicle, class, VT flag and creation reason; only commentCount
 * is mutable, so it can change after parsing.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import model.BaseModel

/**
 * Keep preserves the class and its names, so the SerializedName field keys stay valid after shrinking.
 */
@Keep
data class AlertDetail(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("comments_count")
    var commentCount: Int? = null,
    @SerializedName("data")
    val alertDataList: List<AlertData>? = null,
    @SerializedName("alert_class")
    val alertClass: String? = null,
    @SerializedName("vehicle_id")
    val vehicleId: Long? = null,
    @SerializedName("supports_vt")
    val supportVt: Boolean? = null,
    @SerializedName("alert_creation_reason")
    val alertCreationReason: AlertCreationReason? = null
) : BaseModel() {
    /**
     * A null id becomes the text "null", so every alert without an id gets that same key.
     */
    override fun getUniqueId(): String {
       return id.toString()
    }
}
