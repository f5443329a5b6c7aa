package com.ixlevio.vehicle1.passbook

import android.content.Intent
import android.os.Looper
import android.text.Layout
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.coordinate.HistoryFragment
import app.prefs.SharedPrefs
import backend.openVehicle
import backend.storeVehicle
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import backend.drag
import backend.tap
import backend.textViews
import backend.tapInView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import db.DaoProvider
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import passbook.adapter.PassbookAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import model.PassbookItemModel
import viewmodel.LoaderListener
import wallet.filter.PassbookEventTypeFilter
import com.ixlevio.vt.activities.VtVideoActivity
import viewmodel.ListenerHolder
import java.time.Duration
import java.util.concurrent.CountDownLatch
import com.ixlevio.common.base.ListItem

/** A vehicle's history tab: the day's trips and stoppages from the server are counted in the passbook's tabs and listed, latest first, with their durations. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class PassbookControllerTest {
    private var backend: BackendStandIn? = null
    private var screen: ActivityController<VehicleDetailActivity>? = null
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    /** A day of one trip, one stoppage and two alerts, with no DTC alerts. */
    private val dayWithTwoAlerts =
        """{"truck-polyline/42": {"success": true, "movements": []},
            "truck-timeline/42": {"success": true, "timeline": [
              {"started_ts": 1700000000, "ended_ts": 1700000600, "movement_status": "Moving"},
              {"started_ts": 1700000600, "ended_ts": 1700001800, "movement_status": "Stopped"}]},
            "truck-alerts/42": {"success": true, "alerts": [{"id": 77, "event_type": "HarshBrakingAlert", "started_ts": 1700001000},
              {"id": 78, "event_type": "OverspeedAlert", "started_ts": 1700002000}]},
            "vehicles/42/dtc-alerts": {"success": true, "alerts": []}}"""

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend?.stop()
        // The vehicle manager, built on this stand-in, would send the next test's screen here.
        VehicleFragmentDataManager.getInstance().destroyManager()
        SharedPrefs.getInstance().putString("login", "false")
        appNotInitialised()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    /** Vehicle 42 (stored) opened, and its history tab picked in the bottom bar. */
    private fun openHistory(): VehicleDetailActivity {
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
        val activity = openVehicle(42L).also { this.screen = it }.get()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("location_fragment") != null }
        activity.getBottomNavigationView().selectedItemId = R.id.vehicle_history
        awaitMain { activity.supportFragmentManager.findFragmentByTag("History")?.view != null }
        return activity
    }

    @Test
    fun theDaysTripsAndStoppagesAreCountedAndListed() {
        backend = startSession(
            """{"truck-polyline/42": {"success": true, "movements": [
                  {"latitude": "18.52", "longitude": "73.85", "time": 1700000000},
                  {"latitude": "18.60", "longitude": "73.80", "time": 1700003600}]},
                "truck-timeline/42": {"success": true, "timeline": [
                  {"started_ts": 1700000000, "ended_ts": 1700000600, "movement_status": "Moving", "distance": {"value": 6.1, "unit": "km"},
                   "start_address": "Pune depot", "end_address": "Lonavala"},
                  {"started_ts": 1700000600, "ended_ts": 1700001800, "movement_status": "Stopped", "start_address": "Lonavala", "end_address": "Lonavala"}]},
                "truck-alerts/42": {"success": true, "alerts": []},
                "vehicles/42/dtc-alerts": {"success": true, "alerts": []}}"""
        )
        // The passbook filters on its own thread, where a crash goes to the thread's handler.
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val activity = openHistory()
        val history = activity.supportFragmentManager.findFragmentByTag("History")!!.requireView()
        val tabs = history.findViewById<TabLayout>(R.id.passbook_tab_layout)
        val titles = { (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() } }
        val moving = activity.getString(R.string.passbook_movements) + " (1)"
        val stopped = activity.getString(R.string.passbook_stoppage) + " (1)"
        awaitMain { moving in titles() && stopped in titles() }

        assertEquals(activity.getString(R.string.passbook_alerts) + " (0)", titles()[3])
        val rows = history.findViewById<RecyclerView>(R.id.vehicle_passbook_recycler)
        awaitMain { rows.adapter?.itemCount == 2 }
        // The server's day comes oldest first; the passbook lists it latest first, each row with its duration (times in seconds).
        assertEquals(listOf(1700000600, 1700000000), (rows.adapter as PassbookAdapter).currentList.map { it.timeline?.startedTs })
        val rowTitles = { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.passbook_event_title_tv).text.toString() } }
        awaitMain { rowTitles().size == 2 }
        assertEquals(listOf(activity.getString(R.string.stoppage, "0h 20m"), activity.getString(R.string.passbook_moving_event_title, "6.1", "km", "0h 10m")),
            rowTitles())

        // A tab narrows the list to its rows.
        tabs.getTabAt(titles().indexOf(stopped))!!.select()
        awaitMain { (rows.adapter as PassbookAdapter).currentList.map { it.timeline?.startedTs } == listOf(1700000600) }
        assertEquals(listOf<Throwable>(), crashes)
    }

    /** A day whose alerts come back as an empty (null) answer still lists its trips and stoppages. */
    @Test
    fun theDaysTripsAreListedWhenTheAlertsAnswerIsEmpty() {
        backend = startSession(
            """{"truck-polyline/42": {"success": true, "movements": []},
                "truck-timeline/42": {"success": true, "timeline": [
                  {"started_ts": 1700000000, "ended_ts": 1700000600, "movement_status": "Moving"},
                  {"started_ts": 1700000600, "ended_ts": 1700001800, "movement_status": "Stopped"}]},
                "truck-alerts/42": null,
                "vehicles/42/dtc-alerts": {"success": true, "alerts": []}}"""
        )
        val activity = openHistory()
        val rows = activity.supportFragmentManager.findFragmentByTag("History")!!.requireView()
            .findViewById<RecyclerView>(R.id.vehicle_passbook_recycler)
        awaitMain { rows.adapter?.itemCount == 2 }
    }

    /**
     * On a phone, the Alerts tab picked by finger lists the day's two alerts, picked first or after Movements. After
     * Movements the sheet held one row, so it stood where the opened sheet would: the next tap read as opening it,
     * the passbook loaded again and its "All" filter came over the tab.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theAlertsTabListsTheAlertsInEitherOrder() {
        backend = startSession(dayWithTwoAlerts)
        val activity = openHistory()
        val history = activity.supportFragmentManager.findFragmentByTag("History")!!.requireView()
        val tabs = history.findViewById<TabLayout>(R.id.passbook_tab_layout)
        val rows = history.findViewById<RecyclerView>(R.id.vehicle_passbook_recycler)
        val listed = { (rows.adapter as PassbookAdapter?)?.currentList.orEmpty().map { it.alert?.eventType ?: it.timeline?.movementStatus } }
        awaitMain { listed().size == 4 }
        val sheet = BottomSheetBehavior.from(history.findViewById<View>(R.id.bottom_sheet_ll))
        val loader = history.findViewById<View>(R.id.vehicle_passbook_loader_ll)
        val alerts = listOf("OverspeedAlert", "HarshBrakingAlert")
        listOf(activity.getString(R.string.passbook_alerts) to alerts, activity.getString(R.string.passbook_movements) to listOf("Moving"),
            activity.getString(R.string.passbook_alerts) to alerts).forEach { (name, expected) ->
            tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text!!.startsWith(name) }.view)
            // What the tap set off is over: the sheet at rest, no passbook loading, the tab's rows listed.
            awaitMain {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                sheet.state in listOf(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED) && !loader.isShown && listed() == expected
            }
        }
    }

    /**
     * On a phone, with the day's DTC faults too, each of the five tab titles reads whole on one line, its count
     * included (the strip shared its width in fixed parts and broke "MOVEMENTS" and "STOPPAGES" inside the word);
     * the strip, dragged by finger, brings the last tab, whose tap lists the faults.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyTabTitleReadsWholeAndTheLastIsReachedByFinger() {
        backend = startSession(
            """{"truck-polyline/42": {"success": true, "movements": []},
                "truck-timeline/42": {"success": true, "timeline": [
                  {"started_ts": 1700000000, "ended_ts": 1700000600, "movement_status": "Moving"},
                  {"started_ts": 1700000600, "ended_ts": 1700001800, "movement_status": "Stopped"}]},
                "truck-alerts/42": {"success": true, "alerts": [{"id": 77, "event_type": "HarshBrakingAlert", "started_ts": 1700001000}]},
                "vehicles/42/dtc-alerts": {"success": true, "alerts": [{"id": 90, "event_type": "DtcAlert", "started_ts": 1700002000},
                  {"id": 91, "event_type": "DtcAlert", "started_ts": 1700003000}]}}"""
        )
        val activity = openHistory()
        val history = activity.supportFragmentManager.findFragmentByTag("History")!!.requireView()
        val tabs = history.findViewById<TabLayout>(R.id.passbook_tab_layout)
        awaitMain { tabs.tabCount == 5 && tabs.getTabAt(4)!!.text == activity.getString(R.string.dtc_text) + " (2)" }
        val titles = (0 until tabs.tabCount).map { textViews(tabs.getTabAt(it)!!.view).first() }
        // Each title on one line, in the width its tab gives it.
        assertEquals(titles.map { it.layout.text.toString() to true }, titles.map {
            it.layout.text.toString() to (it.layout.lineCount == 1 && Layout.getDesiredWidth(it.layout.text, it.paint) <= it.width - it.totalPaddingLeft - it.totalPaddingRight)
        })

        drag(tabs, sideways = true)
        tap(tabs.getTabAt(4)!!.view)
        val rows = history.findViewById<RecyclerView>(R.id.vehicle_passbook_recycler)
        awaitMain { (rows.adapter as PassbookAdapter).currentList.map { it.alert?.startedTS } == listOf(1700003000L, 1700002000L) }
    }

    /** Of two filters set in one go (the Stoppage tab's, then a restricted user's load's stoppage filter), the later stands. */
    @Test
    fun aLaterFilterReplacesAnEarlierOne() {
        val rows = listOf("Moving", "Stopped").map { PassbookItemModel(Timeline(startedTs = 1, movementStatus = it), null) }
        val adapter = PassbookAdapter(rows, LinearLayoutManager(RuntimeEnvironment.getApplication()), object : LoaderListener {
            override fun setLoading(loading: Boolean) {}
        }, null)
        // Both are set while the adapter's thread is still filtering (with a filter that waits), as after new data.
        val filtering = CountDownLatch(1)
        adapter.setFilter(ListItem { filtering.countDown(); Thread.sleep(100); true })
        filtering.await()
        adapter.setFilter(PassbookEventTypeFilter("Stopped"))
        adapter.setFilter(PassbookEventTypeFilter("Moving"))
        awaitMain { adapter.currentList.map { it.timeline?.movementStatus } == listOf("Moving") }
    }

    /** An alert that has a video shows its arrow in the day's passbook; in the opened sheet, scrolled to below the latest alert, the arrow opens the alert's video. */
    @Test
    fun anAlertsArrowOpensItsVideo() {
        backend = startSession(
            """{"truck-polyline/42": {"success": true, "movements": []},
                "truck-timeline/42": {"success": true, "timeline": []},
                "truck-alerts/42": {"success": true, "alerts": [{"id": 77, "event_type": "HarshBrakingAlert",
                   "localize_event_type": "Harsh braking", "started_ts": 1700001000, "supports_vt": true},
                  {"id": 78, "event_type": "HarshBrakingAlert", "localize_event_type": "Harsh braking", "started_ts": 1700002000, "supports_vt": true}]},
                "vehicles/42/dtc-alerts": {"success": true, "alerts": []}}"""
        )
        val activity = openHistory()
        val history = activity.supportFragmentManager.findFragmentByTag("History") as HistoryFragment
        val rows = history.requireView().findViewById<RecyclerView>(R.id.vehicle_passbook_recycler)
        awaitMain { rows.adapter?.itemCount == 2 }

        // The user opens the sheet, as its deep link does, and it loads its passbook again.
        history.expandBottomSheet()
        val sheet = BottomSheetBehavior.from(history.requireView().findViewById<View>(R.id.bottom_sheet_ll))
        val loader = history.requireView().findViewById<View>(R.id.vehicle_passbook_loader_ll)
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sheet.state == BottomSheetBehavior.STATE_EXPANDED && !loader.isShown && (rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.arrow_btn_iv)?.height ?: 0) > 0
        }

        tapInView(rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.arrow_btn_iv))
        val video = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VtVideoActivity::class.java.name, video?.component?.className)
        assertEquals(77, video.getIntExtra("alert_id", 0))
    }

    /** The Alerts tab, asked for as a deep link does, still lists only the alerts once the opened sheet has loaded the passbook again. */
    @Test
    fun theAskedForAlertsTabKeepsItsRowsWhenTheOpenedSheetLoadsAgain() {
        backend = startSession(dayWithTwoAlerts)
        val history = openHistory().supportFragmentManager.findFragmentByTag("History") as HistoryFragment
        val tabs = history.requireView().findViewById<TabLayout>(R.id.passbook_tab_layout)
        val rows = history.requireView().findViewById<RecyclerView>(R.id.vehicle_passbook_recycler)
        val listed = { (rows.adapter as PassbookAdapter?)?.currentList.orEmpty().map { it.alert?.eventType ?: it.timeline?.movementStatus } }
        val alerts = listOf("OverspeedAlert", "HarshBrakingAlert")
        awaitMain { listed().size == 4 }
        history.updateBottomSheet("alerts")
        awaitMain { tabs.selectedTabPosition == 3 && listed() == alerts }

        history.expandBottomSheet()
        val sheet = BottomSheetBehavior.from(history.requireView().findViewById<View>(R.id.bottom_sheet_ll))
        val loader = history.requireView().findViewById<View>(R.id.vehicle_passbook_loader_ll)
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sheet.state == BottomSheetBehavior.STATE_EXPANDED && !loader.isShown
        }
        // The filters run on the adapter's own thread; what the load set off has settled.
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertEquals(alerts, listed())
    }
}
