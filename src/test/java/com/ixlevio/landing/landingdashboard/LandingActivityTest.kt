package com.ixlevio.landing.landingdashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.dashboard.DashboardFragment
import app.deeplink.ActivityNavigator
import app.landing2.FeatureManager
import app.prefs.SharedPrefs
import app.vehiclelist.VehicleListAdapter
import backend.BackendStandIn
import backend.awaitMain
import backend.close
import backend.fragmentsIn
import backend.forgetFeatures
import backend.startSession
import backend.tap
import backend.tapInView
import com.ixlevio.R
import com.ixlevio.common.activity.DeeplinkLandingActivity
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import dashboard.DashboardFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment
import app.valmebex.NoGpsFragment
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import landing.tracking.VehicleTrackingFragment
import vehicle.expired.ExpiredVehicleFragment

/** The landing a logged-in user reaches: the home tab's status counts and the tracking tab's vehicle list. */
@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {
    private val all = listOf("KA01AB1234", "KA01CD5678", "MH12EF9012", "MH12GH3456")
    private val records = """{
        "feature-gates": {"features_list": ["agreements_consent", "dashboard_banner", "general_chat_with_us"]}, "partner-preferences": {}, "user-restrictions": {},
        "dashboard-banners": {"banners": [{"id": 1, "image_path": "http://127.0.0.1:1/offer.png", "deep_link": "https://fleet.example/offer"}]},
        "legal-agreement": {"show_agreement": true},
        "user-data": {"id": 5, "name": "Owner", "entity": "agency"},
        "navigation-tabs": {"dashboard": true, "vehicles": true},
        "permissions": {"permissions": {"reports": {"read": true}}},
        "expiring-vehicles": {"success": true, "data": []},
        "account-billing-status/0": {"status": true, "data": {"billing_enabled": true}},
        "vehicle-status-counts": [
          {"key": "all", "vehicle_details": [{"id": 1}, {"id": 2}, {"id": 3}, {"id": 4}]},
          {"key": "running", "vehicle_details": [{"id": 1, "name": "KA01AB1234"}]},
          {"key": "stopped", "vehicle_details": [{"id": 2, "name": "KA01CD5678"}]},
          {"key": "subscription_expired", "vehicle_details": [{"id": 3, "name": "MH12EF9012"}]},
          {"key": "no_device", "vehicle_details": [{"id": 4, "name": "MH12GH3456"}]}
        ]}"""
    private lateinit var backend: BackendStandIn
    private lateinit var screen: ActivityController<LandingActivity>
    private lateinit var landing: LandingActivity

    /** The app initialised as the splash leaves it for a saved session, then the landing it opens. */
    @Before
    fun land() {
        backend = startSession(records)
        SharedPrefs.getInstance().putBoolean("is_billing_enabled", false)
        AppInitialiser.getInstance().destroyAllManagers()
        CoroutineScope(Dispatchers.Default).launch { AppInitialiser.getInstance().softInit() }
        awaitMain { AppInitialiser.getInstance().isInitialised }
        // Gates that an earlier test loaded stay while the feature manager stays initialised.
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("agreements_consent", "dashboard_banner", "general_chat_with_us")))
        screen = Robolectric.buildActivity(LandingActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), LandingActivity::class.java)).setup()
        landing = screen.get()
    }

    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stop() {
        close(screen) // its loads end before the stand-in stops
        backend.stop()
        forgetFeatures()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    private fun tree(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { tree(group.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> views(view: View): List<T> = tree(view).filterIsInstance<T>()

    /** The vehicle numbers the tracking tab's list holds. */
    private fun listed(): List<String?> = views<RecyclerView>(landing.window.decorView).filter { it.id == R.id.vehicle_recycler }
        .flatMap { (it.adapter as? VehicleListAdapter)?.currentList.orEmpty() }.map { it.number }

    private fun shows(numbers: List<String>) = awaitMain {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the search waits for typing to pause
        listed().sortedBy { it } == numbers.sorted()
    }

    @Test
    fun theHomeTabCountsTheVehiclesByStatus() {
        val home = fragmentsIn(landing.supportFragmentManager).filterIsInstance<DashboardFragment>().single()
        val stats = ViewModelProvider(home)[DashboardFragmentViewModel::class.java].getVehicleStatsLive()
        awaitMain { stats.value != null }
        val counts = stats.value!!.associate { it.status.substringBefore(" (") to it.count }
        assertEquals(1, counts[landing.getString(R.string.running_text)])
        assertEquals(1, counts[landing.getString(R.string.stopped_text)])
        assertEquals(1, counts[landing.getString(R.string.expired_text)])
        assertEquals(1, counts[landing.getString(R.string.no_device_text)])
    }

    /** The tabs name their screens in words, not resource names. */
    @Test
    fun theTabsShowTheirTitles() {
        val tabs = views<TabLayout>(landing.window.decorView).single()
        awaitMain { tabs.tabCount >= 2 }
        assertEquals(listOf("Dashboard", "TRACKING"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
    }

    /** Turned sideways, the landing is built anew from its saved state and shows its tabs again. */
    @Test
    fun theLandingIsBuiltAgainWhenThePhoneTurns() {
        landing = screen.recreate().get()
        val tabs = views<TabLayout>(landing.window.decorView).single()
        awaitMain { tabs.tabCount >= 2 }
    }

    /** The home tab keeps the account's billing status, which decides how expired vehicles offer renewal. */
    @Test
    fun theHomeTabStoresTheAccountsBillingStatus() {
        awaitMain { SharedPrefs.getInstance().getBoolean("is_billing_enabled", false) }
    }

    /** The server's banner opens its link when tapped; a banner whose picture can't be had is hidden. */
    @Test
    fun theHomeTabsBannerOpensItsLink() {
        val home = fragmentsIn(landing.supportFragmentManager).filterIsInstance<DashboardFragment>().single()
        val banner = home.binding.bannerCard
        awaitMain { banner.hasOnClickListeners() }
        banner.performClick()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf("https://fleet.example/offer"), opened.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString })
        awaitMain { banner.visibility == View.GONE }
    }

    /** A link to a landing tab, opened while the landing shows, goes through the deep-link landing to that tab. */
    @Test
    fun aLinkToATabOpensThatTab() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        ActivityNavigator.openDeepLink(landing, "https://" + landing.getString(R.string.ixlevio_deeplink_host) + "/hometab?screen=vehicle")
        val entry = shadowOf(app).nextStartedActivity
        assertEquals(DeeplinkLandingActivity::class.java.name, entry.component?.className)
        Robolectric.buildActivity(DeeplinkLandingActivity::class.java, entry).create()
        // The link is routed, not handed back to another deep-link landing.
        assertEquals(emptyList<Intent>(), generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component == entry.component }.toList())
        awaitMain {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the landing waits for its tabs
            landing.currentFragment() is VehicleTrackingFragment
        }
    }

    @Test
    fun aConsentThatTheServerSaysIsPendingIsAskedFor() {
        awaitMain { landing.supportFragmentManager.findFragmentByTag("consent_agreement_dialog_tag") != null }
    }

    @Test
    fun theFilterChipsCountTheVehiclesAndPickThem() {
        shows(all)
        fun chip(name: Int) = views<TextView>(landing.window.decorView).first { it.text.toString() == landing.getString(name) }
            .let { generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }
        val subtitles = { name: Int -> views<TextView>(chip(name)).map { it.text.toString() } }
        assertEquals(true, "4" in subtitles(R.string.all_text))
        assertEquals(true, "1" in subtitles(R.string.no_device_text))
        chip(R.string.no_device_text).performClick()
        shows(listOf("MH12GH3456"))
        chip(R.string.all_text).performClick()
        shows(all)
    }

    /** The tracking tab tells an agency how many of its tracked vehicles have expired. */
    @Test
    fun theVehicleListTellsOfTheExpiredVehicles() {
        shows(all)
        val list = fragmentsIn(landing.supportFragmentManager).filterIsInstance<VehicleListFragment>().single().requireView()
        awaitMain { list.findViewById<View>(R.id.no_vehicle_layout).visibility == View.VISIBLE }
        assertEquals("Expired vehicles: 1", list.findViewById<TextView>(R.id.notifying_text).text.toString())
    }

    /** A vehicle without a device, or with its subscription expired, opens the screen that says so. */
    @Test
    fun aVehicleWithoutDeviceOrSubscriptionOpensItsOwnScreen() {
        shows(all)
        val recycler = views<RecyclerView>(landing.window.decorView).single { it.id == R.id.vehicle_recycler }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        for ((number, screen) in listOf("MH12GH3456" to NoGpsFragment::class.java, "MH12EF9012" to ExpiredVehicleFragment::class.java)) {
            // The row is looked for in the list as it stands at the tap, laid out by hand (it has no
            // height on this screen), until it is there: the landing's list can still change after it
            // first shows all four (a later update, a new adapter), and a layout made before is stale.
            var row: View? = null
            awaitMain {
                recycler.measure(0, 0)
                recycler.layout(0, 0, 1000, 4000)
                val position = (recycler.adapter as VehicleListAdapter).currentList.indexOfFirst { it.number == number }
                row = recycler.findViewHolderForAdapterPosition(position)?.itemView
                row != null
            }
            row!!.performClick()
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
                .last { it.component?.className == VehicleDetailActivity::class.java.name }
            val detail = Robolectric.buildActivity(VehicleDetailActivity::class.java, opened).setup().get()
            awaitMain { detail.supportFragmentManager.fragments.any { screen.isInstance(it) } }
        }
    }

    @Test
    fun theSearchFindsVehiclesByPartOfTheirNumber() {
        shows(all)
        val list = fragmentsIn(landing.supportFragmentManager).filterIsInstance<VehicleListFragment>().single()
        val search = views<SearchView>(list.requireView()).single()
        search.setQuery("ka01", false)
        shows(listOf("KA01AB1234", "KA01CD5678"))
        search.setQuery("", false)
        shows(all)
    }

    /** A status picked by finger stays in force through a search: the search looks only among its vehicles, and clearing it lists them again. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSearchKeepsToThePickedStatus() {
        shows(all)
        val tabs = views<TabLayout>(landing.window.decorView).single()
        awaitMain { tabs.tabCount >= 2 }
        tap(tabs.getTabAt(1)!!.view)
        val list = fragmentsIn(landing.supportFragmentManager).filterIsInstance<VehicleListFragment>().single()
        awaitMain {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the pager slides to the tab
            IntArray(2).also { list.requireView().getLocationInWindow(it) }[0] == 0
        }
        val running = views<TextView>(list.requireView()).first { it.text.toString() == landing.getString(R.string.running_text) }
        tapInView(generateSequence(running as View) { it.parent as? View }.first { it.hasOnClickListeners() })
        shows(listOf("KA01AB1234"))
        val search = views<SearchView>(list.requireView()).single()
        tap(search.findViewById(R.id.search_src_text))
        search.setQuery("mh12", false)
        shows(emptyList())
        tap(search.findViewById(R.id.search_close_btn))
        shows(listOf("KA01AB1234"))
    }

    /** A user with live tracking lands on the tracking tab, whose click is logged once the tab is attached. */
    @Test
    fun aUserWithLiveTrackingLandsOnTheTrackingTab() {
        // The tab's analytics run in a coroutine, where a crash goes to the thread's handler, as on a device.
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("live_tracking")))
        val landing = Robolectric.buildActivity(LandingActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), LandingActivity::class.java)).setup().get()
        awaitMain { landing.currentFragment() is VehicleTrackingFragment }
        assertEquals(listOf<Throwable>(), crashes)
    }

    /** A finger on the toolbar's three dots opens the overflow menu with its items. */
    @Test
    fun theThreeDotsOpenTheOverflowMenuByFinger() {
        tap(landing.findViewById(R.id.action_three_dots))
        val menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(menu.isShowing)
        assertTrue(landing.getString(R.string.title_profile) in views<TextView>(menu.contentView).map { it.text.toString() })
    }
}
