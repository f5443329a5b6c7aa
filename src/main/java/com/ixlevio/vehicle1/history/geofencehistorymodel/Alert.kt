/*
 * Gson model of one alert in a history response, with every field nullable so that absent JSON
 * keys stay null. Equality and hashing are written by hand over the same set of fields. Two alerts
 * that differ only in the fuel litre fields therefore compare equal and hash alike, which matters
 * when alerts are put in sets, used as map keys or compared as list elements.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.ixlevio.user.data.model.UnitModel

data class Alert(
    @Expose
    @SerializedName("event_time")
    var eventTime: Long? = null,

    @Expose
    @SerializedName("event_type")
    var eventType: String? = null,

    @Expose
    @SerializedName("location")
    var geofenceAlertLocation: Location? = null,

    @Expose
    @SerializedName("polygon")
    var polygon: com.ixlevio.vehicle1.history.geofencehistorymodel.Polygon? = null,

    @Expose
    @SerializedName("started_ts")
    var startedTS: Long? = null,

    @Expose
    @SerializedName("start_location")
    var startLocation: Location? = null,

    @Expose
    @SerializedName("end_location")
    var endLocation: Location? = null,

    @Expose
    @SerializedName("ended_ts")
    var endedTS: Long? = null,

    @Expose
    @SerializedName("value")
    var value: JsonElement? = null,

    @Expose
    @SerializedName("value_with_unit")
    var valueWithUnit: UnitModel? = null,

    @Expose
    @SerializedName("refueled_in_liters")
    var refueledInLiters: Float? = null,

    @Expose
    @SerializedName("fuel_theft_in_liters")
    var possibleFuelTheftInLiters: Float? = null,

    @SerializedName("dtc_code")
    var dtcAlertCode: String? = null,

    @SerializedName("dtc_description")
    var dtcDescription: String? = null,

    @Expose
    @SerializedName("id")
    var alertId: Int? = null,

    @Expose
    @SerializedName("localize_event_type")
    var alertName: String? = null,

    @Expose
    @SerializedName("supports_vt")
    var supportVt: Boolean? = null
) {
    // refueledInLiters and possibleFuelTheftInLiters are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Data classes are final, so this check only rejects null and objects of other types.
        if (javaClass != other?.javaClass) return false

        other as Alert

        // Fields are compared in declaration order and the first mismatch returns false; a null
        // field equals only another null.
        if (eventTime != other.eventTime) return false
        if (eventType != other.eventType) return false
        if (geofenceAlertLocation != other.geofenceAlertLocation) return false
        if (polygon != other.polygon) return false
        if (startedTS != other.startedTS) return false
        if (startLocation != other.startLocation) return false
        if (endLocation != other.endLocation) return false
        if (endedTS != other.endedTS) return false
        // value is a Gson JsonElement, whose equality is structural, so the same JSON content
        // parsed twice compares equal.
        if (value != other.value) return false
        if (valueWithUnit != other.valueWithUnit) return false
        // dtcAlertCode and dtcDescription take part in equality even though, unlike most other
        // fields, they carry no @Expose.
        if (dtcAlertCode != other.dtcAlertCode) return false
        if (dtcDescription != other.dtcDescription) return false
        if (alertId != other.alertId) return false
        if (alertName != other.alertName) return false
        if (supportVt != other.supportVt) return false

        return true
    }

    /**
     * Folds the same fields that equals checks, in the same order, multiplying by 31 before adding
     * each field's hash, and a null field adds 0. With eventTime = 5L and every other field null,
     * the result is 5 multiplied by 31 fourteen times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = eventTime?.hashCode() ?: 0
        result = 31 * result + (eventType?.hashCode() ?: 0)
        result = 31 * result + (geofenceAlertLocation?.hashCode() ?: 0)
        result = 31 * result + (polygon?.hashCode() ?: 0)
        result = 31 * result + (startedTS?.hashCode() ?: 0)
        result = 31 * result + (startLocation?.hashCode() ?: 0)
        result = 31 * result + (endLocation?.hashCode() ?: 0)
        result = 31 * result + (endedTS?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (valueWithUnit?.hashCode() ?: 0)
        result = 31 * result + (dtcAlertCode?.hashCode() ?: 0)
        result = 31 * result + (dtcDescription?.hashCode() ?: 0)
        result = 31 * result + (alertId?.hashCode() ?: 0)
        result = 31 * result + (alertName?.hashCode() ?: 0)
        result = 31 * result + (supportVt?.hashCode() ?: 0)
        return result
    }
}
