/*
 * Checks that the sensor information screen, started with an intent that carries no vehicle
 * extras, finishes itself during setup. An auth token and a live-data socket URL are set before
 * each test.
 */
package com.ixlevio.sensor.activities

import android.content.Intent
import app.helpers.UserUtil
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.ListenerHolder

/** The sensor information screen, logged in. */
@RunWith(RobolectricTestRunner::class)
class SensorInformationActivityTest {

    @Before
    fun logIn() {
        UserUtil.setAuthToken("sample-session-token")
        ListenerHolder.getInstance().setWebSocketUrl("http://127.0.0.1:9/live")
    }

    @Test
    fun openedWithNoVehicleTheScreenCloses() {
        val activity = Robolectric.buildActivity(
            SensorInformationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SensorInformationActivity::class.java)
        ).setup().get()
        // isFinishing is true once the activity has called finish. Here that happened somewhere
        // within setup's create, start and resume.
        assertTrue(activity.isFinishing)
    }
}
