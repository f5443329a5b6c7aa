/*
 * Opens an alert's details screen against a canned backend and works its filters. The filters
 * answer decides which rows appear, and the search answer fills the single- or multi-select sheet
 * that each row opens. openAlert builds the screen and keeps its controller in screen for a later
 * recreate. openFilters notes the applied count in filtersBefore before clicking the filter
 * button. row and sheetOptions then wait for a filter row, or for a sheet's list by its tag. Tests
 * tap options, press the primary button and check the count rose by one, check a row's text, or
 * check layout after scrolling.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.dragUp
import backend.startSession
import backend.tap
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An alert's filters screen offers the filters the backend names for that alert; a picked option is applied to its events. */
@RunWith(RobolectricTestRunner::class)
class AlertsFilterFragmentTest {
    /**
     * Null until openAlert starts a session, so stop() also copes with a test that failed earlier.
     */
    private var backend: BackendStandIn? = null
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by openFilters; the count checks expect exactly one more than this.
     */
    private var filtersBefore = 0

    @After
    fun stop() {
        backend?.stop()
    }

    /** The alert's events, as the alerts list opens them, with the backend's [filters] for the alert. */
    private fun openAlert(filters: String, searches: String): FragmentActivity {
        // searches is spliced in as further key-value pairs of the same object, so callers pass
        // them without outer braces.
        backend = startSession(
            """{"POST alerts": [{"id": 51, "comments_count": 0, "data": [{"label": "Vehicle", "value": "MH12 AB 1234"}]}],
              "alert-filters/9": {"success": true, "data": $filters}, $searches}"""
        )
        appInitialised()
        ActivityNavigator.openAlertDetails(app, 9L, "Overspeeding", 0, null)
        // The application context started the details screen, so its intent is taken from the
        // application's shadow and built into the real activity.
        return Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            .also { screen = it }.get()
    }

    /**
     * Set only by openAlert, and read by the rotation test to recreate the activity.
     */
    private lateinit var screen: ActivityController<AlertAndSubscriptionActivity>

    /** Opens the filters from the alert's filter button (counting the filters applied before); the row of [name] as [row] finds it. */
    private fun openFilters(activity: FragmentActivity, rows: Int, name: String, text: String): View {
        val filterButton = activity.findViewById<View>(R.id.filter_layout)
        awaitMain { filterButton.isShown }
        filtersBefore = activity.findViewById<TextView>(R.id.filters_count_tv).text.toString().toInt()
        filterButton.performClick()
        return row(activity, rows, name, text)
    }

    /** The one row of the filter named [name] in the layout [rows], once it shows [text]. */
    private fun row(activity: FragmentActivity, rows: Int, name: String, text: String): View {
        lateinit var row: View
        awaitMain {
            // singleOrNull gives null when no child, or more than one, carries the filter's title.
            // takeIf gives null until that row also shows text. In either case the wait goes on.
            activity.findViewById<LinearLayout>(rows)?.let { layout ->
                (0 until layout.childCount).map { layout.getChildAt(it) }
                    .singleOrNull { app.getString(R.string.select_entity, name) in texts(it) }?.takeIf { text in texts(it) }
            }?.also { row = it } != null
        }
        return row
    }

