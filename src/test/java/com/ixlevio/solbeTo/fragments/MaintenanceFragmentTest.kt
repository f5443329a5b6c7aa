/*
 * Robolectric tests of the landing screen's maintenance tab. records builds the account's canned
 * replies: a maintenance_module gate, the maintenance tab and its read permission, two vehicles of
 * which only id 2 has an expired subscription, and a reminders member that tests can replace.
 * openTab marks the user logged in, resets the managers and runs softInit on the Default
 * dispatcher until it is initialised. It then saves the gate again and opens the landing through
 * the "maintenance" tab route. Two tests stop the default backend and start one with a reminder.
 * @After destroys the managers, forgets the features and stops the backend.
 */
package com.ixlevio.solbeTo.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.deeplink.ActivityNavigator
import app.helpers.UserUtil
import app.landing2.FeatureManager
import backend.BackendStandIn
import backend.awaitMain
import backend.forgetFeatures
import backend.startSession
import backend.tap
import backend.textViews
import com.ixlevio.R
import com.ixlevio.solbeTo.activities.ServiceScheduleNavigationActivity
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.landingdashboard.LandingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The landing's maintenance tab, for an account whose server grants it, opened as the `maintenance` link opens it. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceFragmentTest {
    /** The account's records, with the given records of its reminders. */
    private fun records(reminders: String = """"service-reminders": []""") = """{
        "feature-gates": {"features_list": ["maintenance_module"]}, "partner-preferences": {}, "user-restrictions": {},
        "user-data": {"id": 5, "name": "Owner"}, "navigation-tabs": {"maintenance": true},
        "permissions": {"permissions": {"maintenance": {"read": true}}}, $reminders, "expiring-vehicles": {"success": true, "data": []},
        "vehicle-status-counts": [{"key": "all", "vehicle_details": [{"id": 1}, {"id": 2}]}, {"key": "running", "vehicle_details": [{"id": 1, "name": "KA01AB1234"}]},
            {"key": "subscription_expired", "vehicle_details": [{"id": 2, "name": "KA01CD5678"}]}]}"""
    /**
     * JUnit builds a new instance for each test, so each test starts with its own backend serving
     * the default records, which have no reminders.
     */
    private var backend: BackendStandIn = startSession(records())

    @After
    fun stop() {
        // Managers are destroyed after each test so the next openTab starts from an uninitialised
        // app.
        AppInitialiser.getInstance().destroyAllManagers()
        forgetFeatures()
        backend.stop()
    }

    /** The maintenance tab as the `maintenance` link opens it, once the app has loaded the account. */
    private fun openTab(): LandingActivity {
        UserUtil.setLoggedInFlag(true)
        AppInitialiser.getInstance().destroyAllManagers()
        // softInit runs on a background dispatcher. The next line polls on the main thread until
        // isInitialised is true.
        CoroutineScope(Dispatchers.Default).launch { AppInitialiser.getInstance().softInit() }
        awaitMain { AppInitialiser.getInstance().isInitialised }
        // Gates that an earlier test loaded stay while the feature manager stays initialised.
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("maintenance_module")))
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openLandingTab(app, "maintenance")
        return Robolectric.buildActivity(LandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun withoutRecordsTheTabAsksForTheFirstServiceRecord() {
        val landing = openTab()
        val app = RuntimeEnvironment.getApplication()
        awaitMain {
            // The safe cast yields null while another fragment is current, so the poll keeps
            // waiting instead of throwing.
            val noData = (landing.currentFragment() as? MaintenanceFragment)?.view?.findViewById<android.view.View>(R.id.no_service_reminder_layout)
            noData?.isShown == true && noData.findViewById<TextView>(R.id.no_data_heading_tv).text == app.getString(R.string.no_reminder_no_service_records)
        }
    }

    @Test
    fun theExpiredVehiclesBannerOpensTheScheduleAndIsIgnored() {
        val landing = openTab()
        fun banner() = landing.currentFragment()?.view?.findViewById<View>(R.id.subscription_expiry_ll)
        awaitMain { banner()?.isShown == true }
        // The count of 1 is the single vehicle in the "subscription_expired" entry.
        assertEquals("Vehicles with an expired subscription: 1", banner()!!.findViewById<TextView>(R.id.subscription_expiry_tv).text.toString())
        tap(banner()!!.findViewById(R.id.view_schedule_tv))
        // All intents the landing started are drained until null, and the schedule activity must
        // be among them.
        assertTrue(ServiceScheduleNavigationActivity::class.java.name in generateSequence { shadowOf(landing).nextStartedActivity }.map { it.component?.className })
        tap(banner()!!.findViewById(R.id.ignore_tv))
        assertFalse(banner()!!.isShown)
    }

    /** On a phone, a reminder that names no service tasks counts none, rather than "null". */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReminderWithoutServiceTasksCountsNone() {
        // The default backend is stopped first, so that only the backend with the reminder serves
        // this test.
        backend.stop()
        backend = startSession(records(
            """"service-reminders": [{"id": 5, "title": "Oil change", "truck_id": 9, "status": 2}], "reminders-count": {"all": 1, "upcoming": 1}"""))
        val landing = openTab()
        val count = { landing.currentFragment()?.view?.findViewById<TextView>(R.id.service_task_count_tv) }
        awaitMain { count()?.isShown == true && count()!!.text.isNotEmpty() }
        val screen = landing.window.decorView
        // The window is drawn into a bitmap and written to a PNG under target. The assertion below
        // does not read this file.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        File("target/reminder-tasks.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals("0", count()!!.text.toString())
    }

    /** An upcoming reminder: the Upcoming chip's word and count and the row's status read on the white screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theUpcomingChipAndStatusReadOnWhite() {
        backend.stop()
        backend = startSession(records(
            """"service-reminders": [{"id": 5, "title": "Oil change", "truck_id": 9, "status": 2}], "reminders-count": {"all": 1, "upcoming": 1}"""))
        val landing = openTab()
        val upcoming = landing.getString(R.string.upcoming)
        // Every shown text containing the Upcoming word is collected, which includes both the chip
        // and the row's status.
        val shown = { textViews(landing.currentFragment()?.view).filter { it.isShown && upcoming in it.text.toString() } }
        // At least two matches are required, one for the chip and one for the row's status.
        awaitMain { shown().size >= 2 }
        // Each match needs a contrast ratio of at least 3 against white. The failure message gives
        // the text and its colour in hex.
        shown().forEach { assertTrue("${it.text}: ${Integer.toHexString(it.currentTextColor)}", ColorUtils.calculateContrast(it.currentTextColor, Color.WHITE) >= 3) }
    }
}
