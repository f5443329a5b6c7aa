package com.ixlevio.landing.vehiclefragment.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.awaitMain
import backend.close
import backend.fragmentsIn
import backend.startSession
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.landing.landingdashboard.LandingActivity
import db.DaoProvider
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NoTrackingDeviceFragmentTest {

    /**
     * Collects the text of every TextView in the tree, depth first; a view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    /** A fleet without a tracking device gets, in the tracking tab, what a device would bring, as the server lists it. */
    @Test
    fun theTrackingTabOfAFleetWithoutDevicesShowsWhatADeviceBrings() {
        // The counts hold one vehicle, id 4, and only under no_device; the empty-state record
        // carries the title and text the check looks for.
        val backend = startSession(
            """{"feature-gates": {"features_list": []}, "partner-preferences": {}, "user-restrictions": {},
                "user-data": {"id": 5, "name": "Owner"}, "navigation-tabs": {"dashboard": true, "vehicles": true},
                "permissions": {"permissions": {}}, "expiring-vehicles": {"success": true, "data": []},
                "vehicle-status-counts": [{"key": "all", "vehicle_details": [{"id": 4}]},
                  {"key": "no_device", "vehicle_details": [{"id": 4, "name": "MH12GH3456"}]}],
                "vehicle-empty-state": {"components": [{"title": "Live location", "text": "See where each truck is"}]}}"""
        )
        // The vehicles an earlier session stored, some with a device, are gone from this fleet.
        thread { DaoProvider.getVehiclesDao().deleteAllData() }.join()
        AppInitialiser.getInstance().destroyAllManagers()
        // softInit runs off the main thread, so awaitMain keeps polling until it reports
        // initialised before the landing is built.
        CoroutineScope(Dispatchers.Default).launch { AppInitialiser.getInstance().softInit() }
        awaitMain { AppInitialiser.getInstance().isInitialised }
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(LandingActivity::class.java, Intent(app, LandingActivity::class.java)).setup()
        val landing = screen.get()

        awaitMain {
            // singleOrNull gives null while the fragment is missing, so the check stays false and
            // polling goes on; containsAll ignores order and any other texts.
            fragmentsIn(landing.supportFragmentManager).filterIsInstance<NoTrackingDeviceFragment>().singleOrNull()?.view
                ?.let { texts(it).containsAll(listOf("Live location", "See where each truck is")) } == true
        }
        close(screen) // its loads end before the stand-in stops
        backend.stop()
    }
}
