package com.ixlevio.alertsAndSubscriptions.framgents

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An alert's filters screen offers the filters the backend names for that alert; a picked option is applied to its events. */
@RunWith(RobolectricTestRunner::class)
class AlertsFilterFragmentTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
    }

    @Test
    fun aDriverPickedInTheAlertsFiltersIsApplied() {
        backend = startSession(
            """{"POST alerts": [{"id": 51, "comments_count": 0, "data": [{"label": "Vehicle", "value": "MH12 AB 1234"}]}],
              "alert-filters/9": {"success": true, "data": {"other_filters": [{"display_name": "Driver",
                "placeholder": "All drivers", "autocomplete_id": "drivers", "is_multiple": false, "filtering_id": "driver_ids"}]}},
              "POST alert-filters/search": {"success": true, "data": [{"id": 7, "name": "Ravi"}]}}"""
        )
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openAlertDetails(app, 9L, "Overspeeding", 0, null)
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The filter button shows once the alert's events are listed.
        val filterButton = activity.findViewById<View>(R.id.filter_layout)
        awaitMain { filterButton.isShown }
        val badge = activity.findViewById<TextView>(R.id.filters_count_tv)
        val filtersBefore = badge.text.toString().toInt()
        filterButton.performClick()

        lateinit var driverRow: View
        awaitMain {
            activity.findViewById<LinearLayout>(R.id.layout_other_filters_ll)?.let { rows ->
                (0 until rows.childCount).map { rows.getChildAt(it) }.lastOrNull { "All drivers" in texts(it) }
            }?.also { driverRow = it } != null
        }
        assertTrue(texts(driverRow).toString(), app.getString(R.string.select_entity, "Driver") in texts(driverRow))

        // Picking a driver and applying brings the list back with one more filter counted.
        driverRow.performClick()
        lateinit var options: RecyclerView
        awaitMain {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_alert_details_fragment)!!.childFragmentManager.fragments
                .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("LOCO_SINGLE_SELECT_BOTTOM_SHEET") }
                ?.view?.findViewById<RecyclerView>(R.id.options_list_rv)?.also { options = it }?.adapter?.itemCount == 1
        }
        options.measure(0, 0)
        options.layout(0, 0, 1000, 1000)
        options.getChildAt(0).performClick()
        activity.findViewById<LocoDualHorizontalButtons>(R.id.bottom_button_bar).primaryButton.performClick()
        awaitMain { activity.findViewById<TextView>(R.id.filters_count_tv)?.text == "${filtersBefore + 1}" }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
