package com.ixlevio.accesscontrol.model

import ea.c_2

/**
 * Class to represent model for FASTags Permissions
 */
data class FASTagsPermissions(
    @c_2("read")
    val isReadable: Boolean? = false,
    @c_2("add_money")
    val addMoney: Boolean? = false,
    @c_2("create_limit")
    val createLimit: Boolean? = false,
    @c_2("block")
    val block: Boolean? = false
)
