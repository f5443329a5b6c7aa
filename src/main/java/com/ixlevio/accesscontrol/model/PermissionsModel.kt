/*
 * Top-level wrapper whose permissions key holds a non-null AllPermissions value.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class PermissionsModel(
    @SerializedName("permissions")
    val allPermissions: AllPermissions
)
