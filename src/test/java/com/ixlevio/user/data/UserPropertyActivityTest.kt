package com.ixlevio.user.data

import android.widget.TextView
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.prefs.SharedPrefs
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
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
import viewmodel.ListenerHolder

@RunWith(RobolectricTestRunner::class)
class UserPropertyActivityTest {
    private val standIn = BackendStandIn(
        JsonParser.parseString(
            """{"user-data": {"name": "Asha Roadways", "login_id": "asha01", "alert_email": "ops@asha.example", "timezone": "Asia/Kolkata", "distance_unit": "mi"}}"""
        ).asJsonObject
    )

    @Before
    fun pointTheAppAtTheStandIn() {
        ListenerHolder.getInstance().setClusterUrl(standIn.start())
        AppComponent.instance = null
        AppComponent.getInstance().init(RuntimeEnvironment.getApplication() as LocoApplication)
        SharedPrefs.getInstance().putString("authentication_token", "session-token")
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
