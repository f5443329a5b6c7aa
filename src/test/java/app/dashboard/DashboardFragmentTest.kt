package app.dashboard

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.VideoWidgetBinding
import app.dashboard.performance.DashboardPerformanceFragment
import app.helpers.UserUtil
import app.landing2.FeatureManager
import app.landing2.InAppNotifHelper
import backend.BackendStandIn
import backend.awaitMain
import backend.close
import backend.fragmentsIn
import backend.forgetFeatures
import backend.startSession
import backend.store
import backend.tap
import backend.tapInView
import backend.textViews
import campaign.InAppCampaignDialogFragment
import com.ixlevio.R
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.landingdashboard.LandingActivity
import com.ixlevio.landing.landingdashboard.VideoPlayerLandscapeActivity
import com.ixlevio.syleTia.activity.DeviceInstallationGuideActivity
import com.ixlevio.syleTia.fragment.AddDeviceFragment
import dashboard.DashboardFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landing.tracking.VehicleTrackingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import videoplayer.PromoVideoFragment
import com.github.mikephil.charting.charts.PieChart

/** The home tab of the landing that the start opens for a saved session, with what it loads. */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    private val session = """
        "feature-gates": {"features_list": ["general_in_app_notif"]},
        "partner-preferences": {}, "user-restrictions": {}, "user-data": {"id": 5, "name": "Owner"},
        "navigation-tabs": {"dashboard": true, "vehicles": true}, "permissions": {"permissions": {}},
        "account-billing-status/0": {"status": true, "data": {"billing_enabled": true}},
        "expiring-vehicles": {"success": true, "data": []}, "vehicle-status-counts": [
          {"key": "all", "vehicle_details": [{"id": 1}, {"id": 2}]},
          {"key": "running", "vehicle_details": [{"id": 1, "name": "KA01AB1234"}]},
          {"key": "stopped", "vehicle_details": [{"id": 2, "name": "KA01CD5678"}]}],
        "dynamic-dashboard-cards": {"cards": [{"type": 2, "title": "Mileage", "timeframe": "7d",
          "all_timeframes": [{"id": "7d", "value": "Last 7 days"}], "data": [{"truck_id": 1}]}], "banners": []},
        "market-place-cards": [{"type": 1, "title": "Insure your trucks", "cta": {"title": "Get a quote"}}, {"type": 1, "title": "Fleet news"}],
        "show-installation-card": {"success": true, "data": {"show_installation_card": true}}"""
    private lateinit var backend: BackendStandIn
    private lateinit var screen: ActivityController<LandingActivity>
    private lateinit var landing: LandingActivity

    /** The app initialised as the splash leaves it for a saved session, then the landing's home tab. */
    private fun home(records: String = "", gates: List<String> = listOf("general_in_app_notif")): DashboardFragment {
        UserUtil.setLoggedInFlag(true)
        backend = startSession("{$session $records}")
        AppInitialiser.getInstance().destroyAllManagers()
        CoroutineScope(Dispatchers.Default).launch { AppInitialiser.getInstance().softInit() }
        awaitMain { AppInitialiser.getInstance().isInitialised }
        // Gates that an earlier test loaded stay while the feature manager stays initialised.
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(gates))
        screen = Robolectric.buildActivity(LandingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LandingActivity::class.java)).setup()
        landing = screen.get()
        return fragmentsIn(landing.supportFragmentManager).filterIsInstance<DashboardFragment>().single()
    }

    @After
    fun stop() {
        close(screen) // its loads, a refresh's too, end before the stand-in stops
        backend.stop()
        forgetFeatures()
        // A campaign once shown stays shown for the process.
        InAppNotifHelper::class.java.getDeclaredField("shown").apply { isAccessible = true }.setBoolean(null, false)
    }

    /**
     * Each card shows its data once it is in, in place of its loader (the vehicle status chart with a height, a market
     * card's button only with its word); the installation card opens the guide at its device type step, and a status in
     * the legend opens the tracking tab.
     */
    @Test
    fun theHomeTabShowsEachCardItLoads() {
        val home = home()
        val loaders = home.binding.run {
            listOf(subscriptionBannerLoader, fleetWidgetLoader, distanceCardLoader, walletLoader, benefitCardLoader, marketCardsLoader)
        }.map { it.root }
        val shown = listOf(landing.getString(R.string.running_text) + " (1)", "Mileage", "Last 7 days", "Insure your trucks",
            "Get a quote", landing.getString(R.string.how_to_install_device_question_mark))
        awaitMain { loaders.all { it.visibility == View.GONE } && textViews(home.binding.root).map { it.text.toString() }.containsAll(shown) }
        val markets = home.binding.marketCardsLayout
        assertEquals(listOf(View.VISIBLE, View.GONE), (0 until markets.childCount).map { markets.getChildAt(it).findViewById<View>(R.id.gps_card_cta_tv).visibility })
        awaitMain { home.binding.fleetWidgetLayout.findViewById<View>(R.id.pie_chart).height > 0 }
        // Its statuses are named beside it, not by unlabelled squares of its own legend.
        assertEquals(false, home.binding.fleetWidgetLayout.findViewById<PieChart>(R.id.pie_chart).legend.isEnabled)

        home.binding.root.findViewById<View>(R.id.how_to_install_device_card).performClick()
        val guide = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .last { it.component?.className == DeviceInstallationGuideActivity::class.java.name }
        assertEquals("select device fragment", guide.getStringExtra("entry_source"))

        textViews(home.binding.fleetWidgetLayout).first { it.text.toString() == shown[0] }.performClick()
        awaitMain { landing.currentFragment() is VehicleTrackingFragment }
    }

    /** The buy-device card opens, in the browser, the store link that the landing loaded. */
    @Test
    fun theBuyDeviceCardOpensTheStore() {
        val home = home(""", "amazon-buy-info": {"success": true, "data": {"purchase_url": "https://shop.example/trackers"}}""")
        val buy = { home.binding.root.findViewById<View>(R.id.buy_device_card) }
        awaitMain { buy() != null && landing.getSharedPreferences("MyPrefs", 0).getString(AddDeviceFragment.PREF_AMAZON_LINK, null) != null }
        tapInView(buy())
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }
        assertEquals("https://shop.example/trackers", opened.dataString)
    }

    /**
     * The benefits card plays the server's promo video in it, under the app's own buttons alone: a finger on the video
     * pauses it and shows the play button. Its request button, under the card, opens the server's link.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theBenefitsCardPlaysItsVideoAndItsButtonOpensTheRequest() {
        val home = home(""", "product-video": {"title": "Why track", "video_url": "http://127.0.0.1:9/promo.mp4", "video_start_ms": 1500,
            "components": [{"title": "Live tracking", "text": "Every truck on one map"}], "cta": {"title": "Request a demo", "url": "https://fleet.example/demo"}}""")
        val video = { fragmentsIn(home.childFragmentManager).filterIsInstance<PromoVideoFragment>().singleOrNull() }
        awaitMain { video()?.view?.isShown == true && home.binding.requestNowCta.childCount == 1 }
        assertEquals(listOf("http://127.0.0.1:9/promo.mp4", 1500, "dashboard_screen_video"), video()!!.requireArguments().run {
            listOf(getString("video_url"), getInt("video_cover_image_frame_ms"), getString("video_source")) })
        assertSame(home.binding.benefitCardLayout.findViewById(R.id.loco_promo_video_view_fragment_container), video()!!.requireView().parent)
        val player = VideoWidgetBinding.bind(video()!!.requireView())
        awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); !player.loaderAnimation.isShown } // nothing answers the address
        tapInView(player.videoPlayer)
        assertEquals(true, player.videoPlayButton.isShown)

        val button = home.binding.requestNowCta.getChildAt(0) as TextView
        assertEquals("Request a demo", button.text.toString())
        tapInView(button)
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }
        assertEquals("https://fleet.example/demo", opened.dataString)
    }

    /**
     * On a phone, the benefits card's fullscreen button opens the player held sideways, as the manifest asks the system;
     * there the sound and collapse buttons are on the screen, with no settings button, which this player never sets up,
     * and a finger on collapse brings the video back to the card. Its picture is in target/fullscreen-video.png.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBenefitsCardsFullscreenPlayerIsHeldSidewaysWithItsButtonsOnTheScreen() {
        val home = home(""", "product-video": {"title": "Why track", "video_url": "http://127.0.0.1:9/promo.mp4", "components": []}""")
        val video = { fragmentsIn(home.childFragmentManager).filterIsInstance<PromoVideoFragment>().singleOrNull() }
        awaitMain { video()?.view?.isShown == true }
        tapInView(VideoWidgetBinding.bind(video()!!.requireView()).videoFullscreenButton)
        val app = RuntimeEnvironment.getApplication()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className == VideoPlayerLandscapeActivity::class.java.name }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.packageManager.getActivityInfo(opened.component!!, 0).screenOrientation)

        RuntimeEnvironment.setQualifiers("w891dp-h411dp-land") // the phone held sideways, as the system holds it for the screen
        val screen = Robolectric.buildActivity(VideoPlayerLandscapeActivity::class.java, opened).setup().get()
        val player = VideoWidgetBinding.bind(screen.findViewById(R.id.loco_promo_video_view_fragment_container))
        val window = screen.window.decorView
        awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); !player.loaderAnimation.isShown }
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        File("target/fullscreen-video.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bottom = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height }
        assertEquals(listOf(true, true, false), listOf(player.videoSoundButton, player.videoFullscreenButton, player.videoConfigureButton).map { it.isShown })
        assertTrue(bottom(player.videoFullscreenButton) <= window.height && bottom(player.videoSoundButton) <= window.height)
        tap(player.videoFullscreenButton)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** A performance card opens its list of vehicles, as the landing routes the card's event. */
    @Test
    fun aPerformanceCardOpensItsList() {
        val cards = home().binding.distanceCardLayout
        awaitMain { cards.childCount == 1 }
        cards.getChildAt(0).performClick()

        val app = RuntimeEnvironment.getApplication()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className == DashboardActivity::class.java.name }
        val screen = Robolectric.buildActivity(DashboardActivity::class.java, opened).setup().get()
        screen.supportFragmentManager.fragments.filterIsInstance<DashboardPerformanceFragment>().single()
    }

    /** A campaign that the server has active for the home tab shows over it. */
    @Test
    fun anActiveCampaignShowsOverTheHomeTab() {
        val home = home(""", "active-campaign": {"id": 7, "title": "Monsoon offer", "trigger_screens": [0], "no_of_sessions": 1}""")
        val campaign = { home.childFragmentManager.findFragmentByTag("in_app_notif") as InAppCampaignDialogFragment? }
        awaitMain { campaign() != null }
        assertEquals("Monsoon offer", campaign()!!.binding.campaignTitle.text.toString())
    }

    /**
     * The expiry banner counts the server's totals, not the items of the first page, and keeps them after a pull to
     * refresh, which answers from the subscriptions the first load kept.
     */
    @Test
    fun theExpiryBannerKeepsItsCountsOnRefresh() {
        val home = home(""", "permissions": {"permissions": {"ordermanagement": {"manage_subscriptions": true}}},
            "subscriptions": {"status": true, "data": [{"id": 1}, {"id": 2}], "pagination": {"total_count": 5}},
            "subscriptions/expiring": {"status": true, "data": [{"id": 3}, {"id": 4}, {"id": 5}], "pagination": {"total_count": 7}}""",
            listOf("fms_subscriptions_newui"))
        val banner = home.binding.subscriptionBannerLayout
        val counted = landing.getString(R.string.veh_expired_and_expiring, 5, 7)
        awaitMain { textViews(banner).any { counted in it.text.toString() } }
        val expected = textViews(banner).map { it.text.toString() }

        val first = banner.getChildAt(0)
        home.onRefresh()
        awaitMain { banner.getChildAt(0) !== first }
        assertEquals(expected, textViews(banner).map { it.text.toString() })
    }

    /**
     * The wallet manager starts with the home tab; a wallet inactive at first gets no card, once the server has it
     * active a refresh shows its card, and a later refresh updates that one card.
     */
    @Test
    fun theWalletCardShowsOnceActiveAndARefreshUpdatesIt() {
        val wallet = """{"type": 2, "balance": 1500, "active": %s, "meta": {"mab": 500}}"""
        val home = home(""", "user-data": {"id": 5, "name": "Owner", "region_name": "India", "kyc_status": 15},
            "permissions": {"permissions": {"fastags": {"read": true}}}, "wallet/2": ${wallet.format(false)}""")
        val wallets = home.binding.walletLayout
        var refreshed = 0
        ViewModelProvider(home)[DashboardFragmentViewModel::class.java].getWalletRefreshedLive().observeForever { refreshed++ }
        awaitMain { refreshed > 0 }
        assertEquals(0, wallets.childCount)

        store("wallet/2", wallet.format(true))
        home.onRefresh()
        awaitMain { wallets.findViewWithTag<View>(2) != null }
        val card = wallets.findViewWithTag<View>(2)
        assertEquals(true, textViews(card).map { it.text.toString() }.containsAll(listOf(landing.getString(R.string.account_balance), "₹500")))

        val before = refreshed
        home.onRefresh()
        awaitMain { refreshed > before }
        assertSame(card, wallets.getChildAt(0))
        assertEquals(1, wallets.childCount)
    }
}
