/*
 * Starts a backend session whose records allow the dashboard and vehicles navigation tabs. It then
 * runs AppInitialiser's soft init off the main thread and waits until it reports being
 * initialised. Next it opens V3LandingNavigationActivity and reads the tag of each tab it builds.
 * The expected tags are home_tab and tracking_Tab for the two allowed tabs, followed by more_tab.
 */
package com.ixlevio.newNavigation.landing

import android.content.Intent
import backend.awaitMain
import backend.startSession
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.common.manager.AppInitialiser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class V3LandingNavigationActivityTest {

    /** The newer landing shows the tabs the server's navigation permissions allow, then "More". */
    @Test
    fun theLandingShowsItsAllowedTabsAndMore() {
        val backend = startSession(
            """{"feature-gates": {"features_list": []}, "partner-preferences": {}, "user-restrictions": {},
                "user-data": {"id": 5, "name": "Owner"}, "navigation-tabs": {"dashboard": true, "vehicles": true},
                "permissions": {"permissions": {}}, "expiring-vehicles": {"success": true, "data": []},
                "vehicle-status-counts": [{"key": "all", "vehicle_details": [{"id": 1}]},
                  {"key": "running", "vehicle_details": [{"id": 1, "name": "KA01AB1234"}]}]}"""
        )
        // Managers are destroyed before softInit, so the init below starts without them. softInit
        // is launched on Dispatchers.Default, and awaitMain polls isInitialised from the test.
        AppInitialiser.getInstance().destroyAllManagers()
        CoroutineScope(Dispatchers.Default).launch { AppInitialiser.getInstance().softInit() }
        awaitMain { AppInitialiser.getInstance().isInitialised }
        val app = RuntimeEnvironment.getApplication()
        val landing = Robolectric.buildActivity(V3LandingNavigationActivity::class.java,
            Intent(app, V3LandingNavigationActivity::class.java)).setup().get()

        // A lambda rather than a value, so each call looks the TabLayout up again. It may not be
        // there yet when the first checks run.
        val tabs = { landing.findViewById<TabLayout>(R.id.landing_primary_tab_layout) }
        awaitMain { (tabs()?.tabCount ?: 0) > 0 }
        // The comparison is by tag, not title, and in tab order: the two allowed tabs first, then
        // more_tab last.
        assertEquals(listOf("home_tab", "tracking_Tab", "more_tab"), (0 until tabs().tabCount).map { tabs().getTabAt(it)?.tag })
        backend.stop()
    }
}
