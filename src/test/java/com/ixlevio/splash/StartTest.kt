package com.ixlevio.splash

import android.app.Activity
import backend.BackendStandIn
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.onboarding.activities.OnBoardingActivityLight
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import viewmodel.ListenerHolder
import java.io.File

/** The program's start, from the launcher, against the backend stand-in's sample data. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val standIn = BackendStandIn.fromFile(File("stubs/backend/sample-data.json"))

    @After
    fun stop() = standIn.stop()

    private fun <T> waitFor(what: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out")
    }

    @Test
    fun aNewUserIsAskedToLogIn() {
        ListenerHolder.getInstance().setClusterUrl(standIn.start())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val update = waitFor { shadowOf(splash).nextStartedActivityForResult }
        assertEquals(AppUpdateActivity::class.java.name, update.intent.component?.className)
        shadowOf(splash).receiveResult(update.intent, Activity.RESULT_CANCELED, null)
        assertEquals(OnBoardingActivityLight::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
