/*
 * Fragment that asks for a handler's permissions once it resumes and passes the answer back to
 * that handler. setPermissionHandler stores the handler and queues its permissions, onResume sends
 * the queued request, and onRequestPermissionsResult forwards the result. The instance is
 * retained, so the handler reference outlives configuration changes.
 */
package telephony

import android.os.Bundle
import androidx.fragment.app.Fragment

/*
 * Retained fragment that requests the handler's permissions on resume
 * and forwards the result back to the handler.
 * */
class PermissionRequestFragment : Fragment() {

    private lateinit var requestPermissionHandler: PermissionRequestHandler
    private var pendingPermissions: Array<String>? = null

    fun setPermissionHandler(requestPermissionHandler: PermissionRequestHandler) {
        this.requestPermissionHandler = requestPermissionHandler
        pendingPermissions = requestPermissionHandler.getPermissions().toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        requestPermissionHandler.onPermissionsResult(requestCode, permissions, grantResults)
        pendingPermissions = null
    }

    override fun onResume() {
        super.onResume()
        pendingPermissions?.let {
            // 200 is the permission request code
            requestPermissions(it, 200)
        }
        // Clearing here means each setPermissionHandler call leads to at most one request, even
        // over later resumes.
        pendingPermissions = null
    }
}
