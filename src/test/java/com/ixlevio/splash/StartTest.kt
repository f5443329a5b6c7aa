package com.ixlevio.splash

import geofence3.GeofenceListFragment
import alerts2.AlertsFragment
import androidx.fragment.app.FragmentActivity
import app.alerts.AlertListAdapter2
import app.drivers.DriversFragment
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.vehiclelist.VehicleListAdapter
import com.ixlevio.R
import app.helpers.UserUtil
import app.prefs.SharedPrefs
import backend.BackendStandIn
import backend.awaitMain
import backend.close
import backend.deviceOnline
import backend.fragmentsIn
import backend.store
import backend.tap
import backend.tapInView
import backend.textViews
import app.deeplink.ActivityNavigator
import com.ixlevio.user.data.UserPropertyActivity
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.landing.landingdashboard.LandingActivity
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.android.material.tabs.TabLayout
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.user.data.EnterOtpActivityLight
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.onboarding.activities.OnBoardingActivityLight
import com.ixlevio.onboarding.activities.SelectRegionActivity
import com.ixlevio.user.login.SubLoginActivity
import com.ixlevio.userRestriction.UserRestrictionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import viewmodel.ListenerHolder
import java.net.URI
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** The program's start, from the launcher, against the backend stand-in's sample data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /** The stand-ins of the test, the sample data's started last first: its clusters and its base server. */
    private val standIns = mutableListOf<BackendStandIn>()
    private val standIn get() = standIns.first()

    /** A stand-in on the sample data (as [edit] leaves it), its cluster answers pointing at itself; its address. */
    private fun sampleStandIn(edit: JsonObject.() -> Unit = {}): String {
        val port = ServerSocket(0).use { it.localPort }
        val url = "http://127.0.0.1:$port/"
        val data = JsonParser.parseString(File("stubs/backend/sample-data.json").readText()).asJsonObject
        // The cluster check and the number check answer with the cluster and its live socket.
        for (answer in listOf("check-cluster?token=sample-session-token", "validate-number"))
            data.getAsJsonObject(answer).run { addProperty("cluster", url); addProperty("anycable_url", url.replaceFirst("http", "ws") + "cable") }
        data.edit()
        BackendStandIn(data).also { standIns.add(0, it) }.start(port)
        return url
    }

    /** The stand-in on the sample data as the app's server. */
    private fun startBackend(edit: JsonObject.() -> Unit = {}) = ListenerHolder.getInstance().setClusterUrl(sampleStandIn(edit))

    /**
     * As the app's server, a base server that knows users by number (and by [edit]'s records) only, and a gate list
     * without documents: its number check names [cluster], which keeps the rest. On [port] (the base_url setting's,
     * the server of a user with no cluster) it is left for the app to find.
     */
    private fun baseNaming(cluster: String, port: Int = 0, edit: JsonObject.() -> Unit = {}) {
        val data = JsonParser.parseString(File("stubs/backend/sample-data.json").readText()).asJsonObject
        listOf("POST phone-numbers/7/verify-otp", "check-cluster?token=sample-session-token", "user-data", "lite-vehicles", "permissions").forEach(data::remove)
        data.add("feature-gates", JsonParser.parseString("""{"features_list": []}"""))
        data.getAsJsonObject("validate-number").run { addProperty("cluster", cluster); addProperty("anycable_url", cluster.replaceFirst("http", "ws") + "cable") }
        data.edit()
        BackendStandIn(data).also { standIns += it }.start(port).let { if (port == 0) ListenerHolder.getInstance().setClusterUrl(it) }
    }

    private var screen: ActivityController<LandingActivity>? = null

    @After
    fun stop() {
        screen?.let(::close) // the landing's loads end before the stand-ins stop
        standIns.forEach { it.stop() }
    }

    /**
     * A new user is asked to log in; logged in by number and code, they see their vehicles and a vehicle's live view.
     * The app's base server knows them by number only: its number check names the cluster that keeps the rest.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aNewUserIsAskedToLogInThenSeesTheirVehiclesLive() {
        SharedPrefs.getInstance().putString("authentication_token", "")
        UserUtil.setLoggedInFlag(false)
        // A new user has seen no onboarding, picked no region, and was given no live socket by a login.
        SharedPrefs.getNonDeletingInstance()!!.putNonDeletingBoolean("is_on_boarding_show", false)
        SharedPrefs.getInstance().putBoolean("IS_REGION_SHOWN", false)
        ListenerHolder.getInstance().setWebSocketUrl(null)
        baseNaming(sampleStandIn())
        val first = nextScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        assertEquals(OnBoardingActivityLight::class.java.name, first.component?.className)
        val onboarding = Robolectric.buildActivity(OnBoardingActivityLight::class.java, first).setup().get()
        // Without its gates the onboarding has no page: skip is the way on.
        val skip = onboarding.findViewById<TextView>(R.id.tv_skip)
        assertEquals(onboarding.getString(R.string.skip), skip.text.toString())
        skip.performClick()
        val region = Robolectric.buildActivity(SelectRegionActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
        val grid = region.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { grid.adapter?.itemCount == 3 }
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        grid.getChildAt(0).performClick()
        lateinit var again: Intent
        awaitMain { shadowOf(region).nextStartedActivity?.takeIf { it.component?.className == SplashActivity::class.java.name }?.also { again = it } != null }
        val login = nextScreen(Robolectric.buildActivity(SplashActivity::class.java, again).setup().get())
        assertEquals(listOf(SubLoginActivity::class.java.name, "number_login"),
            listOf(login.component?.className, login.getStringExtra("sub_login_fragments")))
        // What the launcher leads to: its text printed, its picture in target/start.png
        val activity = Robolectric.buildActivity(SubLoginActivity::class.java, login).setup().get()
        awaitMain { activity.findViewById<View>(R.id.et_number) != null }
        val screen = activity.window.decorView
        println(screenText(screen))
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The user logs in by number and code; the number check's answer names the cluster and its live socket.
        seeVehiclesLive(logInByNumber(activity))
        // Opened again, the app shows the tabs that the cluster's gates give.
        close(this.screen!!)
        val reopened = Robolectric.buildActivity(LandingActivity::class.java,
            nextScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup().also { this.screen = it }.get()
        assertEquals(true, reopened.getString(R.string.documents_title).uppercase() in screenText(reopened.findViewById(R.id.tab_layout)).lines())
    }

    /** The tracking tab lists the user's vehicles, and a finger on one opens its live view. */
    private fun seeVehiclesLive(landing: LandingActivity) {
        tap(landing.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        val list = { fragmentsIn(landing.supportFragmentManager).filterIsInstance<VehicleListFragment>().singleOrNull()?.view }
        val row = { list()?.findViewById<RecyclerView>(R.id.vehicle_recycler)?.let { vehicles -> (vehicles.adapter as? VehicleListAdapter)?.currentList
            ?.indexOfFirst { it.number == "KA01AB1234" }?.let(vehicles::findViewHolderForAdapterPosition)?.itemView } }
        awaitMain {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the pager slides to the tab
            row() != null && IntArray(2).also { list()!!.getLocationInWindow(it) }[0] == 0
        }
        tap(row()!!)
        val live = Robolectric.buildActivity(VehicleDetailActivity::class.java, startedBy(landing)).setup()
        awaitMain { live.get().supportFragmentManager.findFragmentByTag("location_fragment")?.isResumed == true }
        close(live)
    }

    /** A login whose answers name no live socket (nor did one before): the app takes the configured one. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aLoginThatNamesNoLiveSocketStillShowsVehiclesLive() {
        SharedPrefs.getInstance().putString("authentication_token", "")
        UserUtil.setLoggedInFlag(false)
        SharedPrefs.getNonDeletingInstance()!!.putNonDeletingBoolean("is_on_boarding_show", true)
        SharedPrefs.getInstance().putBoolean("IS_REGION_SHOWN", true)
        ListenerHolder.getInstance().setWebSocketUrl(null)
        baseNaming(sampleStandIn()) { getAsJsonObject("validate-number").remove("anycable_url") }
        val login = Robolectric.buildActivity(SubLoginActivity::class.java, nextScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup().get()
        awaitMain { login.findViewById<View>(R.id.et_number) != null }
        seeVehiclesLive(logInByNumber(login))
    }

    /** Logs in by number and code on the number login screen; the landing that the splash then opens. */
    private fun logInByNumber(login: SubLoginActivity): LandingActivity {
        deviceOnline()
        login.findViewById<EditText>(R.id.et_number).onCreateInputConnection(EditorInfo()).commitText("+919800000001", 1)
        tap(login.findViewById(R.id.go))
        val code = Robolectric.buildActivity(EnterOtpActivityLight::class.java, startedBy(login)).setup().get()
        code.findViewById<EditText>(R.id.et_otp).onCreateInputConnection(EditorInfo()).commitText("4821", 1)
        return Robolectric.buildActivity(LandingActivity::class.java,
            nextScreen(Robolectric.buildActivity(SplashActivity::class.java, startedBy(code)).setup().get())).setup().also { screen = it }.get()
    }

    /** A user who logs in by name on the base server, whose answer names another cluster, is loaded from that cluster and lands. */
    @Test
    fun aUserLoggedInByNameIsLoadedFromTheClusterThatTheAnswerNames() {
        SharedPrefs.getInstance().putString("authentication_token", "")
        UserUtil.setLoggedInFlag(false)
        val cluster = sampleStandIn()
        baseNaming(cluster) { add("login", JsonParser.parseString("""{"cluster": "$cluster", "body": {"user": {"authentication_token": "sample-session-token"}}}""")) }
        AppInitialiser.getInstance().destroyAllManagers()
        deviceOnline()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openAlternateLogin(app)
        val login = Robolectric.buildActivity(SubLoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        for ((field, text) in listOf(R.id.username to "owner@example.com", R.id.password to "secret-1"))
            login.findViewById<EditText>(field).onCreateInputConnection(EditorInfo()).commitText(text, 1)
        tap(login.findViewById(R.id.login))
        val home = nextScreen(Robolectric.buildActivity(SplashActivity::class.java, startedBy(login)).setup().get())
        assertEquals(LandingActivity::class.java.name, home.component?.className)
        screen = Robolectric.buildActivity(LandingActivity::class.java, home).setup() // the start's loads end before the stand-ins stop
    }

    /** After a logout, the next user logs in by number on another cluster and is shown that cluster's home tab. */
    @Test
    fun afterALogoutTheNextLoginsHomeTabComesFromItsCluster() {
        val cards = { title: String -> JsonParser.parseString("""[{"type": 1, "title": "$title"}]""") }
        val first = Robolectric.buildActivity(LandingActivity::class.java, nextScreen(startLoggedIn { add("market-place-cards", cards("Old fleet news")) })).setup()
        val shown = { activity: Activity -> textViews(activity.window.decorView).map { it.text.toString() } }
        awaitMain { "Old fleet news" in shown(first.get()) }
        logOutFromProfile(first)
        baseNaming(sampleStandIn { add("market-place-cards", cards("New fleet news")) })
        val landing = logInByNumber(numberLogin())
        awaitMain { "New fleet news" in shown(landing) }
    }

    /** The user logs out from the profile that the landing opens; the landing is closed. */
    private fun logOutFromProfile(landing: ActivityController<LandingActivity>) {
        ActivityNavigator.openViewProfile(landing.get())
        val profile = Robolectric.buildActivity(UserPropertyActivity::class.java, startedBy(landing.get())).setup().get()
        val logout = profile.findViewById<View>(R.id.logout)
        awaitMain { logout.hasOnClickListeners() }
        tapInView(logout)
        loggedOut()
        close(landing)
    }

    /** After a logout, the next user logs in by number on another cluster and is shown that cluster's alerts. */
    @Test
    fun afterALogoutTheNextLoginsAlertsComeFromItsCluster() {
        val alerts = { name: String -> JsonParser.parseString("""{"data": [{"id": 1, "name": "$name", "sub_category": "high"}]}""") }
        val first = Robolectric.buildActivity(LandingActivity::class.java, nextScreen(startLoggedIn { add("alert-reports", alerts("Overspeeding")) })).setup()
        seeAlert("Overspeeding")
        logOutFromProfile(first)
        baseNaming(sampleStandIn { add("alert-reports", alerts("Harsh braking")) })
        logInByNumber(numberLogin())
        seeAlert("Harsh braking")
        AppInitialiser.getInstance().destroyAllManagers() // the alerts' manager is kept for the session
    }

    /** The alerts page lists an alert of the name. */
    private fun seeAlert(name: String) {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, AlertsFragment()).commitNow()
        val list = host.get().findViewById<RecyclerView>(R.id.alert_list_rv)
        awaitMain { (list.adapter as? AlertListAdapter2)?.currentList?.map { it.alertName } == listOf(name) }
        close(host)
    }

    /** The start's check on the user's cluster fails: logged out, the next user's number goes to the base server, whose answer names their cluster. */
    @Test
    fun aUserLoggedOutByTheStartsCheckLogsInAgainThroughTheBaseServer() {
        baseNaming(sampleStandIn(), URI(RuntimeEnvironment.getApplication().getString(R.string.base_url)).port)
        startLoggedIn { remove("check-cluster?token=sample-session-token"); remove("validate-number") }
        loggedOut()
        logInByNumber(numberLogin())
    }

    /** Waits for logout's last step, the login screen. */
    private fun loggedOut() {
        val loginScreens = listOf(OnBoardingActivityLight::class.java, SelectRegionActivity::class.java, SubLoginActivity::class.java).map { it.name }
        awaitMain { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.className in loginScreens } }
    }

    /** The number login screen, as a new user reaches it. */
    private fun numberLogin(): SubLoginActivity {
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(SubLoginActivity::class.java, Intent(app, SubLoginActivity::class.java).putExtra("sub_login_fragments", "number_login")).setup().get()
        awaitMain { login.findViewById<View>(R.id.et_number) != null }
        return login
    }

    /** The screen that the activity started last (past an update screen that a splash left among the started ones). */
    private fun startedBy(activity: Activity): Intent {
        lateinit var next: Intent
        awaitMain { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className != AppUpdateActivity::class.java.name }?.also { next = it } != null }
        return next
    }

    /** The launcher's splash with a saved session on the stand-in (its sample data as [edit] leaves it). */
    private fun startLoggedIn(edit: JsonObject.() -> Unit = {}): SplashActivity {
        SharedPrefs.getInstance().putString("authentication_token", "sample-session-token")
        UserUtil.setLoggedInFlag(true)
        startBackend(edit)
        // The live socket's address that the login saved (the cluster check keeps it).
        ListenerHolder.getInstance().setWebSocketUrl(ListenerHolder.getInstance().clusterUrl!!.replace("http", "ws") + "cable")
        AppInitialiser.getInstance().destroyAllManagers()
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    @Test
    fun aLoggedInUserSeesTheirVehicles() {
        val home = nextScreen(startLoggedIn())
        assertEquals(LandingActivity::class.java.name, home.component?.className)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, home).setup().also { screen = it }.get()
        val numbers = listOf("KA01AB1234", "KA01CD5678", "MH12EF9012")
        val list = { (landing.findViewById<RecyclerView>(R.id.vehicle_recycler)?.adapter as? VehicleListAdapter)?.currentList.orEmpty() }
        awaitMain { list().map { it.number }.sortedBy { it } == numbers }
    }

    /** Logged in on one cluster, the user opens the app again in the same process: the check names another, whose vehicles the tracking tab lists. */
    @Test
    fun reopenedWhereTheCheckNamesAnotherClusterTheTrackingTabListsItsVehicles() {
        val other = sampleStandIn { add("vehicle-status-counts", JsonParser.parseString(
            """[{"key": "all", "value": 1, "vehicle_details": [{"id": 9, "name": "DL01ZZ0009"}]}, {"key": "running", "value": 1, "vehicle_details": [{"id": 9, "name": "DL01ZZ0009"}]}]""")) }
        val listed = { landing: LandingActivity -> (landing.findViewById<RecyclerView>(R.id.vehicle_recycler)?.adapter as? VehicleListAdapter)?.currentList.orEmpty().map { it.number }.sortedBy { it } }
        val first = Robolectric.buildActivity(LandingActivity::class.java, nextScreen(startLoggedIn())).setup().also { screen = it }
        awaitMain { listed(first.get()) == listOf("KA01AB1234", "KA01CD5678", "MH12EF9012") }
        close(first)
        // The first cluster's check now names the other; the process, its managers and database, is kept.
        store("check-cluster?token=sample-session-token", """{"cluster": "$other", "body": {"success": true, "user": {"authentication_token": "sample-session-token"}}}""")
        val again = Robolectric.buildActivity(LandingActivity::class.java,
            nextScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup().also { screen = it }.get()
        awaitMain { listed(again) == listOf("DL01ZZ0009") }
    }

    /**
     * The landing's overflow offers geofences and drivers to a user whose permissions (the sample
     * data's) let them read both: the landing's checks see the permissions that the start loaded.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theOverflowOffersGeofencesAndDriversThatThePermissionsAllow() {
        // Asked before this start loaded any rights, as after another user's session in the same process.
        GeofenceListFragment.hasLocationPermission()
        DriversFragment.isVerifyAllowed()
        val landing = Robolectric.buildActivity(LandingActivity::class.java, nextScreen(startLoggedIn())).setup().also { screen = it }.get()
        tap(landing.findViewById(R.id.action_three_dots))
        val menu = screenText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).lines()
        val offered = listOf(R.string.geofence_title, R.string.manage_driver).map { landing.getString(it) }
        assertEquals(offered, offered.filter { it in menu })
    }

    @Test
    fun aBlockedUserIsShownTheRestrictionOverTheLanding() {
        val splash = startLoggedIn {
            add("user-restrictions", JsonParser.parseString("""{"access_schedule": {"accessible": false, "start_time": "09:00"}}"""))
        }
        passUpdateCheck(splash)
        // The screens in the order they were started (Robolectric hands them back latest first).
        val started = mutableListOf<String?>()
        awaitMain {
            started += generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component?.className }.toList().asReversed()
            LandingActivity::class.java.name in started
        }
        // The restriction manager polls on until it is destroyed.
        AppInitialiser.getInstance().destroyAllManagers()
        assertEquals(UserRestrictionActivity::class.java.name, started.last())
    }

    /** A user who logs in again, on another cluster, is shown the restriction that this cluster gives. */
    @Test
    fun aUserLoggedInAgainOnAnotherClusterIsShownItsRestriction() {
        nextScreen(startLoggedIn { remove("user-restrictions") }) // the first cluster keeps none for the user
        standIn.stop()
        aBlockedUserIsShownTheRestrictionOverTheLanding()
    }

    /** The update screen that the splash opens is left with no update. */
    private fun passUpdateCheck(splash: SplashActivity) {
        lateinit var update: Intent
        // Robolectric hands the started screens back latest first.
        awaitMain {
            shadowOf(splash).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == AppUpdateActivity::class.java.name }?.also { update = it } != null
        }
        shadowOf(splash).receiveResult(update, Activity.RESULT_CANCELED, null)
    }

    /** The screen that the splash goes to once past the update check. */
    private fun nextScreen(splash: SplashActivity): Intent {
        passUpdateCheck(splash)
        lateinit var next: Intent
        awaitMain {
            shadowOf(splash).nextStartedActivity?.takeIf { it.component?.className != AppUpdateActivity::class.java.name }?.also { next = it } != null
        }
        return next
    }

    private fun screenText(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is ViewGroup -> (0 until view.childCount).joinToString("") { screenText(view.getChildAt(it)) }
        else -> ""
    }
}
