/*
 * Carries only a Gson-mapped read flag, nullable and false by default.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class ReadOnlyPermissions(
    @SerializedName("read")
    val isReadable: Boolean? = false
)
