package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

/**
 * Class to represent model for FASTags Permissions
 */
data class FASTagsPermissions(
    @SerializedName("read")
    val isReadable: Boolean? = false,
    @SerializedName("add_money")
    val addMoney: Boolean? = false,
    @SerializedName("create_limit")
    val createLimit: Boolean? = false,
    @SerializedName("block")
    val block: Boolean? = false
)
