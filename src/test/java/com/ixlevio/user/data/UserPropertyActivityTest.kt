/*
 * Robolectric test of UserPropertyActivity, opened by ActivityNavigator.openViewProfile, that the
 * profile's views show the user-data answer from a BackendStandIn session started before each test
 * and stopped after it. The answer arrives off the main thread, so the test polls the main looper
 * until the email view fills and then reads four views together.
 */
package com.ixlevio.user.data

import android.widget.TextView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.startSession
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UserPropertyActivityTest {
    private lateinit var standIn: BackendStandIn

    @Before
    fun pointTheAppAtTheStandIn() {
        standIn = startSession(
            """{"user-data": {"name": "Asha Roadways", "login_id": "asha01", "alert_email": "ops@asha.example", "timezone": "Asia/Kolkata", "distance_unit": "mi"}}"""
        )
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theProfileShowsTheServersUserData() {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openViewProfile(app)
        val activity = Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        val email = activity.findViewById<TextView>(R.id.input_username)
        // Up to 50 rounds of idling the main looper 100 ms apart, about 5 seconds, until the alert
        // email has been shown.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (email.text.toString() == "ops@asha.example") break
            Thread.sleep(100)
        }
        assertEquals(
            listOf("Asha Roadways", "asha01", "ops@asha.example", "Asia/Kolkata"),
            listOf(R.id.input_name, R.id.login_id, R.id.input_username, R.id.tv_user_timezone)
                .map { activity.findViewById<TextView>(it).text.toString() }
        )
    }
}
