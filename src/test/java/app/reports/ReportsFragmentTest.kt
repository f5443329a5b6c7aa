/*
 * Opens the detail screen of vehicle 42, switches to the reports tab and checks that the two cards
 * of the mi-cards answer are listed and that tapping the first opens SubReportActivity for that
 * vehicle. The vehicle is stored and the vehicle manager restarted before the screen opens, so the
 * screen finds the vehicle. stop tears down the screen, the backend and the app state, and puts
 * back the thread crash handler the test replaced.
 */
package app.reports

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.openVehicle
import backend.storeVehicle
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.reports.activity.SubReportActivity
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import db.DaoProvider
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import viewmodel.ListenerHolder

/** A vehicle's reports tab: the server's report cards for the vehicle are listed and a card opens its report. */
@RunWith(RobolectricTestRunner::class)
class ReportsFragmentTest {
    private var backend: BackendStandIn? = null
    private var screen: ActivityController<VehicleDetailActivity>? = null
    /**
     * Captured when the test instance is created, before the test installs its own handler, so
     * that stop can restore it.
     */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stop() {
        // The screen and backend are null if the test fails before setting them, so the safe calls
        // skip their teardown.
        screen?.pause()?.stop()?.destroy()
        backend?.stop()
        appNotInitialised()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    @Test
    fun theVehiclesReportCardsAreListedAndACardOpensItsReport() {
        backend = startSession(
            """{"mi-cards/42": [{"card_type": 3, "data": {"trips": 12}}, {"card_type": 2, "data": {"stoppage_hours": 3.5}}],
                "obd-input-card/42": {}}"""
        )
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
        // The vehicle manager starts anew on the stored vehicles, as the app's initialiser starts it.
        VehicleFragmentDataManager.getInstance().destroyManager()
        VehicleFragmentDataManager.getInstance().softInit()
        // The screen opens only once the manager's map holds vehicle 42.
        awaitMain { VehicleFragmentDataManager.getInstance().getInitVehicleMap()?.containsKey(42L) == true }
        val screen = openVehicle(42L).also { this.screen = it }
        val activity = screen.get()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("location_fragment") != null }

        // The tab opens in a coroutine, where a crash goes to the thread's handler, as on a device.
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        activity.getBottomNavigationView().selectedItemId = R.id.vehicle_reports
        awaitMain { activity.supportFragmentManager.findFragmentByTag("Reports")?.view != null }
        // Comparing with an empty list puts any crash collected during the tab switch into the
        // failure message.
        assertEquals(listOf<Throwable>(), crashes)
        // The tabs' pager makes its pages when it is measured, as the screen's first layout does.
        activity.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        awaitMain { activity.findViewById<RecyclerView>(R.id.movement_report_recycler)?.adapter?.itemCount == 2 }
        val cards = activity.findViewById<RecyclerView>(R.id.movement_report_recycler)
        // A measure spec of 0 is UNSPECIFIED, so the list measures its full content, and the
        // layout then creates child views that getChildAt can read.
        cards.measure(0, 0); cards.layout(0, 0, 1000, 2000)
        // The first card comes from the first entry of the answer, whose trips value 12 it shows.
        assertEquals("12", cards.getChildAt(0).findViewById<TextView>(R.id.title_value_text).text.toString())

        cards.getChildAt(0).performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(SubReportActivity::class.java.name, report.component?.className)
        // The report intent carries vehicle id 42 under movement_report; the default 0 would show
        // the extra was missing.
        assertEquals(42L, report.getLongExtra("movement_report", 0L))
    }

    /**
     * Builds an EXACTLY spec, so the decor view is measured at exactly the given size.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