    /** The options list of the select sheet tagged [tag], once it holds [count] rows, laid out. */
    private fun sheetOptions(activity: FragmentActivity, tag: String, count: Int): RecyclerView {
        lateinit var options: RecyclerView
        awaitMain {
            // The sheet is looked up by tag in the child fragment manager of each fragment under
            // the nav host, and the wait ends once its list holds count items. The !! throws if
            // the nav host is missing.
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_alert_details_fragment)!!.childFragmentManager.fragments
                .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag(tag) }
                ?.view?.findViewById<RecyclerView>(R.id.options_list_rv)?.also { options = it }?.adapter?.itemCount == count
        }
        // Runs pending main-thread work so the list's rows are in place before callers read its
        // children.
        shadowOf(Looper.getMainLooper()).idle()
        return options
    }

    @Test
    fun aDriverPickedInTheAlertsFiltersIsApplied() {
        val activity = openAlert(
            """{"other_filters": [{"display_name": "Driver", "placeholder": "All drivers", "autocomplete_id": "drivers",
                "is_multiple": false, "filtering_id": "driver_ids"}]}""",
            """"POST alert-filters/search": {"success": true, "data": [{"id": 7, "name": "Ravi"}]}"""
        )
        // Picking a driver and applying brings the list back with one more filter counted.
        openFilters(activity, R.id.layout_other_filters_ll, "Driver", "All drivers").performClick()
        // 1 row, Ravi alone: the single-select sheet has no select-all row. The rotation tests
        // confirm this with counts of 2 and 3 for the same two drivers.
        tap(sheetOptions(activity, "LOCO_SINGLE_SELECT_BOTTOM_SHEET", 1).getChildAt(0))
        activity.findViewById<LocoDualHorizontalButtons>(R.id.bottom_button_bar).primaryButton.performClick()
        awaitMain { activity.findViewById<TextView>(R.id.filters_count_tv)?.text == "${filtersBefore + 1}" }
    }

    @Test
    fun driversTickedInTheMultiSelectSheetAreApplied() {
        val activity = openAlert(
            """{"other_filters": [{"display_name": "Driver", "placeholder": "All drivers", "autocomplete_id": "drivers",
                "is_multiple": true, "filtering_id": "driver_ids"}]}""",
            """"POST alert-filters/search": {"success": true, "data": [{"id": 7, "name": "Ravi"}, {"id": 8, "name": "Anil"}]}"""
        )
        val driverRow = openFilters(activity, R.id.layout_other_filters_ll, "Driver", "All drivers")

        // The sheet lists select-all, then the drivers; Continue hands the ticked one to the row,
        // also on a busy device, whose background threads read the pick after the main thread has
        // had its turn.
        driverRow.performClick()
        // 3 rows: select-all, Ravi, Anil, so index 1 below is Ravi.
        val options = sheetOptions(activity, "LOCO_MULTI_SELECT_BOTTOM_SHEET", 3)
        tap(options.getChildAt(1))
        // One blocker per Default dispatcher thread. That dispatcher runs as many threads as there
        // are cores, but at least 2, hence the floor.
        val cores = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
        val busy = CountDownLatch(1)
        val started = CountDownLatch(cores)
        // Each coroutine counts itself in and then blocks on busy, so no Default thread is free
        // while Continue is pressed.
        repeat(cores) { CoroutineScope(Dispatchers.Default).launch { started.countDown(); busy.await() } }
        try {
            // Waits up to 10 seconds for every blocker to be running, and check throws otherwise,
            // before anything is clicked.
            check(started.await(10, TimeUnit.SECONDS))
            // The sheet's button bar must be the only LocoDualHorizontalButtons under the window's
            // root, or single fails.
            views(options.rootView).filterIsInstance<LocoDualHorizontalButtons>().single().primaryButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Released in finally so the blocked threads go free even when the click or the idle
            // throws.
            busy.countDown()
        }
        // Once released, background work can run, and the row comes to show Ravi.
        awaitMain { "Ravi" in texts(driverRow) }
        activity.findViewById<LocoDualHorizontalButtons>(R.id.bottom_button_bar).primaryButton.performClick()
        awaitMain { activity.findViewById<TextView>(R.id.filters_count_tv)?.text == "${filtersBefore + 1}" }
    }

    /** The multi-select sheet, open when the phone turns, closes; its filter can be picked again. */
    @Test
    fun theMultiSelectSheetOpenWhenThePhoneTurnsCloses() = aSheetOpenWhenThePhoneTurnsCloses(true, "LOCO_MULTI_SELECT_BOTTOM_SHEET", 3)

    /** The single-select sheet, open when the phone turns, closes; its filter can be picked again. */
    @Test
    fun theSingleSelectSheetOpenWhenThePhoneTurnsCloses() = aSheetOpenWhenThePhoneTurnsCloses(false, "LOCO_SINGLE_SELECT_BOTTOM_SHEET", 2)

    private fun aSheetOpenWhenThePhoneTurnsCloses(multiple: Boolean, tag: String, rows: Int) {
        val activity = openAlert(
            """{"other_filters": [{"display_name": "Driver", "placeholder": "All drivers", "autocomplete_id": "drivers",
                "is_multiple": $multiple, "filtering_id": "driver_ids"}]}""",
            """"POST alert-filters/search": {"success": true, "data": [{"id": 7, "name": "Ravi"}, {"id": 8, "name": "Anil"}]}"""
        )
        openFilters(activity, R.id.layout_other_filters_ll, "Driver", "All drivers").performClick()
        sheetOptions(activity, tag, rows)

        // recreate rebuilds the activity the way a turn of the phone does, and turned is the new
        // instance.
        val turned = screen.recreate().get()
        // Passes once no fragment under the new nav host holds a fragment with the sheet's tag.
        awaitMain {
            turned.supportFragmentManager.findFragmentById(R.id.nav_host_alert_details_fragment)!!.childFragmentManager.fragments
                .none { it.childFragmentManager.findFragmentByTag(tag) != null }
        }
        row(turned, R.id.layout_other_filters_ll, "Driver", "All drivers").performClick()
        sheetOptions(turned, tag, rows)
    }

    @Test
    fun aVehicleGroupPickedSelectsAllTheVehiclesOfTheNextRow() {
        // Each row's search is answered by its own key, told apart by the name query.
        val activity = openAlert(
            """{"vehicle_filters": {"data_options": [
                {"display_name": "Group", "placeholder": "All groups", "autocomplete_id": "groups", "is_multiple": false, "filtering_id": "group_ids"},
                {"display_name": "Vehicles", "placeholder": "All vehicles", "autocomplete_id": "vehicles", "is_multiple": true, "filtering_id": "vehicle_ids"}]}}""",
            """"POST alert-filters/search?name=groups": {"success": true, "data": [{"id": 3, "name": "North"}]},
              "POST alert-filters/search?name=vehicles": {"success": true, "data": [{"id": 11, "name": "KA01"}, {"id": 12, "name": "KA02"}]}"""
        )
        openFilters(activity, R.id.layout_vehicle_selection_ll, "Group", "All groups").performClick()
        tap(sheetOptions(activity, "LOCO_SINGLE_SELECT_BOTTOM_SHEET", 1).getChildAt(0))

        // The vehicles of the group are fetched for the next row, and all of them are selected there.
        row(activity, R.id.layout_vehicle_selection_ll, "Group", "North")
        // "All Vehicles" differs in case from the placeholder "All vehicles", so a match means the
        // vehicles were all selected rather than the row left as it was.
        row(activity, R.id.layout_vehicle_selection_ll, "Vehicles", "All Vehicles")
    }

    /** On a phone, a finger scrolls a fleet's hundred vehicles in the multi-select sheet to the last, which shows whole with Continue below it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongVehicleListScrollsToItsLastVehicleAboveContinue() {
        // 100 vehicles, KA01 V 1 to KA01 V 100; with select-all the sheet holds 101 rows.
        val activity = openAlert(
            """{"vehicle_filters": {"data_options": [
                {"display_name": "Vehicles", "placeholder": "All vehicles", "autocomplete_id": "vehicles", "is_multiple": true, "filtering_id": "vehicle_ids"}]}}""",
            """"POST alert-filters/search": {"success": true, "data": [${(1..100).joinToString { """{"id": $it, "name": "KA01 V $it"}""" }}]}"""
        )
        tap(openFilters(activity, R.id.layout_vehicle_selection_ll, "Vehicles", "All vehicles"))
        val options = sheetOptions(activity, "LOCO_MULTI_SELECT_BOTTOM_SHEET", 101)
        // Each pass drags once. The loop ends when the list has scrolled (offset above 0) and a
        // further drag leaves the offset unchanged, meaning the end is reached.
        awaitMain { val before = options.computeVerticalScrollOffset(); dragUp(options); before > 0 && options.computeVerticalScrollOffset() == before }

        val window = options.rootView
        // Writes the window as a PNG under target, relative to the working directory, for a person
        // to look at; nothing reads it back.
        File("target/multi-select-end.png").outputStream().use { out ->
            Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        // Adapter position 100 is the last vehicle, since select-all is at 0.
        val last = options.findViewHolderForAdapterPosition(100)!!.itemView
        val go = views(window).filterIsInstance<LocoDualHorizontalButtons>().single().primaryButton
        // Shown whole means some part is visible and the visible rect is as tall as the view, so a
        // view clipped at its top or bottom fails.
        fun shownWhole(v: View) = Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height }
        // Comparing labelled pairs makes a failure name which of the two was cut off.
        assertEquals(listOf("last vehicle" to true, "Continue" to true), listOf("last vehicle" to shownWhole(last), "Continue" to shownWhole(go)))
    }

    /**
     * Walks depth first, each parent before its children, starting with view itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }
}
