package com.ixlevio.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.vehiclelist.VehicleListAdapter
import com.ixlevio.R
import app.helpers.UserUtil
import app.prefs.SharedPrefs
import app.di2.AppComponent
import app.update2.AppUpdateHttpService
import backend.BackendStandIn
import backend.awaitMain
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.landing.landingdashboard.LandingActivity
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

    @Test
    fun aNewUserIsAskedToLogIn() {
        SharedPrefs.getInstance().putString("authentication_token", "")
        UserUtil.setLoggedInFlag(false)
        startBackend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val login = passUpdateCheck(splash)
        assertEquals(OnBoardingActivityLight::class.java.name, login.component?.className)
        // What the launcher leads to: its text printed, its picture in target/start.png
        val screen = Robolectric.buildActivity(OnBoardingActivityLight::class.java, login).setup().get().window.decorView
        println(screenText(screen))
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aLoggedInUserSeesTheirVehicles() {
        SharedPrefs.getInstance().putString("authentication_token", "sample-session-token")
        UserUtil.setLoggedInFlag(true)
        startBackend()
        ListenerHolder.getInstance().setWebSocketUrl(ListenerHolder.getInstance().clusterUrl!!.replace("http", "ws"))
        AppInitialiser.getInstance().destroyAllManagers()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val home = passUpdateCheck(splash)
        assertEquals(LandingActivity::class.java.name, home.component?.className)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, home).setup().get()
        val numbers = listOf("KA01AB1234", "KA01CD5678", "MH12EF9012")
        val list = { (landing.findViewById<RecyclerView>(R.id.vehicle_recycler)?.adapter as? VehicleListAdapter)?.currentList.orEmpty() }
        awaitMain { list().map { it.number }.sortedBy { it } == numbers }
    }

    /** The update screen that the splash opens is left with no update; returns the screen it goes to next. */
    private fun passUpdateCheck(splash: SplashActivity): Intent {
        lateinit var update: Intent
        awaitMain { shadowOf(splash).nextStartedActivityForResult?.also { update = it.intent } != null }
        assertEquals(AppUpdateActivity::class.java.name, update.component?.className)
        shadowOf(splash).receiveResult(update, Activity.RESULT_CANCELED, null)
        lateinit var next: Intent
        awaitMain { shadowOf(splash).nextStartedActivity?.takeIf { it.component != update.component }?.also { next = it } != null }
        return next
    }

    private fun screenText(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is ViewGroup -> (0 until view.childCount).joinToString("") { screenText(view.getChildAt(it)) }
        else -> ""
    }
}
