/*
 * Follows a timezone change from the profile screen's timezone row through the picker and its
 * confirmation dialog to the request sent, the stored preference and a restart at the splash. The
 * session answers the user and a two-zone list, and the stored zone starts as Asia/Kolkata, so
 * choosing the second row, Asia/Dubai, is a real change.
 */
package com.ixlevio.user.profile

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.prefs.SharedPrefs
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.splash.SplashActivity
import com.ixlevio.user.data.UserPropertyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SelectTimezoneActivityTest {
    private lateinit var backend: BackendStandIn

    @After
    fun stop() = backend.stop()

    @Test
    fun aZonePickedFromTheProfileIsSentSavedAndTheAppRestarts() {
        backend = startSession("""{"user-data": {"name": "Asha Roadways", "login_id": "asha01", "timezone": "Asia/Kolkata"},
            "timezones": {"timezones": ["Asia/Kolkata", "Asia/Dubai"]}}""")
        // Matches the session's user zone, so the stored value only becomes Asia/Dubai through the
        // picker.
        SharedPrefs.getInstance().putString("USER_TIMEZONE", "Asia/Kolkata")
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openViewProfile(app)
        // Built from the intent the navigator recorded, so the profile gets the extras a real
        // navigation gives it.
        val profile = Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val row = profile.findViewById<View>(R.id.ll_change_timezone)
        // The row opens the picker once the user and the server's zones have arrived.
        awaitMain { row.hasOnClickListeners() && row.performClick() && shadowOf(app).peekNextStartedActivity() != null }

        // The wait above used peekNextStartedActivity, which leaves the intent queued;
        // nextStartedActivity here takes it.
        val picker = Robolectric.buildActivity(SelectTimezoneActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_timezones)
        // Rows exist only after measure and layout, so getChildAt has something to return.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Child 1 is the second zone in the session's list, Asia/Dubai.
        list.getChildAt(1).performClick()
        picker.findViewById<View>(R.id.continue_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Polled, because the preference is written only after the confirmed change goes through.
        awaitMain { SharedPrefs.getInstance().getString("USER_TIMEZONE", "") == "Asia/Dubai" }
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The slash in the zone is percent-encoded in the recorded key, so Asia/Dubai is looked up
        // as Asia%2FDubai.
        assertEquals(true, backend.record("timezone?timezone=Asia%2FDubai") != null)
    }
}
