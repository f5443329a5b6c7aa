/*
 * Gson maps each navigation tab key to a nullable visibility flag that is false by default; the
 * JSON key vahantab fills vahanTab.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

/**
 * Only documents and maintenance are var, so just these two flags can be changed after the object
 * is built.
 */
data class NavigationTabsPermissionsModel(
    @SerializedName("fastags")
    val fastags: Boolean? = false,
    @SerializedName("reports")
    val reports: Boolean? = false,
    @SerializedName("vehicles")
    val vehicles: Boolean? = false,
    @SerializedName("dashboard")
    val dashboard: Boolean? = false,
    @SerializedName("vahantab")
    val vahanTab: Boolean? = false,
    @SerializedName("documents")
    var documents: Boolean? = false,
    @SerializedName("maintenance")
    var maintenance: Boolean? = false
)
