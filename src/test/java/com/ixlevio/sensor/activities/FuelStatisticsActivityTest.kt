/*
 * Robolectric tests of the fuel statistics screen for vehicle 42. The screen is opened through
 * ActivityNavigator.openFuelStatistics or a fuel deep link, then built from the intent recorded on
 * the application. Canned replies are keyed "POST fuel-statistics". One test serves nothing and
 * instead inspects the request the screen sent. The banner tests idle the main looper 20 ms on
 * each poll until the banner button is laid out, and only then tap it. The backend field is
 * stopped in @After.
 */
package com.ixlevio.sensor.activities

import android.view.View
import android.widget.TextView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import backend.tap
import backend.textViews
import com.ixlevio.R
import deeplink.DeeplinkLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A vehicle's fuel statistics, opened the way its fuel sensor opens them. */
@RunWith(RobolectricTestRunner::class)
class FuelStatisticsActivityTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
    }

    @Test
    fun theScreenAsksForTheVehiclesFuelAtTheDefaultInterval() {
        // An empty map serves no fuel data. The screen then shows its data_not_available toast,
        // which tells the test that the request has been made.
        backend = startSession("{}")
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openFuelStatistics(app, 42L, null)
        Robolectric.buildActivity(FuelStatisticsActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        awaitMain { ShadowToast.getTextOfLatestToast() == app.getString(R.string.data_not_available) }
        // The stand-in keeps what was sent; it answers with no fuel data, which the screen says.
        val sent = backend!!.record("fuel-statistics")!!.asJsonObject
        assertEquals(42L, sent["vehicle_id"].asLong)
        // The opener passed null as its last argument, and the request still carries 5 minutes as
        // its interval.
        assertEquals(5, sent["interval_in_minutes"].asInt)
    }

    /** A sensor that has gone offline shows the banner, whose button a finger taps to open the offline sheet. */
    @Test
    fun anOfflineSensorsBannerOpensTheOfflineSheetByFinger() {
        backend = startSession(
            """{"POST fuel-statistics": {"success": true, "data": {"sensors": [],
                "fuel_sensors": [{"sensor_id": 1, "current_status": "offline", "last_data_rcvd_ts": 1700000000}]}}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openFuelStatistics(app, 42L, null)
        val activity = Robolectric.buildActivity(FuelStatisticsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val button = activity.findViewById<android.view.View>(R.id.fuel_sensor_banner).findViewById<android.view.View>(R.id.banner_button)
        // Each poll idles the main looper 20 ms so that delayed posts showing the banner can run.
        // The width check ensures the button is laid out before the tap is aimed at it.
        awaitMain { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); button.isShown && button.width > 0 }

        tap(button)
        // The offline sheet is found by its fragment tag, so the tap must have reached the banner
        // button's click handling.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("Fuel Sensor Offline BottomSheet"))
    }

    /** Opened by a fuel link, the offline banner's sheet is for the vehicle the link names. */
    @Test
    fun aFuelLinksOfflineSheetIsForTheLinkedVehicle() {
        backend = startSession(
            """{"POST fuel-statistics": {"success": true, "data": {"sensors": [],
                "fuel_sensors": [{"sensor_id": 1, "current_status": "offline", "last_data_rcvd_ts": 1700000000}]}}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        DeeplinkLauncher(app).handleDeeplink("https://ixlevio.app/fuel_statistics?vehicle_id=42")
        val activity = Robolectric.buildActivity(FuelStatisticsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val button = activity.findViewById<android.view.View>(R.id.fuel_sensor_banner).findViewById<android.view.View>(R.id.banner_button)
        awaitMain { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); button.isShown && button.width > 0 }

        tap(button)
        val sheet = activity.supportFragmentManager.findFragmentByTag("Fuel Sensor Offline BottomSheet")
        // The sheet's arguments must carry the vehicle id 42 taken from the link. requireArguments
        // throws if the sheet was given none.
        assertEquals(42L, sheet!!.requireArguments().getLong("vehicle_id"))
    }

    /** A period's six totals each show their name beside their value, so the three litre values can be told apart. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun eachTotalIsNamed() {
        backend = startSession(
            """{"POST fuel-statistics": {"success": true, "data": {"sensors": [{"t": 1700000000000, "v": 20.0}, {"t": 1700000600000, "v": 60.0}],
                "fuel_consumption": {"value": 58.2, "unit": "L"}, "distance_travelled": {"value": 212.0, "unit": "km"},
                "fuel_efficiency": {"value": 3.6, "unit": "km/L"}, "average_speed": {"value": 41.0, "unit": "km/h"},
                "refuel": {"value": 87.5, "unit": "L"}, "fuel_theft": {"value": 45.0, "unit": "L"}}}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openFuelStatistics(app, 42L, null)
        val activity = Robolectric.buildActivity(FuelStatisticsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The test waits on the last total's text, "45.0 L", which is the value, a space and the
        // unit.
        awaitMain { activity.findViewById<TextView>(R.id.fuel_theft_tv).text.toString() == "45.0 L" }
        // Each total's container is paired with its value view, so everything else shown in the
        // container counts as that total's name.
        val totals = mapOf(R.id.fuel_consumption_ll to R.id.fuel_consumption_tv, R.id.distance_travelled_ll to R.id.distance_travelled_tv,
            R.id.fuel_efficiency_ll to R.id.fuel_efficiency_tv, R.id.average_speed_ll to R.id.average_speed_tv,
            R.id.refuel_ll to R.id.refuel_tv, R.id.fuel_theft_ll to R.id.fuel_theft_tv)
        // For each total, the shown texts other than the value are joined into its name.
        val names = totals.map { (total, value) ->
            textViews(activity.findViewById(total)).filter { it.id != value && it.isShown }.joinToString { it.text }
        }
        // All six names must be non-blank and distinct. Consumption, refuel and theft all use "L",
        // so only their names tell them apart. The message lists the names read.
        assertEquals(names.toString(), 6, names.filter { it.isNotBlank() }.distinct().size)
    }
}
