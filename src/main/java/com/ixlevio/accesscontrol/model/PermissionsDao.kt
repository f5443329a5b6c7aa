/*
 * Storage contract for PermissionsData records looked up by an integer type, with TAB_PERMISSIONS
 * and ALL_PERMISSIONS as the named type codes.
 */
package com.ixlevio.accesscontrol.model

interface PermissionsDao {

    fun upsert(vararg permissionsData: PermissionsData)

    fun updatePermissionsData(vararg permissionsData: PermissionsData)

    fun delete(permissionsData: PermissionsData)

    /**
     * The return type allows null, so callers must handle a type with no record.
     */
    fun getPermissionsByType(type: Int): PermissionsData?

    fun deleteAll()

    fun isPermissionExistByType(type: Int): Boolean

    companion object {
        const val TAB_PERMISSIONS = 1
        const val ALL_PERMISSIONS = 2
    }
}
