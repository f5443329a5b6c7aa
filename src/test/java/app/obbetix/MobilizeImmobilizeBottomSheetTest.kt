package app.obbetix

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.close
import backend.dragUp
import backend.startSession
import backend.tap
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import db.DaoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Immobilizing a stored vehicle from its detail screen's menu, and its mobilization logs, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MobilizeImmobilizeBottomSheetTest {
    private lateinit var backend: BackendStandIn
    private var screen: ActivityController<VehicleDetailActivity>? = null

    @Before
    fun logIn() {
        appInitialised()
        fun logs(ids: IntRange) = ids.joinToString { """{"id": $it, "status": "completed", "mobilize": false, "created_at": 1700000000, "updated_at": 1700000100}""" }
        backend = startSession("""{"mobilization-requests/42": {"success": true, "data": [${logs(3..3)}]},
            "mobilization-requests/43?page=1&size=50": {"success": true, "data": [${logs(1..50)}]},
            "mobilization-requests/43?page=2&size=50": {"success": true, "data": [${logs(51..60)}]}}""")
        kotlin.concurrent.thread {
            DaoProvider.getVehiclesDao().insertAllData(listOf(42L, 43L).map { VehicleDataModel(
                id = it, number = "KA01AB1234", isExpired = false, isGpsInstalled = true,
                isMobilized = true, mobilizationRequestStatus = 0
            ) })
        }.join()
    }

    @After
    fun stop() {
        screen?.let(::close)
        backend.stop()
        appNotInitialised()
    }

    /** The vehicle screen's mobilize sheet, opened from its menu, once it names what it offers. */
    private fun openSheet(vehicleId: Long = 42L): Fragment {
        val activity = Robolectric.buildActivity(
            VehicleDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity::class.java).putExtra("vehicle_id", vehicleId)
        ).setup().also { screen = it }.get()
        // The screen opens its live tab once the vehicle is read, off the main thread, and the tab asks for the location
        // permission, whose screen coming up drops a tap still pending: the finger waits for the tab, as a user sees it.
        awaitMain { activity.supportFragmentManager.findFragmentByTag("location_fragment")?.isResumed == true }
        // A finger on the toolbar's three dots, then on the item of the menu that opens.
        val found = arrayListOf<View>()
        activity.window.decorView.findViewsWithText(found, activity.getString(R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        tap(found.single())
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        found.clear()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewsWithText(found, activity.getString(R.string.immobilize_vehicle), View.FIND_VIEWS_WITH_TEXT)
        tap(found.single())
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list clicks once the row has shown pressed
            activity.supportFragmentManager.findFragmentByTag("MobilizeImmobilizeBottomSheet") != null
        }
        val sheet = activity.supportFragmentManager.findFragmentByTag("MobilizeImmobilizeBottomSheet")!!
        val title = { sheet.view?.findViewById<TextView>(R.id.mobilize_tv)?.text?.toString() }
        awaitMain { title() == activity.getString(R.string.immobilize_vehicle) }
        return sheet
    }

    /** On a phone, a finger on Immobilize sends the request, and the sheet says under its question that it is being processed. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun immobilizingAMobilizedVehicleSendsTheRequestAndShowsItInProgress() {
        val sheet = openSheet()

        tap(sheet.requireView().findViewById(R.id.mobilize_immobilize_btn))
        awaitMain { backend.record("immobilize-vehicle/42") != null }

        assertNotNull(backend.record("immobilize-vehicle/42"))
        val inProgress = sheet.requireView().findViewById<TextView>(R.id.in_progress_tv)
        assertEquals(View.VISIBLE to sheet.getString(R.string.mobilize_request_in_progress), inProgress.visibility to inProgress.text.toString())
    }

    /** Logs lists the vehicle's requests under their heading; a finger on Done, once they are listed, closes them. */
    @Test
    fun theLogsListTheRequestsAndDoneClosesThem() {
        val sheet = openSheet()
        tap(sheet.requireView().findViewById(R.id.view_logs_btn))
        val logs = { sheet.childFragmentManager.findFragmentByTag("Mobilize Logs Dialog Tag") as DialogFragment? }
        awaitMain { logs()?.view?.findViewById<RecyclerView>(R.id.logs_rv)?.adapter?.itemCount == 1 }
        val view = logs()!!.requireView()
        assertEquals(sheet.getString(R.string.mobilize_logs), view.findViewById<TextView>(R.id.title_tv).text.toString())

        val done = ArrayList<View>().also { view.findViewsWithText(it, sheet.getString(R.string.done), View.FIND_VIEWS_WITH_TEXT) }.single()
        tap(done)
        awaitMain { logs() == null }
    }

    /** On a phone, a finger scrolls a long log (a full page and the next) to its last request, which shows whole with Done below it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongLogScrollsToItsLastRequestAboveDone() {
        val sheet = openSheet(43L)
        tap(sheet.requireView().findViewById(R.id.view_logs_btn))
        val logs = { sheet.childFragmentManager.findFragmentByTag("Mobilize Logs Dialog Tag") as DialogFragment? }
        awaitMain { logs()?.view?.findViewById<RecyclerView>(R.id.logs_rv)?.adapter?.itemCount == 50 }
        val view = logs()!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.logs_rv)
        awaitMain { val before = list.computeVerticalScrollOffset(); dragUp(list); list.adapter!!.itemCount == 60 && list.computeVerticalScrollOffset() == before }

        val window = logs()!!.dialog!!.window!!.decorView
        File("target/obbetix-logs-end.png").outputStream().use { out ->
            Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        val last = list.findViewHolderForAdapterPosition(59)!!.itemView
        val done = ArrayList<View>().also { view.findViewsWithText(it, sheet.getString(R.string.done), View.FIND_VIEWS_WITH_TEXT) }.single()
        fun shownWhole(v: View) = Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height }
        assertEquals(listOf("last request" to true, "Done" to true), listOf("last request" to shownWhole(last), "Done" to shownWhole(done)))
    }
}
