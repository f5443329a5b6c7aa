/*
 * Covers the screen shown when the access schedule locks the user out, reached two ways: opened
 * directly with a schedule written to the preference store, and pushed over another screen by
 * UserRestrictionManager once it fetches a closed schedule from the backend. The second test
 * drives the manager through destroyManager and softInit, and its finally block destroys the
 * manager and stops the session whether the checks pass or fail.
 */
package com.ixlevio.userRestriction

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.userrestriction.UserRestrictionManager
import backend.awaitMain
import backend.startSession
import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import storage.prefs.PrefsStorage
import com.ixlevio.R
import com.ixlevio.user.data.UserPropertyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserRestrictionActivityTest {

    @Test
    fun showsTheStoredLockTimeAndRefreshReopensTheLanding() {
        val app = RuntimeEnvironment.getApplication()
        // Reset then init, so the component is set up with this test's application rather than one
        // left over from another test.
        AppComponent.instance = null
        AppComponent.getInstance().init(app as LocoApplication)
        // Access is closed with a 09:00 start, the time the title is expected to show.
        PrefsStorage().providePreferenceStore(app, Gson()).putObject(
            UserRestrictionResponseModel(AccessSchedule(isAccessible = false, startTime = "09:00")),
            "user_restriction_access_control"
        )
        ActivityNavigator.openUserRestriction(app)
        val intent = shadowOf(app).nextStartedActivity
        // Only create runs; the title and refresh button are checked without start or resume.
        val activity = Robolectric.buildActivity(UserRestrictionActivity::class.java, intent).create().get()

        assertEquals(
            activity.getString(R.string.platform_locked_time, "09:00"),
            activity.findViewById<TextView>(R.id.locked_title_tv).text.toString()
        )
        activity.findViewById<View>(R.id.refresh_access_btn).performClick()
        // The landing activity is compared by its class name as a string.
        assertEquals("com.ixlevio.landing.landingdashboard.LandingActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aScreenThatIsOpenWhenTheScheduleShutsTheUserOutOpensTheRestriction() {
        // The session answers a user and a closed schedule starting at 09:00.
        val backend = startSession("""{"user-data": {"login_id": "asha01"},
            "user-restrictions": {"access_schedule": {"accessible": false, "start_time": "09:00"}}}""")
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openViewProfile(app)
        // Built from the navigator's intent, so it is the screen the restriction opens over.
        val screen = Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The last session's manager goes, as at logout; this session's, as the app's initialiser
        // starts it, fetches the schedule and posts its change.
        UserRestrictionManager.sharedInstance.destroyManager()
        val manager = UserRestrictionManager.sharedInstance
        try {
            // softInit, not a full start, matching the way the app's initialiser starts the
            // manager.
            manager.softInit()
            lateinit var restriction: Intent
            awaitMain {
                // Intents for other screens fail the takeIf, so the wait ends only on the
                // restriction intent, which is kept for the check below.
                shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == UserRestrictionActivity::class.java.name }
                    ?.also { restriction = it } != null
            }
            // Opened over the screen, with its back button rather than a refresh.
            assertEquals(false, restriction.getBooleanExtra("show_refresh", true))
        } finally {
            // Destroyed here so the next test starts without this manager.
            manager.destroyManager()
            backend.stop()
        }
    }
}
