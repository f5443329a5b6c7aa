/*
 * Holds one vehicle as parsed by Gson from JSON, including its status flags, location, icon, stats
 * and sensor data, and makes it searchable by its number. Search goes from doesSearchPresent to
 * isVehicleNumberPresent, which compares the query against vehicleNumber. The number, location and
 * id fields feed the search and identity methods.
 */
package com.ixlevio.landing.vehiclefragment.model

import app.ui.tint.toLowerLocale
import com.ixlevio.common.base.SearchItem
import com.ixlevio.taltazo.model.TaltazoTransactionDetail
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.vehicle1.duty.model.Company
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.google.gson.annotations.SerializedName
import model.BaseModel

/**
 * The number and location fields also accept a second JSON key through the alternate names.
 * Defaults such as 0 or false apply only when a key is absent, because every parameter has a
 * default and so a no-arg constructor exists; an explicit JSON null still sets the field to null.
 */
data class VehicleDataModel(

    @SerializedName("id")
    var id: Long? = null,

    @SerializedName(value = "number", alternate = ["display_number"])
    var number: String? = null,

    @SerializedName("state")
    var state: Int? = null,

    @SerializedName("expired")
    var isExpired: Boolean? = null,

    @SerializedName("has_subscription")
    var hasSubscription: Boolean? = null,

    @SerializedName("has_gps")
    var isGpsInstalled: Boolean? = null,

    @SerializedName("permissions")
    var vehiclePermissions: Long? = null,

    @SerializedName("evvelin_type")
    var evvelinType: String? = null,

    @SerializedName("vehicle_movement_status")
    var vehicleMovementStatus: VehicleMovementStatus? = null,

    @SerializedName("icon_details")
    var vehicleIcon: VehicleIconDetail? = null,

    @SerializedName("taltazo")
    var lastTaltazoTransaction: TaltazoTransactionDetail? = null,

    @SerializedName("dtc_fault_count")
    var dtcFaultCount: Int? = 0,

    @SerializedName("make")
    var vehicleMake: VehicleMake? = null,

    @SerializedName("vehicle_make")
    var vehicleMakeString: String? = null,

    @SerializedName(value = "location", alternate = ["last_location"])
    var location: Location? = null,

    @SerializedName("active_duty")
    var activeDuty: Company? = null,

    @SerializedName("uses_immobilization")
    var isUsesImmobilization: Boolean? = false,

    @SerializedName("mobilized")
    var isMobilized: Boolean? = null,

    @SerializedName("mobilization_pending_request")
    var mobilizationRequestStatus: Int? = null,

    @SerializedName("expires_at")
    var expiresAt: Long? = 0,

    @SerializedName("assigned_drivers")
    var driverIdList: List<Long>? = null,

    @SerializedName("todays_stats")
    var todayReport: TodayReport? = null,

    @SerializedName("renewal_status")
    var renewalStatus: Int? = null,

    @SerializedName("supports_vt")
    var isVtSupported: Boolean? = null,

    @SerializedName("expiring")
    var isExpiring: Boolean? = false,

    @SerializedName("stats")
    var vehicleStats: VehicleStats? = null,

    var sensorDataList: List<SensorData>? = null,

    @SerializedName("vehicle_updated_at")
    var vehicleUpdatedAt: Long? = null,
) : BaseModel(), SearchItem {
    // A null query never matches, even though an empty query would match every vehicle.
    override fun doesSearchPresent(query: String?): Boolean {
        return query != null && isVehicleNumberPresent(query)
    }

    // A missing id yields the text "null", so every vehicle without an id shares that key.
    override fun getUniqueId(): String {
        return id.toString()
    }

    // A null number becomes an empty string, so searches never meet null.
    val vehicleNumber: String
        get() = number ?: ""

    private fun isVehicleNumberPresent(query: String): Boolean {
        // Both sides already pass through toLowerLocale, so the final false for ignoreCase still
        // compares them without regard to case. For example, the query "ab" matches the number
        // "XAB12".
        return vehicleNumber.toLowerLocale().contains(query.toLowerLocale(), false)
    }

    companion object {
        /**
         * Typed as Long so it compares directly with id.
         */
        const val INVALID_DEFAULT_VEHICLE_ID = -1L
    }
}
