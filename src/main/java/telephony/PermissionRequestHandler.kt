package telephony

/** Names the permissions PermissionRequestFragment asks for and takes their result. */
interface PermissionRequestHandler {
    fun getPermissions(): List<String>

    fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}
