/*
 * Walks the helpdesk's raise-ticket flow inside DashboardActivity under Robolectric, against a
 * backend session answering from a JSON map of endpoint paths to replies. newTicket opens the
 * helpdesk and taps create, and pick opens a dropdown's sheet and takes its first option.
 * issuePicked chains two picks with the primary button. Each test builds on these, then reads what
 * the backend recorded for support-issue-ticket or what the screen shows. Tests that need other
 * replies stop the shared backend, start their own and stop it in finally; the @After step tears
 * down every opened activity and then the backend.
 */
package com.ixlevio.helpdesk.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.answerPicker
import backend.awaitMain
import backend.fragmentsIn
import backend.pickedFile
import backend.startSession
import backend.textViews
import backend.tap
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoEditTextView
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import db.DaoProvider
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.widget.SearchView
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Raising a ticket from the helpdesk: an issue and its sub-issue are picked, the details written and sent. */
@RunWith(RobolectricTestRunner::class)
class RaiseTicketTest {
    /**
     * The default replies give one issue category (id 1), a sub-category reply with id 7 and SMS
     * off. With these, sending a ticket reaches the success sheet, as
     * aTicketIsSentWithTheIssueAndTheDescription expects.
     */
    private val backend: BackendStandIn = startSession(
        """{
        "support-tickets": {"success": true, "data": []},
        "support-issue-categories": {"success": true, "data": [{"id": 1, "name": "GPS"}]},
        "support-issue-categories?type=1&page=0&limit=50": {"success": true, "data": [{"id": 7, "name": "Location not updating"}]},
        "support-contact-info": {"success": true, "data": {"sms_enabled": false}}
        }"""
    )

    @After
    fun stop() {
        // Each controller is paused, stopped and destroyed in that lifecycle order before the
        // backend is stopped.
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    private val vehicleSheetTag = "SELECT_ISSUE_VEHICLE_TAG"

    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * The activity is built from the intent the application last started, so open must follow the
     * call that started it; the controller is recorded so stop can tear it down.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
            .also { opened.add(it) }.get()

    /**
     * Opens the sheet behind a dropdown field and takes its first option. It waits for a fragment
     * with the tag to have a view, and then for the sheet's options list to hold rows. It idles
     * the main looper before tapping child 0, and returns once no fragment with that tag is left.
     */
    private fun pick(activity: DashboardActivity, field: Int, tag: String) {
        activity.findViewById<View>(field).performClick()
        awaitMain { fragmentsIn(activity.supportFragmentManager).any { it.tag == tag && it.view != null } }
        val options = fragmentsIn(activity.supportFragmentManager).first { it.tag == tag }.requireView().findViewById<RecyclerView>(R.id.options_list_rv)
        awaitMain { (options.adapter?.itemCount ?: 0) > 0 }
        ShadowLooper.idleMainLooper()
        tap(options.getChildAt(0))
        awaitMain { fragmentsIn(activity.supportFragmentManager).none { it.tag == tag } }
    }

    /**
     * The primary button of the sticky dual buttons moves the flow to its next step; the !! fails
     * the test if the widget has no primary button.
     */
    private fun next(activity: DashboardActivity) =
        activity.findViewById<LocoStickyDualHorizontalButtons>(R.id.dual_horizontal_btn).getPrimaryButton()!!.performClick()

    private fun newTicket(): DashboardActivity {
        val app = RuntimeEnvironment.getApplication()
        // ActivityNavigator starts the helpdesk from the application context, which is why open
        // reads the application's next started intent.
        ActivityNavigator.openHelpdesk(null, app, "test", 0L)
        val activity = open(DashboardActivity::class.java)
        awaitMain { activity.findViewById<View>(R.id.create_ticket_button) != null }
        // The create button and the issue dropdown are each awaited before use, since neither is
        // assumed to be in the layout straight away.
        activity.findViewById<View>(R.id.create_ticket_button).performClick()
        awaitMain { activity.findViewById<View>(R.id.dd_issue_category) != null }
        return activity
    }

    /** A new ticket whose issue and sub-issue are picked, moved on from that step. */
    private fun issuePicked(): DashboardActivity = newTicket().also { activity ->
        pick(activity, R.id.dd_issue_category, "SELECT_ISSUE_CATEGORY_TAG")
        // The sub-issue is picked after the category: the backend's sub-category reply is keyed on
        // type=1, matching the id of the category picked first.
        pick(activity, R.id.dd_issue_sub_category, "SELECT_ISSUE_SUB_CATEGORY_TAG")
        next(activity)
    }

    @Test
    fun aTicketIsSentWithTheIssueAndTheDescription() {
        val activity = issuePicked()
        awaitMain { activity.findViewById<View>(R.id.issue_description_et) != null }
        activity.findViewById<LocoEditTextView>(R.id.issue_description_et).setText("The map shows yesterday")
        next(activity)
        awaitMain { fragmentsIn(activity.supportFragmentManager).any { it.tag == "Loco Success Bottom Sheet Tag" } }

        // record gives back what the app sent to that endpoint. The category_id in it is 7, the
        // sub-issue's id, not 1, the category's.
        val sent = backend.record("support-issue-ticket")!!.asJsonObject
        assertEquals("7", sent["category_id"].asString)
        assertEquals("The map shows yesterday", sent["description"].asString)
    }

    /** A file attached on the details step through "Browse files" is listed and sent with the ticket (on a phone, the attachments row above the buttons). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aFileAttachedOnTheDetailsStepIsSentWithTheTicket() {
        val activity = issuePicked()
        awaitMain { activity.findViewById<View>(R.id.upload_attachment_llc)?.isShown == true }
        // Under "Attachments (Optional)" no blank line stands that nothing fills.
        assertEquals(listOf<String>(), blankLines(activity.findViewById<View>(R.id.rv_attachments).parent as View))
        tap(activity.findViewById(R.id.upload_attachment_llc))
        // picker is a lambda, so each call looks the dialog up afresh. Before the fragment exists,
        // singleOrNull yields null instead of failing.
        val picker = { fragmentsIn(activity.supportFragmentManager).singleOrNull { it.tag == "Image_Picker_Dialog" } as DialogFragment? }
        awaitMain { picker()?.dialog?.isShowing == true }
        tap(picker()!!.requireDialog().findViewById(R.id.file_browse_tv))
        // answerPicker hands the activity a picked file named screen.pdf, and the attachments list
        // then holds exactly one row.
        answerPicker(activity, pickedFile("screen.pdf"))
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_attachments).adapter!!.itemCount)

        activity.findViewById<LocoEditTextView>(R.id.issue_description_et).setText("The map shows yesterday")
        next(activity)
        awaitMain { fragmentsIn(activity.supportFragmentManager).any { it.tag == "Loco Success Bottom Sheet Tag" } }
        // The attachment is checked by file name in the attachments[] field of the sent ticket.
        assertEquals("screen.pdf", backend.record("support-issue-ticket")!!.asJsonObject["attachments[]"].asString)
    }

    /** A ticket at its details step, with three vehicles stored, whose vehicle sheet a finger has opened; the sheet and its list of them. */
    private fun vehicleSheet(): Triple<DashboardActivity, DialogFragment, RecyclerView> {
        // Three vehicles, ids 1 to 3 with numbers MH12AB0001 to MH12AB0003, are inserted on
        // another thread. join makes the test wait for the insert before the ticket opens.
        thread { DaoProvider.getVehiclesDao().insertAllData((1L..3L).map { VehicleDataModel(id = it, number = "MH12AB000$it") }) }.join()
        val activity = issuePicked()
        awaitMain { activity.findViewById<View>(R.id.issue_vehicle_dd)?.isShown == true }
        tap(activity.findViewById(R.id.issue_vehicle_dd))
        awaitMain { fragmentsIn(activity.supportFragmentManager).any { it.tag == vehicleSheetTag && it.view != null } }
        // The sheet is cast to DialogFragment so that tests can reach its dialog and window; the
        // cast fails the test if the fragment with that tag is of another kind.
        val sheet = fragmentsIn(activity.supportFragmentManager).first { it.tag == vehicleSheetTag } as DialogFragment
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.options_list_rv)
        // Waiting for three rows confirms that every stored vehicle is listed before the sheet is
        // returned.
        awaitMain { options.adapter?.itemCount == 3 }
        return Triple(activity, sheet, options)
    }

