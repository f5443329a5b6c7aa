package com.ixlevio.alertsAndSubscriptions.activities

import alerts.comments.AlertCommentsBottomSheet
import alerts.viewmodel.AlertDetailBottomSheetViewModel
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import app.alertdetail.AlertDetailManager
import com.ixlevio.alertsAndSubscriptions.framgents.AlertDetailsListFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.dragUp
import backend.fragmentsIn
import backend.startSession
import backend.tap
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import videoplayer.PromoVideoFragment
import java.io.File
import java.util.concurrent.TimeUnit
import vt.lookup.VTLookupDataManager

/** Opening an alert shows its events, as the backend's alert search answers them; an event's location in its details opens navigation to it, and a video alert's event shows its video there. */
@RunWith(RobolectricTestRunner::class)
class AlertAndSubscriptionActivityTest {
    private lateinit var backend: BackendStandIn

    /** The backend's alert search: POST alerts answers the events of the alert asked for. */
    @Before
    fun signIn() {
        backend = startSession(
            """{"POST alerts": [{"id": 51, "comments_count": 0, "data": [{"label": "Vehicle", "value": "MH12 AB 1234"},
                    {"label": "Location", "value": "Pune", "lat": 18.52, "long": 73.85}]},
                {"id": 52, "comments_count": 0, "alert_class": "harsh_braking", "supports_vt": true, "data": [{"label": "Vehicle", "value": "KA01 C 77"}]}],
                "vt-lookup": {"video_status": {"uploaded": ["uploaded"]}},
                "alert-video/harsh_braking/52": {"uploaded": true, "status": "uploaded", "video": {"url": "http://127.0.0.1:9/braking.mp4"}}}"""
        )
    }

    @After
    fun stop() {
        AlertDetailManager.companion.instance.destroyManager()
        backend.stop()
        appNotInitialised()
    }

    private fun openAlertDetails(): AlertAndSubscriptionActivity {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openAlertDetails(app, 9L, "Overspeeding", 0, null)
        val intent = shadowOf(app).nextStartedActivity
        // Not resumed: onResume sends an app that the splash has not initialised back to the splash.
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, intent).create().start().postCreate(null).get()
        val list = activity.findViewById<RecyclerView>(R.id.alert_detail_rv)
        awaitMain { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return activity
    }

    @Test
    fun anAlertsDetailsListItsEvents() {
        val list = openAlertDetails().findViewById<RecyclerView>(R.id.alert_detail_rv)
        assertEquals("MH12 AB 1234", list.getChildAt(0).findViewById<TextView>(R.id.vehicle_number_tv).text.toString())
    }

    /** An event that the backend sends without data lines is listed, with no vehicle number. */
    @Test
    fun anEventWithoutDataLinesIsListed() {
        backend.stop()
        backend = startSession("""{"POST alerts": [{"id": 54, "comments_count": 0, "data": []}]}""")
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openAlertDetails(app, 9L, "Overspeeding", 0, null)
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, shadowOf(app).nextStartedActivity)
            .create().start().postCreate(null).get()
        val list = activity.findViewById<RecyclerView>(R.id.alert_detail_rv)
        awaitMain { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("", list.getChildAt(0).findViewById<TextView>(R.id.vehicle_number_tv).text.toString())
    }

    /**
     * The details sheet shows its comments and video once the VT lookup is in, which it fetches when no one has:
     * fetched here, as the test can't wait for the sheet's own fetch, whose failure's toast would otherwise land
     * in a later test once the backend stops.
     */
    private fun lookupIn() {
        VTLookupDataManager.getInstance().destroyManager()
        VTLookupDataManager.getInstance().softInit()
        awaitMain { VTLookupDataManager.getInstance().isInitialised }
    }

    /** The rows of the first event's details sheet, opened by its details button and laid out. */
    private fun detailsSheetRows(): RecyclerView {
        lookupIn()
        val activity = openAlertDetails()
        activity.findViewById<RecyclerView>(R.id.alert_detail_rv).getChildAt(0).findViewById<View>(R.id.view_details_btn).performClick()
        // Not idled from here on: the sheet asks for a new layout after each layout, so the looper never empties.
        val details = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AlertDetailsListFragment>().single()
        details.childFragmentManager.executePendingTransactions()
        val sheet = details.childFragmentManager.fragments.filterIsInstance<AlertCommentsBottomSheet>().single()
        return sheet.requireView().findViewById<RecyclerView>(R.id.alert_detail_rv).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
    }

