package com.ixlevio.splash

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.helpers.UserUtil
import app.prefs.SharedPrefs
import app.di2.AppComponent
import app.update2.AppUpdateHttpService
import backend.BackendStandIn
import com.google.gson.JsonParser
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
import java.net.ServerSocket

/** The program's start, from the launcher, against the backend stand-in's sample data. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var standIn: BackendStandIn

    /** The stand-in on the sample data, its cluster answer pointing at itself, as the app's server. */
    private fun startBackend() {
        val port = ServerSocket(0).use { it.localPort }
        val url = "http://127.0.0.1:$port/"
        val data = JsonParser.parseString(File("stubs/backend/sample-data.json").readText()).asJsonObject
        data.getAsJsonObject("check-cluster?token=sample-session-token").addProperty("cluster", url)
        standIn = BackendStandIn(data)
        standIn.start(port)
        ListenerHolder.getInstance().setClusterUrl(url)
        AppComponent.getInstance().resetNetworkService()
        AppUpdateHttpService.clearInstance()
    }

    @After
    fun stop() = standIn.stop()

    private fun <T> waitFor(what: () -> T?): T {
        repeat(800) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out")
    }

    @Test
    fun aNewUserIsAskedToLogIn() {
        SharedPrefs.getInstance().putString("authentication_token", "")
        UserUtil.setLoggedInFlag(false)
        startBackend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val update = waitFor { shadowOf(splash).nextStartedActivityForResult }
        assertEquals(AppUpdateActivity::class.java.name, update.intent.component?.className)
        shadowOf(splash).receiveResult(update.intent, Activity.RESULT_CANCELED, null)
        val login = waitFor { shadowOf(splash).nextStartedActivity?.takeIf { it.component != update.intent.component } }
        assertEquals(OnBoardingActivityLight::class.java.name, login.component?.className)
        // What the launcher leads to: its text printed, its picture in target/start.png
        val screen = Robolectric.buildActivity(OnBoardingActivityLight::class.java, login).setup().get().window.decorView
        println(screenText(screen))
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun screenText(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is ViewGroup -> (0 until view.childCount).joinToString("") { screenText(view.getChildAt(it)) }
        else -> ""
    }
}