    /** The vehicle sheet, opened by a finger on a phone, lists the user's vehicles; the one a finger picks is sent with the ticket. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aVehiclePickedFromTheSheetIsSentWithTheTicket() {
        val (activity, _, options) = vehicleSheet()
        // The main looper is idled before the list's visibility and rows are read.
        ShadowLooper.idleMainLooper()
        assertEquals(true, options.isShown)
        // The row is found by its text, not its position, so the order the sheet lists vehicles in
        // does not matter; single fails if no row, or more than one, reads MH12AB0002.
        tap((0 until options.childCount).map { options.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.radio_button_text_tv).text.toString() == "MH12AB0002" })
        awaitMain { fragmentsIn(activity.supportFragmentManager).none { it.tag == vehicleSheetTag } }

        activity.findViewById<LocoEditTextView>(R.id.issue_description_et).setText("The map shows yesterday")
        next(activity)
        awaitMain { fragmentsIn(activity.supportFragmentManager).any { it.tag == "Loco Success Bottom Sheet Tag" } }
        // truck_id 2 is the id stored with the number MH12AB0002.
        assertEquals("2", backend.record("support-issue-ticket")!!.asJsonObject["truck_id"].asString)
    }

    /** On a phone, the vehicle sheet left open a while (its empty search has run) keeps, of the vehicles, the one whose number a finger types in its search. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theVehicleSheetsSearchKeepsTheVehicleTyped() {
        val (_, sheet, options) = vehicleSheet()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the sheet's empty search runs half a second after it opens
        val search = sheet.requireView().findViewById<SearchView>(R.id.search_view)
        tap(search.findViewById(R.id.search_src_text))
        // setQuery with submit false only changes the text, and the list is then expected to
        // narrow to one row.
        search.setQuery("0002", false)
        // Each check first moves the main looper on by 100 ms, so a delayed search gets time to
        // run between checks.
        awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); options.adapter?.itemCount == 1 }

        val screen = sheet.requireDialog().window!!.decorView
        // The dialog's window is drawn into a bitmap and saved as a PNG under target; no assertion
        // reads the picture.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        File("target/ticket-vehicle-search.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(true, options.isShown)
        // Reading every child's text confirms that the narrowed list shows only MH12AB0002, and
        // not merely that the adapter counts one row.
        assertEquals(listOf("MH12AB0002"), (0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.radio_button_text_tv).text.toString() })
    }

    /** Where the helpdesk texts back (SMS on), sending the ticket asks for a number under words that say what it is for. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun withSmsOnSendingAsksForANumberAndSaysWhatItIsFor() {
        // The shared backend is stopped so that this session, with sms_enabled true, answers
        // instead. The finally block stops it even when an assertion fails.
        backend.stop()
        val sms = startSession(
            """{
            "support-tickets": {"success": true, "data": []},
            "support-issue-categories": {"success": true, "data": [{"id": 1, "name": "GPS"}]},
            "support-issue-categories?type=1&page=0&limit=50": {"success": true, "data": [{"id": 7, "name": "Location not updating"}]},
            "support-contact-info": {"success": true, "data": {"sms_enabled": true}}
            }"""
        )
        try {
            val activity = issuePicked()
            awaitMain { activity.findViewById<View>(R.id.issue_description_et) != null }
            activity.findViewById<LocoEditTextView>(R.id.issue_description_et).setText("The map shows yesterday")
            next(activity)
            // With SMS on, going on from the details opens the contact sheet, found by its tag
            // once it has a view.
            awaitMain { fragmentsIn(activity.supportFragmentManager).any { it.tag == "CONTACT_BOTTOM_SHEET" && it.view != null } }
            val sheet = fragmentsIn(activity.supportFragmentManager).first { it.tag == "CONTACT_BOTTOM_SHEET" }.requireView()
            val (heading, description) = listOf(R.id.header_tv, R.id.description_tv).map { sheet.findViewById<TextView>(it).text.toString() }
            // The heading must read "Contact number" and the description must hold some words.
            assertEquals(listOf("Contact number", true), listOf(heading, description.isNotBlank()))
            assertEquals(listOf<String>(), blankLines(sheet))
        } finally {
            sms.stop()
        }
    }

    /** The names of the shown text lines (not fields) in the view's tree that show no words. */
    private fun blankLines(view: View) = textViews(view).filter { it.isShown && it.text.isBlank() && it !is EditText }.map { it.resources.getResourceEntryName(it.id) }

