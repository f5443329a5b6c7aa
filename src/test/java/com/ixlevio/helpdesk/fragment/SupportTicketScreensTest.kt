/*
 * Exercises the helpdesk's ticket list, ticket details, comments, reopening, rating and attachment
 * viewers under Robolectric, against a backend session answering from a JSON map of endpoints.
 * helpdesk opens DashboardActivity from the intent ActivityNavigator started. details taps a row
 * of the ticket list and waits for the description to fill. The tests then read views, find sheets
 * by fragment tag and check what the backend recorded. Every built controller goes into opened, so
 * @After can stop and destroy them before it stops the backend.
 */
package com.ixlevio.helpdesk.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import attachments.Attachment2
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.fragmentsIn
import backend.startSession
import backend.tap
import backend.tapInView
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoEditTextView
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons
import com.ixlevio.common.newWidgets.uploadAttachments.AttachmentDisplayActivity
import com.ixlevio.dashboard.activity.DashboardActivity
import deeplink.DeeplinkEvent
import com.ixlevio.documents.DocumentAttachmentDisplayActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** A solved ticket in the helpdesk: its details and attachment, its comments, reopening it and rating it. */
@RunWith(RobolectricTestRunner::class)
class SupportTicketScreensTest {
    /**
     * There are three tickets: 11 is closed, with an attachment and two comments; 12 is open, with
     * no comments; 13 is waiting on the client. Listed in that order, row 0 is 11 and row 1 is 12.
     * The "PUT" prefix keys a reply to that method, and the feedback data ends in 4, the rating
     * one test gives.
     */
    private val backend: BackendStandIn = startSession(
        """{
        "support-tickets": {"success": true, "filters": [{"label": "Open", "value": "open", "count": 2}, {"label": "Closed", "value": "closed", "count": 1},
            {"label": "Waiting on you", "value": "pending_on_client", "count": 1}],
            "data": [{"id": 11, "ticket_number": "T-11", "masked_status": "closed", "closed": true, "actions_allowed": true},
            {"id": 12, "ticket_number": "T-12", "masked_status": "open", "closed": false, "actions_allowed": true},
            {"id": 13, "ticket_number": "T-13", "masked_status": "pending_on_client", "closed": false}]},
        "support-issue-ticket-details/12": {"success": true, "data": {"id": 12, "description": "No alerts", "masked_status": "open",
            "closed": false, "actions_allowed": true, "comments": {"count": 0}}},
        "support-issue-ticket-details/11": {"success": true, "data": {"id": 11, "ticket_number": "T-11", "description": "The map shows yesterday",
            "category": "GPS", "masked_status": "closed", "closed": true, "actions_allowed": true, "attachments": [{"id": "1", "url": "http://127.0.0.1:1/map.jpg", "name": "map.jpg"}],
            "comments": {"count": 2, "latest_comment": {"id": 2, "body": "Antenna replaced", "author": "Support", "created_at": 1700000000}}}},
        "support-tickets/11/comments": {"success": true, "data": [{"id": 1, "body": "Looking into it", "author": "Support"},
            {"id": 2, "body": "Antenna replaced", "author": "Support"}]},
        "PUT support-tickets/11/reopen": {"success": true, "data": {"id": 11, "masked_status": "open"}},
        "support-feedback-static-data/4": {"success": true, "data": {"header": "What went well?", "feedback_tags": [{"label": "quick", "value": "Quick fix"}]}}
        }"""
    )

