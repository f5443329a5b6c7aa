/*
 * Shows NotificationPermissionDialog in a bare FragmentActivity under the plain Application class
 * and clicks its button. It then checks, through Robolectric's shadow of the host, that
 * POST_NOTIFICATIONS was requested with code 1003 and that the dialog was removed.
 */
package notificationpermission

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ixlevio.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The landing screen's prompt: its button asks Android for the notification permission and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionDialogTest {

    @Test
    fun theButtonRequestsThePermissionAndCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The app theme is set on the host before the dialog inflates its views.
        host.setTheme(R.style.AppTheme)
        NotificationPermissionDialog.newInstance().show(host.supportFragmentManager, "permission")
        // Idling the main looper runs the pending show transaction, so findFragmentByTag finds the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("permission") as NotificationPermissionDialog

        dialog.requireView().findViewById<android.view.View>(R.id.get_notification_btn).performClick()
        // Idling again lets the dismissal finish before the tag lookup expects null.
        shadowOf(Looper.getMainLooper()).idle()

        val request = shadowOf(host).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        assertEquals(1003, request.requestCode)
        assertNull(host.supportFragmentManager.findFragmentByTag("permission"))
    }
}
