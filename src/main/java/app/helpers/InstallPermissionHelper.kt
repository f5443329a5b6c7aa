package app.helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions: location for the maps, storage for downloads and attachments (needed only
 * before Android 10, the app's update among them) and the camera.
 */
object InstallPermissionHelper {

    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    @JvmField
    val LOCATION_PERMS = LOCATION_PERMISSIONS
    @JvmField
    val locationPermissions = LOCATION_PERMISSIONS
    @JvmField
    val permissions = LOCATION_PERMISSIONS

    private val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<out String>): Boolean = permissions.all { granted(context, it) }

    @JvmStatic
    fun hasAllPermissions(context: Context, permissions: Array<out String>): Boolean = hasPermissions(context, permissions)

    /** Storage access: from Android 10 on, the app's own downloads need no permission. */
    @JvmStatic
    fun isStorageGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || granted(context, storagePermission)

    @JvmStatic
    fun hasPermission(context: Context): Boolean = isStorageGranted(context)

    @JvmStatic
    fun isPermissionGranted(context: Context): Boolean = isStorageGranted(context)

    @JvmStatic
    fun isCameraGranted(context: Context): Boolean = granted(context, Manifest.permission.CAMERA)

    @JvmStatic
    fun requestPermission(activity: Activity, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, arrayOf(storagePermission), requestCode)

    @JvmStatic
    fun requestPermission(activity: Activity, permission: String, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)

    @JvmStatic
    fun allGranted(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /** Downloads (the update's APK among them) need storage access; installing is asked for once downloaded. */
    @JvmStatic
    fun hasInstallPermission(context: Context): Boolean = isStorageGranted(context)

    @JvmStatic
    fun isInstallAllowed(context: Context): Boolean = hasInstallPermission(context)

    /** Asks for storage access; the answer comes to the activity's onRequestPermissionsResult. */
    @JvmStatic
    fun requestInstallPermission(activity: Activity, requestCode: Int) = requestPermission(activity, requestCode)

    @JvmStatic
    fun logPermissions(context: Context, permissions: Array<out String>) {
        permissions.forEach { AppLogger.debug("$it granted: ${granted(context, it)}") }
    }

    @JvmStatic
    fun handlePermissionsResult(activity: Activity, permissions: Array<out String>) = logPermissions(activity, permissions)
}
