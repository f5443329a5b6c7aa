/*
 * Gson maps the read, write and assign keys to three nullable flags, each false by default.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class ReadWriteAssignPermissions(
    @SerializedName("read")
    val isReadable: Boolean? = false,
    @SerializedName("write")
    val isWritable: Boolean? = false,
    @SerializedName("assign")
    val isAssignable: Boolean? = false
)
