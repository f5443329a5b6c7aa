/*
 * Gson-mapped alert record that also serves as a searchable item, matching on its name and
 * identifying itself by its id.
 */
package com.ixlevio.alertsAndSubscriptions.model

import model.BaseModel
import com.google.gson.annotations.SerializedName
import com.ixlevio.common.base.SearchItem
import app.ui.tint.toLowerLocale

data class Alert(
    @SerializedName("id") val alertId: Long? = null,
    @SerializedName("name") val alertName: String? = null,
    @SerializedName("kind") val alertKind: String? = null,
    @SerializedName("latest_alert_epoch") val latestAlertEpoch: Long? = null,
    @SerializedName("sub_category") val subCategory: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("is_sensor_based") val isSensorBased: Boolean? = null,
    @SerializedName("is_configurable") val isConfigurable: Boolean? = null,
    @SerializedName("is_configurations_present") val isConfigurationsPresent: Boolean? = null,
    @SerializedName("empty_state_descriptions") val emptyStateDescriptions: AlertEmptyState? = null,
    var alertCount: Long? = null
) : BaseModel(), SearchItem {

    /**
     * Lowercases both the name and the search text with toLowerLocale before a substring check, so
     * a null searchText or null name gives false; a name "Door Open" matches "open".
     */
    override fun doesSearchPresent(searchText: String?): Boolean {
        return searchText != null && alertName?.toLowerLocale()
            ?. contains(searchText.toLowerLocale()) == true
    }

    /**
     * A null alertId turns into the string "null", so every alert without an id shares that one
     * unique id.
     */
    override fun getUniqueId(): String = alertId.toString()
}
