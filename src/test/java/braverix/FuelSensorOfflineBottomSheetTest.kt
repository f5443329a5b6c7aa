package braverix

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.sensor.activities.FuelStatisticsActivity
import com.ixlevio.sensor.model.FuelSensorOfflineBottomSheetData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A vehicle's fuel statistics while its fuel sensor is offline: the banner leads to why, and on to support for the vehicle. */
@RunWith(RobolectricTestRunner::class)
class FuelSensorOfflineBottomSheetTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
    }

    @Test
    fun anOfflineSensorsBannerListsTheReasonsAndLeadsToSupport() {
        backend = startSession(
            """{"POST fuel-statistics": {"success": true, "data": {"sensors": [{"t": 1700000000000, "v": 20.0}],
                "fuel_sensors": [{"sensor_id": 3, "display_name": "Main tank", "current_status": "offline", "last_data_rcvd_ts": 1700000000}]}}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        // The navigator only starts an intent; Robolectric records it, and the next line builds
        // the screen from exactly that intent and its extras.
        ActivityNavigator.openFuelStatistics(app, 42L, null)
        val screen = Robolectric.buildActivity(FuelStatisticsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        val banner = activity.findViewById<View>(R.id.fuel_sensor_banner)
        val since = banner.findViewById<TextView>(R.id.banner_description_tv)
        awaitMain { banner.visibility == View.VISIBLE && since.text.isNotEmpty() }

        banner.findViewById<View>(R.id.banner_button).performClick()
        // Looks in the sheet's view first and then in its dialog; yields null while the sheet has
        // not been added yet.
        val find = { id: Int ->
            (activity.supportFragmentManager.findFragmentByTag("Fuel Sensor Offline BottomSheet") as? DialogFragment)
                ?.run { view?.findViewById<View>(id) ?: dialog?.findViewById(id) }
        }
        awaitMain { (find(R.id.recycler_view) as? RecyclerView)?.adapter != null }
        assertEquals(FuelSensorOfflineBottomSheetData.getFuelSensorOfflineInfoDataList().size,
            (find(R.id.recycler_view) as RecyclerView).adapter?.itemCount)

        val helpdesk = find(R.id.offline_banner)!!.findViewById<TextView>(R.id.banner_button)
        // Compared as one list, so a failure shows both the visibility and the text at once.
        assertEquals(listOf(true, app.getString(R.string.helpdesk_title)), listOf(helpdesk.isShown, helpdesk.text.toString()))
        helpdesk.performClick()
        val support = shadowOf(app).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, support.component?.className)
        assertEquals(42L, support.getLongExtra("vehicle_id", 0L))
        screen.pause().stop().destroy()
    }
}
