/*
 * Pairs an integer type code with a permissions payload held as a string; both fields are nullable
 * and mutable.
 */
package com.ixlevio.accesscontrol.model

data class PermissionsData(
    var type: Int?,
    var permissionsData: String?
)
