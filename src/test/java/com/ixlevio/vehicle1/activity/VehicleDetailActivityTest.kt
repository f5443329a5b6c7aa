package com.ixlevio.vehicle1.activity

import android.content.Intent
import android.os.Looper
import app.helpers.UserUtil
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
