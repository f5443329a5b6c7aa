/*
 * Read and write flags mapped from JSON keys "read" and "write", each nullable and defaulting to
 * false.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class ReadWritePermissions(
    @SerializedName("read")
    val isReadable: Boolean? = false,
    @SerializedName("write")
    val isWritable: Boolean? = false
)
