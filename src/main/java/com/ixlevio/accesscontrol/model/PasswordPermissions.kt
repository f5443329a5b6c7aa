/*
 * Holds one Gson-mapped reset flag, nullable and false by default.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class PasswordPermissions(
    @SerializedName("reset")
    val reset: Boolean? = false
)
