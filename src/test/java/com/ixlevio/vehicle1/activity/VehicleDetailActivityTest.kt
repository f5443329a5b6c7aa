package com.ixlevio.vehicle1.activity

import android.content.Intent
import android.os.Looper
import app.helpers.UserUtil
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import org.junit.After
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.location.fragment.LocationFragment
import db.DaoProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.ListenerHolder

/** The vehicle detail screen, logged in. */
@RunWith(RobolectricTestRunner::class)
class VehicleDetailActivityTest {

    @Before
    fun logIn() {
        UserUtil.setAuthToken("sample-session-token")
        ListenerHolder.getInstance().setWebSocketUrl("http://127.0.0.1:9/live")
    }

    @After
    fun reset() = appNotInitialised()

    @Test
    fun aStoredVehicleShowsItsLiveView() {
        appInitialised()
        kotlin.concurrent.thread {
            DaoProvider.getVehiclesDao().insertAllData(
                listOf(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
            )
        }.join()
        val activity = Robolectric.buildActivity(
            VehicleDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity::class.java).putExtra("vehicle_id", 42L)
        ).setup().get()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("location_fragment") != null }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("location_fragment") is LocationFragment)
    }

    @Test
    fun aVehicleTheAppHasNotStoredClosesTheScreen() {
        val activity = Robolectric.buildActivity(
            VehicleDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity::class.java).putExtra("vehicle_id", 99L)
        ).setup().get()
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return
            Thread.sleep(50)
        }
        assertTrue(activity.isFinishing)
    }
}
