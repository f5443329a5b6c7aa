package com.ixlevio.user.data

import android.widget.EditText
import android.widget.TextView
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import backend.BackendStandIn
import com.google.gson.JsonObject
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
import org.robolectric.shadows.ShadowToast
import viewmodel.ListenerHolder

@RunWith(RobolectricTestRunner::class)
class EnterOtpActivityLightTest {
    private val standIn = BackendStandIn(JsonObject())

    @Before
    fun pointTheAppAtTheStandIn() {
        ListenerHolder.getInstance().setClusterUrl(standIn.start())
        AppComponent.instance = null
        AppComponent.getInstance().init(RuntimeEnvironment.getApplication() as LocoApplication)
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun aFourDigitCodeIsVerifiedAndAnAnswerWithoutUserDataShowsTheError() {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openEnterOtp(app, "+91 98765 43210", 7L, "sign_in")
        val activity = Robolectric.buildActivity(EnterOtpActivityLight::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        assertEquals("+91 98765 43210", activity.findViewById<TextView>(R.id.number_text).text.toString())

        activity.findViewById<EditText>(R.id.et_otp).setText("4821")
        val error = activity.getString(R.string.some_err_occ)
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (ShadowToast.getTextOfLatestToast() == error) break
            Thread.sleep(100)
        }
        assertEquals(error, ShadowToast.getTextOfLatestToast())
    }
}
