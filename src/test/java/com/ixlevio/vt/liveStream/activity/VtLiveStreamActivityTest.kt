package com.ixlevio.vt.liveStream.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import backend.textViews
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import vt.lookup.VTLookupDataManager

/** A vehicle's live stream, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VtLiveStreamActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun logIn() {
        backend = startSession(
            """{"vt-lookup": {"livestream_status": {"initiated": ["starting"], "active": ["live"], "stopped": ["ended"]}}}"""
        )
        VTLookupDataManager.getInstance().destroyManager()
    }

    @After
    fun stop() = backend.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun openingAsksForTheVehiclesStreamAndShowsTheServersAnswer() {
        val activity = Robolectric.buildActivity(
            VtLiveStreamActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VtLiveStreamActivity::class.java).putExtra("vehicle_id", 42L)
        ).setup().get()
        val states = activity.findViewById<ViewGroup>(R.id.video_player_states)
        val disabled = activity.getString(R.string.live_stream_disabled)
        awaitMain { disabled in texts(states) }

        val sent = backend.record("start-live-stream")!!.asJsonObject
        assertEquals(42L, sent["vehicle_id"].asLong)
        assertEquals("640x480", sent["resolution"].asString)
        assertTrue(texts(states).toString(), disabled in texts(states))
        // "Keep watching" belongs to the expiring session's card, which is hidden.
        assertEquals(false, activity.findViewById<View>(R.id.keep_watching_btn).isShown)
    }

    /** The video's state and, under it, the vehicle's status, place and speed lie within a phone's screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theVideoAndTheVehiclesValuesShowOnThePhonesScreen() {
        val activity = Robolectric.buildActivity(
            VtLiveStreamActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VtLiveStreamActivity::class.java).putExtra("vehicle_id", 42L)
        ).setup().get()
        val states = activity.findViewById<ViewGroup>(R.id.video_player_states)
        awaitMain { activity.getString(R.string.live_stream_disabled) in texts(states) }

        val screen = activity.window.decorView.height
        listOf(R.id.video_player_states, R.id.date_value_tv, R.id.location_value_tv, R.id.speed_value_tv).forEach { id ->
            val view = activity.findViewById<View>(id)
            val top = IntArray(2).also { view.getLocationInWindow(it) }[1]
            assertTrue(activity.resources.getResourceEntryName(id), view.isShown && view.height > 0 && top + view.height <= screen)
        }
    }

    /** A live stream opened in landscape shows its player full screen: the corner button offers to collapse it. */
    @Test
    @Config(qualifiers = "land")
    fun aStreamOpenedInLandscapeShowsItsPlayerFullScreen() {
        backend.stop()
        backend = startSession(
            """{"vt-lookup": {"livestream_status": {"initiated": ["starting"], "active": ["live"], "stopped": ["ended"]}},
            "POST start-live-stream": {"response": {"status": "live", "front_cam_url": "http://127.0.0.1:9/road.m3u8"}}}"""
        )
        val activity = Robolectric.buildActivity(
            VtLiveStreamActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VtLiveStreamActivity::class.java).putExtra("vehicle_id", 42L)
        ).setup().get()
        awaitMain { activity.findViewById<View>(R.id.video_fullscreen_button) != null }

        val button = activity.findViewById<ImageView>(R.id.video_fullscreen_button)
        assertEquals(R.drawable.ic_video_collapse, shadowOf(button.drawable).createdFromResId)
    }

    /** On a phone, a stream that can't be reached says so above its Retry. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStreamRequestThatCannotReachTheServerOffersARetry() {
        VTLookupDataManager.getInstance().softInit()
        awaitMain { VTLookupDataManager.getInstance().isInitialised() }
        backend.stop()
        val activity = Robolectric.buildActivity(
            VtLiveStreamActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VtLiveStreamActivity::class.java).putExtra("vehicle_id", 42L)
        ).setup().get()
        awaitMain { activity.findViewById<View>(R.id.retry_btn)?.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.video_player_states).visibility)
        val screen = activity.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        File("target/live-stream-retry.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(listOf(activity.getString(R.string.live_stream_load_failed), "Retry"),
            textViews(activity.findViewById(R.id.video_player_states)).filter { it.isShown }.map { it.text.toString() })
    }
}
