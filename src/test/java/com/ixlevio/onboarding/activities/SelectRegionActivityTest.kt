/*
 * Checks that SelectRegionActivity loads its regions from a BackendStandIn serving a two-region
 * list. Choosing one must store it in SharedPrefs and start the splash. The Before step points the
 * app's cluster URL at that server, then rebuilds AppComponent so its network objects use the new
 * URL. The poll helper pumps the main looper between sleeps until a condition holds.
 */
package com.ixlevio.onboarding.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
class SelectRegionActivityTest {
    private val standIn = BackendStandIn(
        JsonParser.parseString("""{"regions": [{"id": "1", "name": "India"}, {"id": "2", "name": "Kenya"}]}""").asJsonObject
    )

    @Before
    fun pointTheAppAtTheStandIn() {
        ListenerHolder.getInstance().setClusterUrl(standIn.start())
        // Clearing the singleton forces getInstance to build a fresh component. Otherwise a
        // component built earlier with another URL would be reused.
        AppComponent.instance = null
        AppComponent.getInstance().init(RuntimeEnvironment.getApplication() as LocoApplication)
    }

    @After
    fun stop() = standIn.stop()

    /**
     * Checks up to 50 times with 100 ms sleeps, about five seconds in all. If the condition never
     * holds, it returns quietly and leaves the failure to the assertions that follow.
     */
    private fun poll(done: () -> Boolean) {
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun choosingAServerRegionStoresItAndGoesOnToTheSplash() {
        val activity = Robolectric.buildActivity(SelectRegionActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        poll { grid.adapter != null }
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        assertEquals(listOf("India", "Kenya"),
            (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_region).text.toString() })

        // Child 1 is Kenya, the second region in the response.
        grid.getChildAt(1).performClick()
        // The flag is awaited before the stored name and the started activity are checked.
        poll { SharedPrefs.getInstance().getBoolean("IS_REGION_SHOWN", false) }
        assertEquals("Kenya", SharedPrefs.getInstance().getString("USER_REGION_NAME", null))
        assertEquals("com.ixlevio.splash.SplashActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
