/*
 * Opens the icon picker through openSelectIcon in a session whose truck-icons answer offers two
 * icons. The test checks that large pictures keep the rows small, picks the second row, saves,
 * confirms, and expects the truck kind to be sent. VehicleIconManager is destroyed after app start
 * so it loads this session's icons, and again in stop so the next test starts fresh.
 */
package app.vehicle.icon

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import backend.tap
import com.ixlevio.R
import com.ixlevio.user.data.UserPropertyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import vehicleicon.VehicleIconManager
import android.graphics.Bitmap
import android.widget.ImageView
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ChangeIconFragmentTest {
    private lateinit var backend: BackendStandIn

    @After
    fun stop() {
        VehicleIconManager.getInstance().destroyManager()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anIconPickedInTheProfileIsSavedForEveryVehicle() {
        backend = startSession("""{"truck-icons": {"data": [{"icon_kind": "truck", "icon_id": 1, "service_url": "/icons/truck.png"}, {"icon_kind": "tanker", "icon_id": 2, "service_url": "/icons/tanker.png"}]}}""")
        appInitialised()
        VehicleIconManager.getInstance().destroyManager()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openSelectIcon(app)
        val activity = Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The icons the server offers are listed once the icon manager has them, sorted by kind.
        val list = activity.findViewById<RecyclerView>(R.id.icons_rv)
        awaitMain { list.adapter?.itemCount == 2 }
        // Idling the main looper lets the list lay out its rows before their image views are
        // filled.
        ShadowLooper.idleMainLooper()
        // A loaded picture, however large, keeps an icon's size: both rows stand in the screen's first quarter.
        (0 until list.childCount).forEach { list.getChildAt(it).findViewById<ImageView>(R.id.icon).setImageBitmap(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)) }
        ShadowLooper.idleMainLooper()
        // The second row's bottom must stay above a quarter of the window's height even after the
        // large bitmaps are set.
        assertEquals(true, list.getChildAt(1).bottom < activity.window.decorView.height / 4)
        val save = activity.findViewById<View>(R.id.continue_button)
        // Sorted by kind, tanker comes before truck, so row 1 is the truck icon whose kind the
        // final check expects.
        tap(list.getChildAt(1))
        // Save is clicked only once it is enabled, which the test expects to happen after an icon
        // is picked.
        awaitMain { save.isEnabled }
        save.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The record is read only once the screen is finishing after the confirmation.
        awaitMain { activity.isFinishing }
        assertEquals("truck", backend.record("truck-icon")!!.asJsonObject["icon_kind"].asString)
    }
}
