/*
 * Holds one Gson-mapped manage flag, nullable and false by default.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class ManagePermissions(
    @SerializedName("manage")
    val manage: Boolean? = false
)
