/*
 * Gson maps the orders and manage_subscriptions keys to two nullable flags, both false by default.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class OrderManagementPermissions(
    @SerializedName("orders")
    val orders: Boolean? = false,
    @SerializedName("manage_subscriptions")
    val manageSubscriptions: Boolean? = false
)
