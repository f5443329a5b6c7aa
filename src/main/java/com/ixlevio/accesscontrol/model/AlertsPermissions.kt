package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

/**
 * Class to represent model for Alerts Permissions
 */
data class AlertsPermissions(
    @SerializedName("read")
    val isReadable: Boolean? = false,
    @SerializedName("subscription")
    val subscription: Boolean? = false
)
