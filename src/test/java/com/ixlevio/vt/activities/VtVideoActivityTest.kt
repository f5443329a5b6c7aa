package com.ixlevio.vt.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vt.lookup.VTLookupDataManager

/** An alert's video screen, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VtVideoActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun logIn() {
        // The video record is not uploaded and has status "queued", which the lookup lists under
        // pending, so the screen is expected to show the pending text rather than the done or
        // error state.
        backend = startSession(
            """{"vt-lookup": {"video_status": {"pending": ["queued"], "uploaded": ["done"], "failed": ["error"]}},
                "alert-video/harsh_braking/5": {"uploaded": false, "status": "queued"}}"""
        )
        // Resets the lookup manager after the session starts, so the screen loads its lookup from
        // this session's records and not from one held over from an earlier test.
        VTLookupDataManager.getInstance().destroyManager()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Collects the text of every TextView under a view, depth-first in child order. Views that are
     * neither text nor groups add nothing, so an empty container gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anAlertsPendingVideoShowsItIsStillUploading() {
        val activity = Robolectric.buildActivity(
            VtVideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VtVideoActivity::class.java)
                .putExtra("title", "Harsh braking").putExtra("driver_name", "Asha")
                .putExtra("alert_id", 5).putExtra("alert_type", "harsh_braking")
        ).setup().get()
        val states = activity.findViewById<ViewGroup>(R.id.video_player_states)
        val pending = activity.getString(R.string.video_upload_pending)
        // The video state arrives after setup returns, so the test waits for the pending text
        // before asserting.
        awaitMain { pending in texts(states) }

        // The message lists every text found, so a failure shows what the container held instead.
        assertTrue(texts(states).toString(), pending in texts(states))
        val toolbar = activity.findViewById<View>(R.id.toolbar)
        assertEquals("Harsh braking", toolbar.findViewById<TextView>(R.id.title_tv).text.toString())
        assertTrue(toolbar.findViewById<View>(R.id.title_tv).isShown && toolbar.findViewById<View>(R.id.description_tv).isShown)
        // This intent carries no date or location extras, and the detail container is expected to
        // be gone altogether.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.detail_container).visibility)
    }

    /** A video with only a start date shows that date under the video, within the screen; the rows with no value stay hidden. */
    @Test
    fun onlyTheRowsWithAValueShowUnderTheVideo() {
        val activity = Robolectric.buildActivity(
            VtVideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VtVideoActivity::class.java)
                .putExtra("title", "Harsh braking").putExtra("alert_id", 5).putExtra("alert_type", "harsh_braking")
                .putExtra("start_date", 1700000000L)
        ).setup().get()
        val states = activity.findViewById<ViewGroup>(R.id.video_player_states)
        awaitMain { activity.getString(R.string.video_upload_pending) in texts(states) }

        val date = activity.findViewById<View>(R.id.date_value_tv)
        // getLocationInWindow fills x and then y, so index 1 is the date's top edge in the window.
        val top = IntArray(2).also { date.getLocationInWindow(it) }[1]
        // The date's bottom edge, top plus height, must not pass the decor view's height, so the
        // row lies within the screen.
        assertTrue(date.isShown && states.isShown && top + date.height <= activity.window.decorView.height)
        // Mapping all eight label and value views to isShown and taking distinct gives [false]
        // only when every one is hidden. Any shown view adds true, and the check fails.
        assertEquals(listOf(false), listOf(R.id.create_at_tv, R.id.created_on_value_tv, R.id.end_date_tv, R.id.end_date_value_tv,
            R.id.location_tv, R.id.location_value_tv, R.id.end_location_tv, R.id.end_location_value_tv).map { activity.findViewById<View>(it).isShown }.distinct())
    }

    @Test
    fun aVideoWithAnEndLocationShowsStartAndEndLocationLabels() {
        val activity = Robolectric.buildActivity(
            VtVideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VtVideoActivity::class.java)
                .putExtra("title", "Harsh braking").putExtra("alert_id", 5).putExtra("alert_type", "harsh_braking")
                .putExtra("start_location", "Hosur Road").putExtra("end_location", "Electronic City")
        ).setup().get()

        // With both location extras set, the two labels are expected to read the start-location
        // and end-location strings.
        assertEquals(activity.getString(R.string.start_location), activity.findViewById<TextView>(R.id.location_tv).text.toString())
        assertEquals(activity.getString(R.string.end_location), activity.findViewById<TextView>(R.id.end_location_tv).text.toString())
        // The screen's lookup and video fetches end within the test: a toast of their failure, once the
        // backend stops, would land in the next test.
        awaitMain { activity.getString(R.string.video_upload_pending) in texts(activity.findViewById(R.id.video_player_states)) }
    }
}