    @After
    fun stop() {
        // Controllers are stopped and destroyed first, then the backend is stopped.
        opened.forEach { it.stop().destroy() }
        backend.stop()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Waits until the fragment with the tag has a view, then returns that view; the cast means it
     * only works on a DashboardActivity.
     */
    private fun shown(activity: Activity, tag: String): View {
        val fm = (activity as DashboardActivity).supportFragmentManager
        awaitMain { fragmentsIn(fm).any { it.tag == tag && it.view != null } }
        return fragmentsIn(fm).first { it.tag == tag }.requireView()
    }

    /** The sheet's footer buttons are built in code, with no id: its primary button sends. */
    private fun send(sheet: View) {
        // tree lists the view itself and then, depth first, every view below it.
        fun tree(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())
        // single fails the test unless the sheet holds exactly one dual-button widget.
        tree(sheet).filterIsInstance<LocoStickyDualHorizontalButtons>().single().getPrimaryButton()!!.performClick()
    }

    /**
     * Waits until the adapter has more than index rows, then measures and lays out the list so
     * that the row at index exists as a child view.
     */
    private fun rowOf(list: RecyclerView, index: Int = 0): View {
        awaitMain { (list.adapter?.itemCount ?: 0) > index }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.getChildAt(index)
    }

    private fun helpdesk(): DashboardActivity {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openHelpdesk(null, app, "test", 0L)
        // The dashboard is built from the intent the application last started, which openHelpdesk
        // has just started; the controller is kept in opened.
        return Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            .also { opened.add(it) }.get()
    }

    private fun details(row: Int = 0): DashboardActivity {
        val activity = helpdesk()
        awaitMain { activity.findViewById<RecyclerView>(R.id.support_ticket_list_rv) != null }
        // Clicking the row opens its details, and the wait ends once the description text is
        // non-empty.
        rowOf(activity.findViewById(R.id.support_ticket_list_rv), row).performClick()
        awaitMain { activity.findViewById<TextView>(R.id.issue_details_value_tv)?.text?.isNotEmpty() == true }
        return activity
    }

    /** The helpdesk's toolbar offers no Verify driver, which only the drivers tab handles: it has no three dots. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theToolbarOffersNoVerifyDriver() {
        val activity = helpdesk()
        val overflow = arrayListOf<View>()
        // With the content-description flag, findViewsWithText collects views whose description is
        // the overflow button's string. An empty list means no three-dots button is in the window.
        activity.window.decorView.findViewsWithText(overflow, activity.getString(R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        assertEquals(listOf<View>(), overflow)
    }

    /** The helpdesk's filter tabs show each filter's name over its count. */
    @Test
    fun theFilterTabsShowTheirCounts() {
        val activity = helpdesk()
        lateinit var tabs: ViewGroup
        // The lambda returns false while the filter row is not in the layout, and true once it has
        // one tab per filter, three here.
        awaitMain { tabs = activity.findViewById(R.id.ll_filters) ?: return@awaitMain false; tabs.childCount == 3 }

        assertEquals(listOf("Open" to "2", "Closed" to "1", "Waiting on you" to "1"), (0 until 3).map { tabs.getChildAt(it) }.map {
            // A count is read only when its view is VISIBLE. Otherwise the null text becomes the
            // string "null" through toString, and the assertion fails.
            it.findViewById<TextView>(R.id.name).text.toString() to it.findViewById<TextView>(R.id.subname).takeIf { s -> s.visibility == View.VISIBLE }?.text.toString()
        })
    }

    /** On a phone's screen each ticket's status reads against its chip, a tint of the status's colour: contrast 4.5:1 or more. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachTicketsStatusReadsOnItsChip() {
        val activity = helpdesk()
        lateinit var list: RecyclerView
        // The list is awaited until it shows three children, one per ticket in the reply.
        awaitMain { list = activity.findViewById(R.id.support_ticket_list_rv) ?: return@awaitMain false; list.childCount == 3 }
        val screen = activity.window.decorView
        // The whole window is drawn into a bitmap under native graphics so that pixel colours can
        // be read. The PNG under target is written for looking at.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        File("target/ticket-statuses.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(listOf("Closed", "Open", "Waiting on you").map { it to true }, (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.ticket_status_iv) }.map { chip ->
            val at = IntArray(2).also(chip::getLocationInWindow)
            // The chip's colour is the one most of its pixels have; its words are the rest.
            val chipColour = (0 until chip.width * chip.height).groupingBy { picture.getPixel(at[0] + it % chip.width, at[1] + it / chip.width) }.eachCount().maxBy { it.value }.key
            // The text colour is compared with the most common pixel colour through
            // ColorUtils.calculateContrast, and each chip must reach 4.5.
            chip.text.toString() to (ColorUtils.calculateContrast(chip.currentTextColor, chipColour) >= 4.5)
        })
    }

    @Test
    fun aTappedTicketShowsItsDetails() {
        val activity = details()

        assertEquals("The map shows yesterday", activity.findViewById<TextView>(R.id.issue_details_value_tv).text.toString())
        // The category is read from the value text inside the category grid item. The comment
        // shown is the latest_comment from the details reply, not the first of the two.
        assertEquals("GPS", activity.findViewById<View>(R.id.category_grid_item).findViewById<TextView>(R.id.value_tv).text.toString())
        assertEquals("Antenna replaced", activity.findViewById<TextView>(R.id.comment_description_tv).text.toString())
    }

    /** After the phone turns, a tapped ticket still shows its details. */
    @Test
    fun aTicketTappedAfterThePhoneTurnsShowsItsDetails() {
        val first = helpdesk()
        awaitMain { first.findViewById<RecyclerView>(R.id.support_ticket_list_rv) != null }
        // The first row is awaited before the recreate, so the list has loaded once in the old
        // activity.
        rowOf(first.findViewById(R.id.support_ticket_list_rv))
        // recreate rebuilds the activity as on a configuration change. The new instance comes from
        // the same controller, so opened still holds it for teardown.
        val activity = opened.last().recreate().get()
        awaitMain { activity.findViewById<RecyclerView>(R.id.support_ticket_list_rv) != null }
        rowOf(activity.findViewById(R.id.support_ticket_list_rv)).performClick()
        awaitMain { activity.findViewById<TextView>(R.id.issue_details_value_tv)?.text?.isNotEmpty() == true }

        assertEquals("The map shows yesterday", activity.findViewById<TextView>(R.id.issue_details_value_tv).text.toString())
    }

    /** A ticket's link, posted as the deep link posts it (its id, then its number), opens that ticket. */
    @Test
    fun aTicketsLinkOpensItsDetails() {
        // The event is posted sticky before the helpdesk opens, so EventBus still holds it for a
        // subscriber that registers later; the pair is the id, then the ticket number.
        EventBus.getDefault().postSticky(DeeplinkEvent("open_support_detail", "11" to "T-11"))
        val activity = helpdesk()
        awaitMain { activity.findViewById<TextView>(R.id.issue_details_value_tv)?.text?.isNotEmpty() == true }
        assertEquals("The map shows yesterday", activity.findViewById<TextView>(R.id.issue_details_value_tv).text.toString())
    }

    /** Reopening needs a solved ticket; with no comments yet, the comment block gives way to the add button. */
    /** The ticket's attachment is listed with it under its file name and opens full screen when a finger taps it, a page that fills the pager. */
    @Test
    fun aTicketsAttachmentOpensFullScreen() {
        val activity = details()
        val attachments = activity.findViewById<View>(R.id.image_display_frag).findViewById<RecyclerView>(R.id.rv_attachments)
        // Both the adapter count and a child view are awaited, since the first row is read as a
        // view.
        awaitMain { (attachments.adapter?.itemCount ?: 0) > 0 && attachments.childCount > 0 }
        assertEquals("map.jpg", attachments.getChildAt(0).findViewById<TextView>(R.id.attachment_title_tv).text.toString())
        // The viewer that the tap starts is read from the application's next started intent and
        // built here.
        tapInView(attachments.getChildAt(0))
        val display = Robolectric.buildActivity(DocumentAttachmentDisplayActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { opened.add(it) }.get()
        val pager = display.findViewById<ViewPager2>(R.id.document_display_view_pager)
        // An exact 1000 by 1000 spec gives the pager a size, so it lays out its page before the
        // child is counted.
        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY).let { pager.measure(it, it) }
        pager.layout(0, 0, 1000, 1000)
        assertEquals(1, (pager.getChildAt(0) as ViewGroup).childCount)
    }

    @Test
    fun anOpenTicketWithoutCommentsOffersACommentButNoReopening() {
        val activity = details(row = 1)

        // Ticket 12 is open, so no reopen button shows. Its comments count is 0, so the comment
        // block is gone and the add button shows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.reopen_btn).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.comment_layout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.add_comment_btn).visibility)
        activity.findViewById<View>(R.id.add_comment_btn).performClick()
        // Tapping add opens the detail bottom sheet, and shown fails unless that sheet gets a
        // view.
        shown(activity, "Support Detail Bottom Sheet Dialog")
    }

    @Test
    fun allTheCommentsAreListedAndANewOneIsSent() {
        val activity = details()
        // More comments opens the same detail sheet, which lists the two comments from
        // support-tickets/11/comments.
        tapInView(activity.findViewById(R.id.more_comments_btn))
        val sheet = shown(activity, "Support Detail Bottom Sheet Dialog")
        val list = sheet.findViewById<RecyclerView>(R.id.comments_rv)
        rowOf(list)

        assertEquals(listOf("Looking into it", "Antenna replaced"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.comment_description_tv).text.toString() })
        // The comment is padded with spaces on both sides, while the body checked below is
        // "Thanks", so the text is trimmed before it is sent.
        sheet.findViewById<LocoEditTextView>(R.id.add_comment_et).setText("  Thanks  ")
        sheet.findViewById<View>(R.id.send_iv).performClick()
        // The same endpoint also answers with the comment list, so the wait is for a record that
        // carries a body field.
        awaitMain { backend.record("support-tickets/11/comments")?.asJsonObject?.has("body") == true }
        assertEquals("Thanks", backend.record("support-tickets/11/comments")!!.asJsonObject["body"].asString)
    }

