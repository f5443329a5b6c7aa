package app.drivers

import accesscontrol.PermissionsManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.forgetFeatures
import backend.startSession
import backend.tap
import backend.textViews
import backend.tapInView
import app.landing2.FeatureManager
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.vehicle1.VehicleAssetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import app.helpers.ColorHelper
import java.io.File
import org.robolectric.shadows.ShadowToast
import permissionevents.PermissionsEvent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.view.menu.ActionMenuItemView
import android.widget.TextView
import android.content.Intent
import androidx.appcompat.widget.SearchView
import android.webkit.WebView
import com.google.android.material.textfield.TextInputLayout
import obdanex.DriverVerificationPresenter
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity
import kotlinx.coroutines.runBlocking
import java.time.Duration
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import app.message.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** The drivers tab and the driver picker, opened as ActivityNavigator opens them, list the backend's drivers; drivers are added, edited, called and given vehicles. */
@RunWith(RobolectricTestRunner::class)
class DriverScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A var, since the empty-drivers test swaps in its own session. Ravi has a guarantor and a
     * number with its +91 prefix under drivers, and the same number without it under all-drivers;
     * Asha has neither.
     */
    private var backend: BackendStandIn = startSession(
        """{
        "drivers": [{"id": 1, "name": "Ravi", "phone_number": "+919812345678",
          "guarantor_name": "Mohan", "guarantor_phone_number": "9876543210"}, {"id": 2, "name": "Asha"}],
        "all-drivers": [{"id": 1, "name": "Ravi", "phone_number": "9812345678"}, {"id": 2, "name": "Asha"}]
        }"""
    )

    @Before
    fun driversReadable() {
        // Dropped before each test so that later getInstance calls build new managers against this
        // test's session.
        DriversDataManager.getInstance().destroyManager()
        VehicleFragmentDataManager.getInstance().destroyManager()
        PermissionsManager.getInstance().onPermissionsReceived(
            PermissionsEvent(
                "all_permissions_received_success",
                Gson().fromJson("""{"permissions": {"drivers": {"read": true, "write": true}}}""", PermissionsModel::class.java)
            )
        )
    }

    @After
    fun stop() {
        // Covers the controllers from open() and those built with setup() and added by hand.
        opened.forEach { it.stop().destroy() }
        DriversDataManager.getInstance().destroyManager()
        VehicleFragmentDataManager.getInstance().destroyManager()
        PermissionsManager.getInstance().destroyManager()
        forgetFeatures()
        backend.stop()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Builds whatever activity the last navigator call or click started, taking its intent off
     * Robolectric's queue, and runs only create and start, not resume. It must therefore follow
     * the start it belongs to, before anything else is started.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).create().start()
            .also { opened.add(it) }.get()

    /**
     * Lays the list out in 1000 by 2000 so that rows are bound, then reads the text of the view
     * with the given id from each bound row; rows outside that space are not read.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    /**
     * Returns as soon as one item is listed, which does not mean every row is laid out; callers
     * use texts() for that.
     */
    private fun openDriversTab(): DashboardActivity {
        ActivityNavigator.openDriverFragment(app)
        val activity = open(DashboardActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.driver_recycler)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    /** The drivers tab with Ravi tapped, so the ID card shows him and his guarantor. */
    private fun ravisCard(): View {
        val activity = openDriversTab()
        val list = activity.findViewById<RecyclerView>(R.id.driver_recycler)
        // Called for its layout only, so that the rows exist as children before one is picked;
        // single() fails unless exactly one row reads Ravi.
        texts(list, R.id.driver_name)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.driver_name).text == "Ravi" }.performClick()
        val card = activity.findViewById<View>(R.id.content_driver_id_card_layout)
        assertEquals("Ravi", card.findViewById<TextView>(R.id.driver_name_tv).text.toString())
        // The guarantor's name and number come from the drivers record: Mohan and 9876543210.
        assertEquals(listOf("Mohan", "9876543210"), listOf(R.id.guarantor_name_layout, R.id.guarantor_number_layout)
            .map { card.findViewById<View>(it).findViewById<TextView>(R.id.text_down).text.toString() })
        return card
    }

    /** A driver's row tapped again stays highlighted. */
    @Test
    fun aDriverTappedAgainStaysHighlighted() {
        val list = openDriversTab().findViewById<RecyclerView>(R.id.driver_recycler)
        texts(list, R.id.driver_name)
        val ravi = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.driver_name).text == "Ravi" }
        ravi.performClick()
        // The second tap on the same row must not take the highlight off.
        ravi.performClick()

        // The highlight is a ColorDrawable background; the cast fails if the row has any other
        // background.
        assertEquals(ColorHelper.getTranslucentPrimaryColor(), (ravi.background as ColorDrawable).color)
    }

    /** In the vehicle picker that was just started, which offers no Add button (only an empty driver picker does), picks MH12AB1234 and continues. */
    private fun pickVehicle() {
        runBlocking {
            // Vehicle 42 goes into the vehicles manager's database first, so the picker has a row
            // to show.
            VehicleFragmentDataManager.getInstance().updateVehicleInDb(VehicleDataModel(id = 42L, number = "MH12AB1234", isExpired = false))
        }
        val picker = open(DashboardActivity::class.java)
        val list = picker.findViewById<RecyclerView>(R.id.entity_list_recycler_view)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.GONE, picker.findViewById<View>(R.id.add_entity_bt).visibility)
        // Called for layout, so that the vehicle row can be found among the list's children.
        texts(list, R.id.text)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.text).text == "MH12AB1234" }.performClick()
        // The picker hears of the pick on the bus's background thread.
        awaitMain { picker.findViewById<View>(R.id.continue_button).performClick(); picker.isFinishing }
    }

    @Test
    fun theDriversTabListsTheDrivers() {
        val list = openDriversTab().findViewById<RecyclerView>(R.id.driver_recycler)

        // Sorted, because the tab's order is not what is checked here.
        assertEquals(listOf("Asha", "Ravi"), texts(list, R.id.driver_name).sorted())
    }

    @Test
    fun theDriversTabsAddButtonOpensTheNewDriverForm() {
        openDriversTab().findViewById<View>(R.id.add_driver_fab_layout).performClick()
        // The add button's click started the form; open() builds it from that intent.
        val form = open(DashboardActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        // The form's title is read from the action bar when there is one, otherwise from the
        // activity.
        assertEquals(app.getString(R.string.add_driver), form.supportActionBar?.title ?: form.title)
        assertEquals("", form.findViewById<EditText>(R.id.name_text).text.toString())
    }

    /** On a phone, the new-driver form that the tab's add button opens by finger has no line without words. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theNewDriverFormHasNoBlankLine() {
        ActivityNavigator.openDriverFragment(app)
        // setup() also resumes the activity, unlike open(), before its window is drawn below.
        val tab = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened.add(it) }.get()
        awaitMain { (tab.findViewById<RecyclerView>(R.id.driver_recycler).adapter?.itemCount ?: 0) > 0 }
        tap(tab.findViewById(R.id.add_driver_fab_layout))
        val form = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened.add(it) }.get()
        // Waits until the phone row's country code is filled, taken here as a sign that the form
        // has finished loading.
        awaitMain { form.findViewById<View>(R.id.cl_driver_phone_no).findViewById<TextView>(R.id.country_code).text.isNotEmpty() }

        val screen = form.window.decorView
        // The screen is drawn into a bitmap and kept as target/new-driver-form.png for a person to
        // look at; the assertion does not use it.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        File("target/new-driver-form.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Collects every shown TextView with blank text, leaving out inputs and toolbar menu
        // items, and names each by its resource id or class so that a failure shows which line is
        // blank.
        assertEquals(listOf<String>(), textViews(screen).filter { it.isShown && it !is EditText && it !is ActionMenuItemView && it.text.isBlank() }
            .map { if (it.id == View.NO_ID) it.javaClass.simpleName else app.resources.getResourceEntryName(it.id) })
    }

    /**
     * On a phone, a user allowed drivers who has none sees only the empty message on the drivers tab, no driver card
     * drawn with it (picture in target/drivers-none.png), and its add button, by finger, opens the new-driver form.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withNoDriversTheTabShowsOnlyTheEmptyMessage() {
        // The shared session is stopped and replaced by one with no drivers; stop() then stops
        // this one.
        backend.stop()
        backend = startSession("""{"drivers": []}""")
        ActivityNavigator.openDriverFragment(app)
        val tab = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened.add(it) }.get()
        val screen = tab.window.decorView
        awaitMain { textViews(screen).any { it.isShown && it.text.toString() == app.getString(R.string.no_driver_added) } }

        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        File("target/drivers-none.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The shown, non-blank texts must be exactly the title, the empty message and the add
        // button's label, in view tree order.
        assertEquals(listOf(R.string.drivers_title, R.string.no_driver_added, R.string.add_new_driver).map(app::getString),
            textViews(screen).filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() })
        tap(tab.findViewById(R.id.add_driver_fab_layout))
        // The add button must start DashboardActivity with the driver_edit_fragment extra; both
        // are checked as one pair.
        assertEquals(DashboardActivity::class.java.name to true, shadowOf(app).nextStartedActivity.let { it.component?.className to it.hasExtra("driver_edit_fragment") })
    }

    @Test
    fun theIdCardCallsVerifiesAndGivesItsDriverAVehicle() {
        val card = ravisCard()

        card.findViewById<View>(R.id.call_driver_button).performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The dialler gets Ravi's number from the drivers record, with its +91 prefix.
        assertEquals("tel:+919812345678", call.dataString)

        card.findViewById<View>(R.id.show_document_fl).performClick()
        // The verify button started the licence activity, which shows the verify title and a Save
        // button.
        val licence = open(DrivingLicenseWebActivity::class.java)
        assertEquals(app.getString(R.string.verify_driver), licence.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title?.toString())
        assertEquals(app.getString(R.string.save_text), licence.findViewById<TextView>(R.id.single_button).text.toString())

        card.findViewById<View>(R.id.assign_vehicle_tv).performClick()
        pickVehicle()
        // Assigning vehicle 42 sends Ravi's id 1 under drivers/42/vehicle; the test waits until
        // that record appears.
        awaitMain { backend.record("drivers/42/vehicle") != null }
        assertEquals(1L, backend.record("drivers/42/vehicle")!!.asJsonObject["driver_id"].asLong)
    }

    /**
     * With its feature on, the drivers tab's three dots offer Verify driver, which opens the licence check: only its
     * page shows until the page reads a licence (picture in target/licence-check.png), then the licence's details and a
     * named phone box whose SAVE sends the driver.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDriversTabsOverflowOpensTheLicenceCheck() {
        // Turns on the general_verify_driver feature, so that the overflow menu carries Verify
        // driver.
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("general_verify_driver")))
        ActivityNavigator.openDriverFragment(app)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            .also { opened.add(it) }.get()
        val found = arrayListOf<View>()
        // The overflow button has no text, so it is found by its content description.
        activity.window.decorView.findViewsWithText(found, app.getString(R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        tap(found.single())
        awaitMain { shadowOf(app).latestPopupWindow?.isShowing == true }
        found.clear()
        // Once the popup is showing, its content is searched by the item's text.
        shadowOf(app).latestPopupWindow.contentView.findViewsWithText(found, app.getString(R.string.verify_driver), View.FIND_VIEWS_WITH_TEXT)
        tap(found.single())
        lateinit var licence: Intent
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list clicks once the row has shown pressed
            // Each round advances the clock by 100 ms and takes the next started intent; only the
            // licence activity's intent is kept, and any other is dropped.
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == DrivingLicenseWebActivity::class.java.name }?.also { licence = it } != null
        }
        assertEquals(app.getString(R.string.verify_driver), licence.getStringExtra("title"))

        // Built with setup() from the intent the menu started, so it carries the title and url
        // extras.
        val check = Robolectric.buildActivity(DrivingLicenseWebActivity::class.java, licence).setup().also { opened.add(it) }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = check.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/licence-check.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Before the page reads a licence, the details section is hidden.
        assertEquals(View.GONE, check.findViewById<View>(R.id.after_scrap_view).visibility)

        // The page, loaded from the url given, reads a licence and hands it to the app's bridge.
        val page = check.findViewById<WebView>(R.id.web_tnc)
        // No page loads in the test, so the client's onPageFinished is called by hand with the url
        // the intent carried.
        shadowOf(page).webViewClient.onPageFinished(page, licence.getStringExtra("url")!!)
        (shadowOf(page).getJavascriptInterface("app") as DriverVerificationPresenter.ScrapJsBridge)
            .logData("Current Status Active", "Active", "Ravi Kumar", "01-Jan-2015", "RTO Pune", "", "", "MH1220150012345", "")
        // The bridge registered under "app" hands over the licence that was read; the details
        // section shows once that has been handled.
        awaitMain { check.findViewById<View>(R.id.after_scrap_view).visibility == View.VISIBLE }
        // After the read, the name is the one the page passed and the separate phone row is
        // hidden, leaving the named input.
        assertEquals(listOf("Ravi Kumar", View.GONE), listOf(check.findViewById<TextView>(R.id.name).text.toString(), check.findViewById<View>(R.id.phone_number_layout).visibility))
        assertEquals(listOf(app.getString(R.string.phone_number_title), app.getString(R.string.manage_driver)),
            listOf(check.findViewById<TextInputLayout>(R.id.input_number).hint, check.findViewById<TextView>(R.id.add_driver_text).text.toString()))
        check.findViewById<EditText>(R.id.number_text).setText("9812345678")
        // SAVE sends the name that was read, with the typed number, under the driver key.
        tapInView(check.findViewById(R.id.single_button))
        awaitMain { backend.record("driver") != null }
        val sent = backend.record("driver")!!.asJsonObject
        assertEquals(listOf("Ravi Kumar", "9812345678"), listOf(sent["name"].asString, sent["phone_number"].asString))
    }

    /** On a phone, the drivers tab's search, opened and typed in by finger, keeps the drivers it finds; emptying its field by the cross lists them all again. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun emptyingTheSearchListsAllTheDriversAgain() {
        ActivityNavigator.openDriverFragment(app)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            .also { opened.add(it) }.get()
        val list = activity.findViewById<RecyclerView>(R.id.driver_recycler)
        awaitMain { list.adapter?.itemCount == 2 }
        val found = arrayListOf<View>()
        activity.window.decorView.findViewsWithText(found, app.getString(R.string.search_title), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        tap(found.single())
        // Walks up from the search text field to its SearchView, which can be found only once the
        // search action is opened.
        val search = generateSequence(activity.findViewById<View>(R.id.search_src_text)) { it.parent as? View }.filterIsInstance<SearchView>().first()
        tap(search.findViewById(R.id.search_src_text))
        // submit is false, so the list filters on the query text alone.
        search.setQuery("ravi", false)
        awaitMain { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Ravi"), texts(list, R.id.driver_name))

        // The cross empties the query, and the list returns to both drivers.
        tap(search.findViewById(R.id.search_close_btn))
        awaitMain { list.adapter?.itemCount == 2 }
        val screen = activity.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        File("target/drivers-search-emptied.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(listOf("Asha", "Ravi"), texts(list, R.id.driver_name).sorted())
    }

    @Test
    fun aDriverEditedFromItsCardIsGivenAVehicleAndSaved() {
        // The card's edit icon starts the form filled with Ravi's details.
        ravisCard().findViewById<View>(R.id.edit_detail_iv).performClick()
        val form = open(DashboardActivity::class.java)
        val phone = form.findViewById<View>(R.id.cl_driver_phone_no)
        awaitMain { phone.findViewById<TextView>(R.id.country_code).text.isNotEmpty() }
        assertEquals("Ravi", form.findViewById<EditText>(R.id.name_text).text.toString())

        // Opens the vehicle picker from the form; pickVehicle picks vehicle 42 and closes it.
        form.findViewById<View>(R.id.assigned_to).performClick()
        pickVehicle()
        form.findViewById<View>(R.id.single_button).performClick()
        awaitMain { form.isFinishing }

        val sent = backend.record("driver/1")!!.asJsonObject
        assertEquals("Ravi", sent["name"].asString)
        // Saving posts to driver/1, Ravi's id, with the picked vehicle's id 42 as assigned_to.
        assertEquals(42L, sent["assigned_to"].asLong)
    }

    /** A driver whose optional guarantor number is stored empty is saved from the edit form. */
    @Test
    fun aDriverWithAnEmptyGuarantorNumberIsSaved() {
        // The guarantor number is an empty string, not null.
        ActivityNavigator.openDriverEdit(app, DriverModel(id = 1L, name = "Ravi", phoneNumber = "+919812345678", guarantorPhoneNumebr = ""))
        val form = open(DashboardActivity::class.java)
        awaitMain { form.findViewById<View>(R.id.cl_driver_phone_no).findViewById<TextView>(R.id.country_code).text.isNotEmpty() }

        form.findViewById<View>(R.id.single_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // No toast means that the empty guarantor number passed the form's checks.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        awaitMain { backend.record("driver/1") != null }
    }

    @Test
    fun withoutTheReadPermissionTheDriversTabStopsItsSpinner() {
        // Read false replaces the read and write granted in @Before.
        PermissionsManager.getInstance().onPermissionsReceived(
            PermissionsEvent(
                "all_permissions_received_success",
                Gson().fromJson("""{"permissions": {"drivers": {"read": false}}}""", PermissionsModel::class.java)
            )
        )
        ActivityNavigator.openDriverFragment(app)
        val activity = open(DashboardActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        // The spinner must be gone even though no list is loaded.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
        val shown = ArrayList<View>().also {
            activity.window.decorView.findViewsWithText(it, app.getString(R.string.no_driver_added), View.FIND_VIEWS_WITH_TEXT)
        }
        // At least one empty-message view must be visible along with every ancestor up to the
        // root, which is found by walking parents while they are Views.
        assertEquals(true, shown.any { v -> generateSequence(v) { it.parent as? View }.all { it.visibility == View.VISIBLE } })
    }

    @Test
    fun theDriverPickerListsTheDrivers() {
        DriversDataManager.getInstance() // the vehicle screen that opens the picker runs the drivers' manager
        ActivityNavigator.openDriverNameList(app, false, 2L)
        val activity = open(VehicleAssetActivity::class.java)
        awaitMain { (activity.findViewById<RecyclerView>(R.id.entity_list_recycler_view)?.adapter?.itemCount ?: 0) > 0 }

        val list = activity.findViewById<RecyclerView>(R.id.entity_list_recycler_view)
        // Unsorted: Ravi, then Asha, the order in which both driver lists in the session hold
        // them.
        assertEquals(listOf("Ravi", "Asha"), texts(list, R.id.text))
    }

    /**
     * Driver ids carried by Select_driver events, filled by onPicked once this test registers with
     * EventBus.
     */
    private val picked = mutableListOf<Any?>()

    /**
     * The default subscriber mode delivers on the posting thread, so a click on the main thread
     * fills picked before the click returns.
     */
    @Subscribe
    fun onPicked(event: MessageEvent) {
        if (event.message == "Select_driver") picked += event.`object`
    }

    /** Continue in the picker, with no row tapped, keeps the driver the vehicle has. */
    @Test
    fun continueWithNoDriverTappedKeepsTheVehiclesDriver() {
        DriversDataManager.getInstance()
        ActivityNavigator.openDriverNameList(app, true, 2L)
        val activity = open(VehicleAssetActivity::class.java)
        // Waits for the continue button to show, then registers this test, so only events after
        // that point are collected.
        awaitMain { activity.findViewById<View>(R.id.continue_button)?.visibility == View.VISIBLE }
        EventBus.getDefault().register(this)

        activity.findViewById<View>(R.id.continue_button).performClick()

        // 2L is the id passed to the navigator when the picker was opened, returned unchanged when
        // no row is tapped.
        assertEquals(listOf<Any?>(2L), picked)
    }

    private fun submitDriver(name: String): DashboardActivity {
        // A null driver opens an empty new-driver form.
        ActivityNavigator.openDriverEdit(app, null)
        val activity = open(DashboardActivity::class.java)
        val phone = activity.findViewById<View>(R.id.cl_driver_phone_no)
        // Waits for the country code, then fills in the name and number and presses save; the
        // result is left for the caller to check.
        awaitMain { phone.findViewById<TextView>(R.id.country_code).text.isNotEmpty() }
        activity.findViewById<EditText>(R.id.name_text).setText(name)
        phone.findViewById<EditText>(R.id.et_number).setText("+919812345678")
        activity.findViewById<View>(R.id.single_button).performClick()
        return activity
    }

    /** On a phone whose SIM is Indian the number's field starts on India, and the driver is sent with it. */
    @Test
    fun aNewDriverIsSentAndTheFormCloses() {
        // Sets the SIM country to "in" before the form opens.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("in")
        val activity = submitDriver("Meena")
        awaitMain { activity.isFinishing }

        val sent = backend.record("driver")!!.asJsonObject
        assertEquals("Meena", sent["name"].asString)
        assertEquals("+919812345678", sent["phone_number"].asString)
        // The country goes out as the upper-case code IN.
        assertEquals("IN", sent["driver_country_code"].asString)
    }

    @Test
    fun aDriverWithoutANameIsNotSent() {
        val activity = submitDriver("")
        // Runs queued main-thread work so that the toast appears before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.enter_driver_name), ShadowToast.getTextOfLatestToast())
        // An empty name is stopped before any request: nothing is recorded under driver, and the
        // form stays open.
        assertEquals(null, backend.record("driver"))
        assertEquals(false, activity.isFinishing)
    }
}
