package app.profile

import android.content.Context
import android.database.DatabaseUtils
import android.view.View
import android.widget.TextView
import app.deeplink.ActivityNavigator
import app.helpers.UserUtil
import app.prefs.SharedPrefs
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.onboarding.activities.SelectRegionActivity
import com.ixlevio.user.data.UserPropertyActivity
import deeplink.DeeplinkLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private lateinit var backend: BackendStandIn

    @After
    fun stop() = backend.stop()

    private fun openProfile(user: String, open: (Context) -> Unit = { ActivityNavigator.openViewProfile(it) }): UserPropertyActivity {
        backend = startSession("""{"user-data": $user}""")
        val app = RuntimeEnvironment.getApplication()
        open(app)
        val activity = Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.login_id).text.toString() == "asha01" }
        return activity
    }

    @Test
    fun aKycDeepLinkShowsTheVerifiedStatusOnceTheUserArrives() {
        val activity = openProfile("""{"name": "Asha Roadways", "login_id": "asha01", "kyc_status": 15}""") {
            DeeplinkLauncher(it).handleDeeplink("https://ixlevio.app/kyc")
        }
        assertEquals(activity.getString(R.string.verified), activity.findViewById<TextView>(R.id.verify_status_kyc).text.toString())

        val profile = activity.supportFragmentManager.findFragmentById(R.id.frame_container)!!
        awaitMain { profile.childFragmentManager.findFragmentByTag("kyc_status_dialog_tag") != null }
    }

    @Test
    fun logoutClearsTheSessionAndTheCacheAndOpensTheLoginScreen() {
        val activity = openProfile("""{"name": "Asha Roadways", "login_id": "asha01"}""")
        UserUtil.setLoggedInFlag(true)
        SharedPrefs.getNonDeletingInstance()!!.putNonDeletingBoolean("is_on_boarding_show", true)
        val cache = (activity.supportFragmentManager.findFragmentById(R.id.frame_container) as ProfileFragment).userUtil.database
        cache.execSQL("insert or replace into miscellaneous values ('last_tab', 'vehicles')")
        // The row answers once the server's user is bound (the saved user may show the same login id before).
        val logout = activity.findViewById<View>(R.id.logout)
        awaitMain { logout.hasOnClickListeners() }
        logout.performClick()

        // The login screen is logout's last step: once it starts, nothing of logout is left to run.
        val app = RuntimeEnvironment.getApplication()
        // The onboarding was seen; the region picked goes with the session.
        awaitMain { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == SelectRegionActivity::class.java.name } }
        assertEquals("", SharedPrefs.getInstance().getString("authentication_token", ""))
        assertEquals(0L, DatabaseUtils.queryNumEntries(cache, "miscellaneous"))
    }
}
