/*
 * Holds a permission request's code, the requested permissions and their grant results.
 */
package com.ixlevio.common.model

data class PermissionModel(
    val requestCode: Int = 0,
    val permissions: Array<String>?,
    val grantResults: IntArray?
)