    @Test
    fun aSolvedTicketIsReopenedWithTheUsersReasonAndNotWithout() {
        val activity = details()
        activity.findViewById<View>(R.id.reopen_btn).performClick()
        val sheet = shown(activity, "Support Detail Bottom Sheet Dialog")
        val reason = sheet.findViewById<LocoEditTextView>(R.id.reason_et)
        send(sheet)
        // Sending with the reason empty sets this exact error text on the field. The second send,
        // with a reason, must reach the success sheet.
        assertEquals("Please enter Reason", reason.error)
        reason.setText("Still not tracking")
        send(sheet)

        shown(activity, "Loco Success Bottom Sheet Tag")
    }

    @Test
    fun aRatingGivenInTheListOffersItsTagsAndSendsTheFeedback() {
        val activity = helpdesk()
        awaitMain { activity.findViewById<RecyclerView>(R.id.support_ticket_list_rv) != null }
        // Setting a rating of 4 on row 0, ticket 11, opens the rating sheet, whose data comes from
        // support-feedback-static-data/4.
        rowOf(activity.findViewById(R.id.support_ticket_list_rv)).findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        val sheet = shown(activity, "SUPPORT_RATING_TAG")
        val header = sheet.findViewById<TextView>(R.id.feedback_tags_header_tv)
        awaitMain { header.text.isNotEmpty() }

        assertEquals("What went well?", header.text.toString())
        val tags = sheet.findViewById<ViewGroup>(R.id.feedback_tags_flex_layout)
        // The chip shows the tag's value, "Quick fix", while the tag sent below is its label,
        // "quick".
        assertEquals("Quick fix", (tags.getChildAt(0) as TextView).text.toString())
        tags.getChildAt(0).performClick()
        send(sheet)
        awaitMain { backend.record("support-tickets/11/feedback") != null }
        val sent = backend.record("support-tickets/11/feedback")!!.asJsonObject.getAsJsonObject("feedback_params")
        // feedback_params carries the rating as an int and a tags array holding only the one tag
        // tapped.
        assertEquals(4, sent["rating"].asInt)
        assertEquals("quick", sent.getAsJsonArray("tags").single().asString)
    }

