package com.ixlevio.sensor.activities

import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import backend.tap
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        backend = startSession("{}")
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openFuelStatistics(app, 42L, null)
        Robolectric.buildActivity(FuelStatisticsActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        awaitMain { ShadowToast.getTextOfLatestToast() == app.getString(R.string.data_not_available) }
        // The stand-in keeps what was sent; it answers with no fuel data, which the screen says.
        val sent = backend!!.record("fuel-statistics")!!.asJsonObject
        assertEquals(42L, sent["vehicle_id"].asLong)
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
        awaitMain { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); button.isShown && button.width > 0 }

        tap(button)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("Fuel Sensor Offline BottomSheet"))
    }
}
