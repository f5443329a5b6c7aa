/*
 * Exercises the profile screen hosted by UserPropertyActivity. openProfile starts a backend
 * session whose user-data answer is the given user, launches the screen through a navigation call
 * and waits until the server's login id shows. Each test then drives one path: a KYC deep link,
 * logout, each row's navigation, a password change that logs out other devices, and a logout
 * notice reaching a stopped screen. Every built controller goes into screens so stop can close it,
 * and the PermissionsManager singleton and the backend are torn down after each test so their
 * state does not carry into the next.
 */
package app.profile

import accesscontrol.PermissionsManager
import android.content.Context
import android.database.DatabaseUtils
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.deeplink.ActivityNavigator
import app.login.otp.BusEvent
import app.prefs.SharedPrefs
import backend.BackendStandIn
import backend.awaitMain
import backend.close
import backend.startSession
import backend.tapInView
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.onboarding.activities.SelectRegionActivity
import com.ixlevio.user.data.UserPropertyActivity
import com.ixlevio.user.resetPassword.ResetPasswordActivity
import deeplink.DeeplinkLauncher
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import permissionevents.PermissionsEvent

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private lateinit var backend: BackendStandIn
    /**
     * Holds the activity controllers in build order; stop closes every one, and the
     * stopped-profile test takes the last one as the profile screen.
     */
    private val screens = ArrayList<ActivityController<out FragmentActivity>>()

    @After
    fun stop() {
        screens.forEach(::close)
        PermissionsManager.getInstance().destroyManager()
        backend.stop()
    }

    /**
     * records is spliced raw after the user object inside the session JSON, so a non-empty value
     * must begin with a comma, as the timezones argument does; open defaults to the view-profile
     * navigation, and the KYC test replaces it with a deep link.
     */
    private fun openProfile(user: String, records: String = "", open: (Context) -> Unit = { ActivityNavigator.openViewProfile(it) }): UserPropertyActivity {
        backend = startSession("""{"user-data": $user $records}""")
        val app = RuntimeEnvironment.getApplication()
        open(app)
        val activity = Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().also { screens += it }.get()
        // The wait ends only on login id asha01, so every caller's user must carry that login id.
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
        // The status dialog is looked for in the profile fragment's child fragments under its tag,
        // and only after the user has arrived.
        awaitMain { profile.childFragmentManager.findFragmentByTag("kyc_status_dialog_tag") != null }
    }

    @Test
    fun logoutClearsTheSessionAndTheCacheAndOpensTheLoginScreen() {
        val activity = openProfile("""{"name": "Asha Roadways", "login_id": "asha01"}""")
        // The flag goes into the non-deleting prefs, and with it set the test expects logout to
        // end on SelectRegionActivity.
        SharedPrefs.getNonDeletingInstance()!!.putNonDeletingBoolean("is_on_boarding_show", true)
        val cache = (activity.supportFragmentManager.findFragmentById(R.id.frame_container) as ProfileFragment).userUtil.database
        // A row is written first, so the count of zero at the end shows that logout emptied the
        // table and not that it was empty all along.
        cache.execSQL("insert or replace into miscellaneous values ('last_tab', 'vehicles')")
        // The row answers once the server's user is bound (the saved user may show the same login id before).
        val logout = activity.findViewById<View>(R.id.logout)
        awaitMain { logout.hasOnClickListeners() }
        tapInView(logout)

        // The login screen is logout's last step: once it starts, nothing of logout is left to run.
        val app = RuntimeEnvironment.getApplication()
        // The onboarding was seen; the region picked goes with the session.
        awaitMain { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == SelectRegionActivity::class.java.name } }
        // Comparing with the empty default lets the check pass whether logout removed the token
        // key or blanked it.
        assertEquals("", SharedPrefs.getInstance().getString("authentication_token", ""))
        assertEquals(0L, DatabaseUtils.queryNumEntries(cache, "miscellaneous"))
    }

    /** Each row of the profile opens its screen when a finger taps it, the rows below the screen once scrolled to. */
    @Test
    fun eachRowOpensItsScreenWhenTapped() {
        // Password reset is granted before the screen opens; the change-password row is then
        // expected to start ResetPasswordActivity.
        PermissionsManager.getInstance().onPermissionsReceived(PermissionsEvent("all_permissions_received_success",
            Gson().fromJson("""{"permissions": {"password": {"reset": true}}}""", PermissionsModel::class.java)))
        // The timezones answer goes in as a second record, and the wait below holds until the
        // timezone row has both its click listener and its visible arrow.
        val activity = openProfile("""{"name": "Asha Roadways", "login_id": "asha01", "kyc_status": 0, "phone_number": {"number": "9800000001"}}""",
            """, "timezones": {"timezones": ["Asia/Kolkata", "Asia/Dubai"]}""")
        val timezone = activity.findViewById<View>(R.id.ll_change_timezone)
        awaitMain { timezone.hasOnClickListeners() && activity.findViewById<View>(R.id.iv_timezone_arrow).visibility == View.VISIBLE }
        val app = RuntimeEnvironment.getApplication()
        val opened = listOf(R.id.select_language, R.id.select_icon_layout, R.id.change_password_layout, R.id.select_unit_layout,
            R.id.phone_number_layout, R.id.update_kyc_layout, R.id.ll_change_timezone).map { row ->
            while (shadowOf(app).nextStartedActivity != null) Unit
            tapInView(activity.findViewById(row))
            // The short class name is joined with the active_fragment or verify_phone extra, so
            // rows that open the same activity stay distinct; for example the icon row gives
            // .user.data.UserPropertyActivityselect_icon. A row that starts nothing gives null.
            shadowOf(app).nextStartedActivity?.let { it.component?.shortClassName + (it.getStringExtra("active_fragment") ?: it.getStringExtra("verify_phone") ?: "") }
        }

        assertEquals(listOf(".language.activity.SelectLanguageActivity", ".user.data.UserPropertyActivityselect_icon",
            ".user.resetPassword.ResetPasswordActivity", ".user.profile.SelectUnitActivity", ".dashboard.activity.DashboardActivityverify_phone",
            ".taltazo.kycFlow.KYCActivity", ".user.profile.SelectTimezoneActivity"), opened)
    }

    @Test
    fun afterAPasswordChangeTheOtherDevicesOfTheUserAreLoggedOut() {
        // SharedPrefs keeps the files it opened, and an earlier test's application had files of its own.
        (SharedPrefs::class.java.getDeclaredField("instances").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The user id 101 given here is the one the logout-account request must carry at the end.
        val activity = openProfile("""{"id": 101, "name": "Asha Roadways", "login_id": "asha01"}""")
        val changePassword = activity.findViewById<View>(R.id.change_password_layout)
        awaitMain { changePassword.hasOnClickListeners() }
        changePassword.performClick()
        val app = RuntimeEnvironment.getApplication()
        // The intent from the tap is built into a ResetPasswordActivity and added to screens so
        // that stop closes it as well.
        val form = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screens += it }.get()
        form.findViewById<EditText>(R.id.curr_password).setText("old-secret")
        form.findViewById<EditText>(R.id.password).setText("new-secret")
        form.findViewById<EditText>(R.id.confirm_password).setText("new-secret")
        form.findViewById<View>(R.id.button_save).performClick()

        // Finds a DialogFragment by tag among the child fragments of the host's frame_container
        // fragment and returns its dialog only while it shows, otherwise null; the success notice
        // is looked for in the form, the logout notice in the profile.
        val dialog = { host: FragmentActivity, tag: String ->
            host.supportFragmentManager.findFragmentById(R.id.frame_container)?.childFragmentManager?.findFragmentByTag(tag)
                .let { it as? DialogFragment }?.dialog?.takeIf { it.isShowing }
        }
        awaitMain { dialog(form, "success_change_password_dialog_tag") != null }
        val notice = dialog(form, "success_change_password_dialog_tag")!!
        // The row holding the OK button must hold exactly the message text and then the OK text;
        // each child is cast to TextView, so a child of another kind would throw.
        assertEquals(listOf(activity.getString(R.string.password_changed_successfully), activity.getString(R.string.ok_text)),
            (notice.findViewById<View>(R.id.button_ok).parent as ViewGroup).let { row -> (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() } })
        notice.findViewById<View>(R.id.button_ok).performClick()

        awaitMain { dialog(activity, "logout_change_password_dialog_tag") != null }
        dialog(activity, "logout_change_password_dialog_tag")!!.findViewById<View>(R.id.button_continue).performClick()
        // The dialog closes once the app has the server's answer: nothing of the logout is left to run.
        awaitMain { dialog(activity, "logout_change_password_dialog_tag") == null }
        // The user id sent with the logout must be 101, the id from the user-data answer.
        assertEquals(101, backend.record("logout-account")!!.asJsonObject["user_id"].asInt)
    }

    /** The password form covers the profile, which stops; its OK still brings the other devices' logout notice onto the profile. */
    @Test
    fun theLogoutNoticeReachesAProfileStoppedUnderThePasswordForm() {
        val activity = openProfile("""{"name": "Asha Roadways", "login_id": "asha01"}""")
        // The last controller is the profile's, added by openProfile.
        val screen = screens.last()
        screen.pause().stop().saveInstanceState(Bundle())
        // What the password form's success notice posts on OK.
        EventBus.getDefault().post(BusEvent("logout_from_other_accounts"))
        // The event was posted while the profile was stopped, so the dialog can only be expected
        // after restart and resume.
        screen.restart().resume()

        val profile = activity.supportFragmentManager.findFragmentById(R.id.frame_container)!!
        // The notice is looked up in the profile fragment's child fragments and counts only once
        // its dialog is showing.
        awaitMain { (profile.childFragmentManager.findFragmentByTag("logout_change_password_dialog_tag") as? DialogFragment)?.dialog?.isShowing == true }
    }
}