    /**
     * A ticket's attachment, handed to the helpdesk's upload host as the ticket's attachment list hands a tapped one:
     * the viewer's toolbar offers Share and its back arrow, tapped by a finger, closes it; its page
     * counter and hint read against the dark page.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aTicketsAttachmentOpensInTheAttachmentViewer() {
        val activity = details()
        // uploadAttachments is given one attachment whose uri is a file on the device, and the
        // viewer it starts is read back as the next started intent.
        activity.uploadAttachments(arrayListOf(Attachment2(uri = "file:///sdcard/gps.png", name = "gps.png")), false, 0)

        val shown = shadowOf(activity).nextStartedActivity
        assertEquals(AttachmentDisplayActivity::class.java.name, shown.component?.className)
        val viewer = Robolectric.buildActivity(AttachmentDisplayActivity::class.java, shown).setup().also { opened.add(it) }.get()
        assertEquals(1, viewer.findViewById<ViewPager2>(R.id.display_attachment_view_pager).adapter?.itemCount)
        // The main looper is idled before the toolbar's menu items are read.
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = viewer.findViewById<Toolbar>(R.id.toolbar)
        // Download is offered only for a file on the web; this one is on the phone.
        assertEquals(listOf(true, false), listOf(R.id.share, R.id.download).map { toolbar.menu.findItem(it)?.isVisible == true })
        // The page colour is the pager parent's ColorDrawable background; the cast fails the test
        // if the background is of another kind.
        val page = (viewer.findViewById<View>(R.id.display_attachment_view_pager).parent as View).background as ColorDrawable
        listOf(R.id.attachment_count_tv, R.id.pinch_to_zoom_tv).forEach {
            // The text colours of both the page counter and the pinch hint must reach a contrast
            // of at least 4.5 against the page colour.
            assertTrue(ColorUtils.calculateContrast(viewer.findViewById<TextView>(it).currentTextColor, page.color) >= 4.5)
        }
        // The toolbar's one ImageButton child is the back arrow; single fails if there is none or
        // more than one.
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton })
        assertTrue(viewer.isFinishing)
    }
}
