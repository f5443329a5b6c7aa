/*
 * Tests the vehicle detail activity with a logged-in user: a vehicle stored in the database shows
 * the live view, an unknown id closes the screen, and a vehicle with a lock keeps its controls
 * through tab switches and folds its sheet on back. logIn sets a token and a socket URL before
 * every test, and reset pauses, stops and destroys any controller kept in screen, stops any
 * session, destroys the lookup manager and marks the app uninitialised. The third test also draws
 * the window into a PNG file under target.
 */
package com.ixlevio.vehicle1.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.helpers.UserUtil
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.openVehicle
import backend.pressBack
import backend.startSession
import backend.storeVehicle
import backend.tap
import com.ixlevio.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.location.fragment.LocationFragment
import db.DaoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import vt.lookup.VTLookupDataManager
import viewmodel.ListenerHolder

/** The vehicle detail screen, logged in. */
@RunWith(RobolectricTestRunner::class)
class VehicleDetailActivityTest {

    @Before
    fun logIn() {
        UserUtil.setAuthToken("sample-session-token")
        ListenerHolder.getInstance().setWebSocketUrl("http://127.0.0.1:9/live")
    }

    /**
     * Set only when a test wants its controller torn down in reset; the first two tests leave it
     * null.
     */
    private var screen: ActivityController<VehicleDetailActivity>? = null
    private var backend: BackendStandIn? = null

    @After
    fun reset() {
        // The ?. chain skips teardown for tests that kept no controller.
        screen?.pause()?.stop()?.destroy()
        backend?.stop()
        VTLookupDataManager.getInstance().destroyManager()
        appNotInitialised()
    }

    @Test
    fun aStoredVehicleShowsItsLiveView() {
        appInitialised()
        // The insert runs on its own thread and join waits for it, so the row exists before the
        // activity reads it.
        kotlin.concurrent.thread {
            DaoProvider.getVehiclesDao().insertAllData(
                listOf(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
            )
        }.join()
        val activity = Robolectric.buildActivity(
            VehicleDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity::class.java).putExtra("vehicle_id", 42L)
        ).setup().get()
        // The live view is shown only once the stored vehicle was read and found.
        awaitMain { activity.supportFragmentManager.findFragmentByTag("location_fragment") != null }

        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("location_fragment") is LocationFragment)
    }

    @Test
    fun aVehicleTheAppHasNotStoredClosesTheScreen() {
        val activity = Robolectric.buildActivity(
            VehicleDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity::class.java).putExtra("vehicle_id", 99L)
        ).setup().get()
        // Id 99 was never stored, so the screen finishes itself; the wait is the whole check.
        awaitMain { activity.isFinishing }
    }

    /**
     * A vehicle with a lock: its live view's Vehicle control stays when a finger goes to the history
     * and DVR tabs and back, each tab showing alone, and back still folds its sheet. The last picture is in target/live-view-again.png.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLiveViewKeepsItsVehicleControlAfterTheOtherTabs() {
        // The session answers the DVR list and the route for vehicle 42 with nothing in them.
        backend = startSession("""{"dvr-list/42": [], "truck-polyline/42": {"success": true, "movements": []}}""")
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true, evvelinType = "dhanuka_lock"))
        // Destroy then softInit reloads the manager's vehicle map, which must contain 42 before
        // the screen opens.
        VehicleFragmentDataManager.getInstance().destroyManager()
        VehicleFragmentDataManager.getInstance().softInit()
        awaitMain { VehicleFragmentDataManager.getInstance().getInitVehicleMap()?.containsKey(42L) == true }
        // Kept in screen so reset tears the activity down after the test.
        val activity = openVehicle(42L).also { screen = it }.get()
        val container = activity.findViewById<ViewGroup>(R.id.vehicle_details_fragment_container)
        // True only when the live-view fragment's view exists and the given child is on screen.
        val shown = { id: Int -> activity.supportFragmentManager.findFragmentByTag("location_fragment")?.view?.findViewById<View>(id)?.isShown == true }
        awaitMain { shown(R.id.tv_vehicle_control) && shown(R.id.evvelin_generate_otp_tv) }
        // Each pass taps a tab, waits for its fragment by tag, returns to the live view and checks
        // that exactly one child of the container is visible.
        for ((item, tag) in listOf(R.id.vehicle_history to "History", R.id.vehicle_dvr to "DVR")) {
            tap(activity.findViewById(item))
            awaitMain { activity.supportFragmentManager.findFragmentByTag(tag)?.view?.isShown == true }
            tap(activity.findViewById(R.id.vehicle_live_view))
            awaitMain { shown(R.id.tv_vehicle_control) && shown(R.id.evvelin_generate_otp_tv) }
            assertEquals(1, container.children.count { it.isShown })
        }
        // Back folds the live view's opened sheet, as on its first showing.
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottom_sheet_ll))
        // Set to expanded directly and waited on, so the back press starts from an open sheet.
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        awaitMain { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        pressBack(activity)
        // Back collapses the sheet and is consumed by it, so the activity does not finish.
        assertEquals(listOf(BottomSheetBehavior.STATE_COLLAPSED, false), listOf(sheet.state, activity.isFinishing))
        val window = activity.window.decorView
        // A bitmap the size of the window; with NATIVE graphics the draw fills it with real
        // pixels.
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        // PNG is lossless, so the quality 100 is ignored; the target directory must already exist
        // or the stream cannot be opened.
        File("target/live-view-again.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