    @Test
    fun goingOnWithoutAnIssueAsksForOne() {
        val activity = newTicket()
        next(activity)

        // With no category picked, going on sets the dropdown's error to the please-select string.
        // The details step never appears, so the description field is absent.
        assertEquals(activity.getString(R.string.please_select_issue_category), activity.findViewById<LocoEditTextView>(R.id.dd_issue_category).error)
        assertEquals(null, activity.findViewById<View>(R.id.issue_description_et))
    }

    @Test
    fun anIssueWithArticlesOffersThemBeforeTheDetails() {
        // This session marks the category with knowledge_base_enabled and answers the article
        // search with one article, so picking the issue opens the FAQ sheet.
        backend.stop()
        val faq = startSession(
            """{
            "support-tickets": {"success": true, "data": []},
            "support-issue-categories": {"success": true, "data": [{"id": 1, "name": "GPS", "knowledge_base_enabled": true}]},
            "support-issue-categories?type=1&page=0&limit=50": {"success": true, "data": [{"id": 7, "name": "Location not updating"}]},
            "support-contact-info": {"success": true, "data": {"sms_enabled": false}},
            "search-knowledge-base-articles": {"success": true, "data": {"articles": [{"title": "Reset the device", "url": "http://127.0.0.1:9/kb/1"}]}}
            }"""
        )
        try {
            val activity = issuePicked()
            awaitMain { fragmentsIn(activity.supportFragmentManager).any { it.tag == "SUPPORT_FAQ_BOTTOM_SHEET" && it.view != null } }

            val articles = fragmentsIn(activity.supportFragmentManager).first { it.tag == "SUPPORT_FAQ_BOTTOM_SHEET" }
                .requireView().findViewById<RecyclerView>(R.id.recycler_view)
            awaitMain { articles.adapter?.itemCount == 1 }
            articles.measure(0, 0)
            // The article list is measured and laid out so that its first row exists as a child
            // view to read.
            articles.layout(0, 0, 1000, 1000)
            assertEquals("Reset the device", articles.getChildAt(0).findViewById<android.widget.TextView>(R.id.faq_title_tv).text.toString())
            // The description field is still absent, so the articles are offered before the
            // details step.
            assertEquals(null, activity.findViewById<View>(R.id.issue_description_et))
        } finally {
            faq.stop()
        }
    }
}