    @Test
    fun theLocationInAnEventsDetailsOpensNavigationToIt() {
        val rows = detailsSheetRows()
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.alert_value) }
            .single { it.text == "Pune" }.performClick()

        assertEquals("google.navigation:q=18.52,73.85", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    /** An event's details list its lines after the first, which the sheet shows as its heading. */
    @Test
    fun anEventsDetailsListItsFirstLineOnlyAsTheHeading() {
        val rows = detailsSheetRows()

        assertEquals(listOf("Pune"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.alert_value).text.toString() })
    }

    /** The alert's details screen, logged in, listing its events, on whose row a finger has tapped "view details". */
    private fun detailsTapped(events: Int, row: Int): AlertAndSubscriptionActivity {
        lookupIn()
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openAlertDetails(app, 9L, "Overspeeding", 0, null)
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.alert_detail_rv)
        awaitMain { list.childCount == events }
        // Frames from here on only as time passes: the sheet asks for a new layout after each layout, so the
        // looper would never empty.
        ShadowChoreographer.setPaused(true)
        tap(list.getChildAt(row).findViewById(R.id.view_details_btn))
        return activity
    }

    /** A video alert's event: a finger on its details opens the sheet, which shows the alert's video once the server answers it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDetailsOfAVideoAlertsEventShowItsVideo() {
        val activity = detailsTapped(events = 2, row = 1)
        val video = { fragmentsIn(activity.supportFragmentManager).filterIsInstance<PromoVideoFragment>().singleOrNull() }
        awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); video()?.view?.run { isShown && height > 0 } == true }

        assertEquals("http://127.0.0.1:9/braking.mp4", video()!!.requireArguments().getString("video_url"))
        val sheet = fragmentsIn(activity.supportFragmentManager).filterIsInstance<AlertCommentsBottomSheet>().single()
        val screen = sheet.requireDialog().window!!.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        File("target/alert-video.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** On a phone, a finger scrolls an event's thirty comments in its details sheet to the last, which shows whole with the comment field below it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongCommentListScrollsToItsLastCommentAboveTheCommentField() {
        val sheet = commentsScrolledToEnd(30)
        val view = sheet.requireView()

        val screen = sheet.requireDialog().window!!.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        File("target/alert-comments-end.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val last = view.findViewById<RecyclerView>(R.id.comments_rv).findViewHolderForAdapterPosition(29)!!.itemView
        val field = screen.findViewById<View>(R.id.add_comment_et)
        fun shownWhole(v: View) = Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height }
        assertEquals(listOf("last comment" to true, "comment field" to true), listOf("last comment" to shownWhole(last), "comment field" to shownWhole(field)))
    }

    /** An event's fifty comments, a full page, scrolled to the last: the page after them comes back empty, and the sheet still lists them without saying there are none. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anEmptyPageAfterTheCommentsLeavesTheNoCommentsLabelHidden() {
        val sheet = commentsScrolledToEnd(50)
        val view = sheet.requireView()
        val model = ViewModelProvider(sheet)[AlertDetailBottomSheetViewModel::class.java]
        awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); !model.isFetching() }

        assertEquals(50 to false, view.findViewById<RecyclerView>(R.id.comments_rv).adapter?.itemCount to (view.findViewById<View>(R.id.no_comments_tv).visibility == View.VISIBLE))
    }

    /** An event's [count] comments, opened in its details sheet and scrolled by a finger to the last. */
    private fun commentsScrolledToEnd(count: Int): AlertCommentsBottomSheet {
        backend.stop()
        val comments = (1..count).joinToString { """{"id": $it, "description": "Comment $it", "created_by": "Ravi"}""" }
        backend = startSession(
            """{"POST alerts": [{"id": 53, "comments_count": $count, "alert_class": "harsh_braking", "data": [{"label": "Vehicle", "value": "KA01 C 77"}]}],
                "vt-lookup": {"video_status": {"uploaded": ["uploaded"]}},
                "alert-comments/53?commentable_type=harsh_braking&offset=0&limit=50": {"success": true, "data": {"comments": [$comments]}},
                "alert-comments/53": {"success": true, "data": {"comments": []}}}"""
        )
        val activity = detailsTapped(events = 1, row = 0)
        val sheet = { fragmentsIn(activity.supportFragmentManager).filterIsInstance<AlertCommentsBottomSheet>().singleOrNull() }
        awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); sheet()?.view?.findViewById<RecyclerView>(R.id.comments_rv)?.adapter?.itemCount == count }
        val view = sheet()!!.requireView()
        val scroll = view.findViewById<View>(R.id.alert_detail_nested_sv)
        awaitMain { val before = scroll.scrollY; dragUp(scroll); before > 0 && scroll.scrollY == before }
        return sheet()!!
    }
}
