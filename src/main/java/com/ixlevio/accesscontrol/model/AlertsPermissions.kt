package com.ixlevio.accesscontrol.model

import ea.c_2

/**
 * Class to represent model for Alerts Permissions
 */
data class AlertsPermissions(
    @c_2("read")
    val isReadable: Boolean? = false,
    @c_2("subscription")
    val subscription: Boolean? = false
)
