/*
 * Checks the language picker against a BackendStandIn that serves two locales. Before each test
 * the started standIn's address is stored as the cluster URL in ListenerHolder, and AppComponent
 * is cleared and initialised again. After each test the standIn is stopped. One test waits for the
 * list's adapter and reads the option texts. The other posts the permission event on EventBus and
 * expects LandingActivity to be the next activity started.
 */
package com.ixlevio.language.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import app.message.MessageEvent
import com.ixlevio.landing.landingdashboard.LandingActivity
import org.greenrobot.eventbus.EventBus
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
class SelectLanguageActivityTest {
    private val standIn = BackendStandIn(
        JsonParser.parseString("""{"locales": [{"name": "English", "code": "en"}, {"name": "Hindi", "code": "hi-IN"}]}""").asJsonObject
    )

    @Before
    fun pointTheAppAtTheStandIn() {
        ListenerHolder.getInstance().setClusterUrl(standIn.start())
        // Order matters here: the cluster URL is set first, then AppComponent is cleared and
        // initialised, so the component set up here comes after the standIn's address is in place.
        AppComponent.instance = null
        AppComponent.getInstance().init(RuntimeEnvironment.getApplication() as LocoApplication)
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theServersLanguagesAreListed() {
        val activity = Robolectric.buildActivity(
            SelectLanguageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SelectLanguageActivity::class.java).putExtra("source", "login")
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls up to 50 times, 100 ms apart, for about five seconds at most. Each round idles the
        // main looper so posted work runs, and the loop stops once an adapter is set. If none
        // arrives, the loop just ends and the assertion below fails.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (list.adapter != null) break
            Thread.sleep(100)
        }
        // RecyclerView creates child views only during layout, so the list is measured and laid
        // out in a 1000 by 2000 box before its rows are read by index.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_option).text.toString() }
        assertEquals(listOf("English", "Hindi"), names)
    }

    @Test
    fun aPermissionUpdateAfterAProfileSaveReopensTheLanding() {
        // The live-location socket's address, which login stores with the cluster.
        ListenerHolder.getInstance().setWebSocketUrl("ws://127.0.0.1:1/cable")
        val screen = Robolectric.buildActivity(
            SelectLanguageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SelectLanguageActivity::class.java).putExtra("source", "profile")
        ).setup()
        // What PermissionsManager posts once the permissions reset by the save have come back.
        EventBus.getDefault().post(MessageEvent("permission_update_on_language_change"))
        // nextStartedActivity is null if nothing was started. The ?. chain then yields null, and
        // the assertion fails rather than throwing.
        assertEquals(LandingActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity?.component?.className)
        // Closed, so that its subscriber leaves the bus before the next test.
        screen.pause().stop().destroy()
    }
}
