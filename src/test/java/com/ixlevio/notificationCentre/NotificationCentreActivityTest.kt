package com.ixlevio.notificationCentre

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.SingleSelectBottomSheet
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import format.DateFormats
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import notification.NotificationCentreViewModel
import java.util.Date
import java.util.concurrent.TimeUnit

/** The notification centre of a signed-in user lists the notifications the backend holds. */
@RunWith(RobolectricTestRunner::class)
class NotificationCentreActivityTest {
    private lateinit var backend: BackendStandIn
    private val records =
        """{"notification-filters": {"data": [{"key": "alerts", "display_name": "Alerts"}]},
        "notifications": {"data": [
          {"id": 1, "title": "Truck 12 is overspeeding", "description": "82 km/h near Pune"},
          {"id": 2, "title": "Truck 7 left its geofence"}]}}"""

    @Before
    fun signIn() {
        backend = startSession(records)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun listsTheBackendsNotifications() {
        // Not resumed: onResume sends an app that the splash has not initialised back to the splash.
        val activity = Robolectric.buildActivity(NotificationCentreActivity::class.java).create().start().postCreate(null).get()
        val list = activity.findViewById<RecyclerView>(R.id.notification_list_rv)
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("Truck 12 is overspeeding", list.getChildAt(0).findViewById<TextView>(R.id.title_tv).text.toString())
    }

    /** A notification from days ago shows its date, not only its time of day. */
    @Test
    fun anOlderNotificationShowsItsDate() {
        backend.stop()
        val ts = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)
        backend = startSession("""{"notifications": {"data": [{"id": 1, "title": "Truck 12 is overspeeding", "ts": $ts}]}}""")
        val activity = Robolectric.buildActivity(NotificationCentreActivity::class.java).create().start().postCreate(null).get()
        val list = activity.findViewById<RecyclerView>(R.id.notification_list_rv)
        awaitMain { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(DateFormats.dateWithWeekday().format(Date(ts)), list.getChildAt(0).findViewById<TextView>(R.id.time_tv).text.toString())
    }

    /** The vehicle filter lists the account's vehicles, with no "No result found" line above them. */
    @Test
    fun theVehicleFilterListsTheVehiclesWithNoEmptyResultLine() {
        backend.stop()
        backend = startSession(records.dropLast(1) + """, "autocomplete/active_trucks_with_tlm": {"success": true, "results": [{"id": 12, "text": "MH12 AB 1234"}]}}""")
        val activity = Robolectric.buildActivity(NotificationCentreActivity::class.java).create().start().postCreate(null).get()
        awaitMain { ViewModelProvider(activity)[NotificationCentreViewModel::class.java].vehicles.size == 1 }
        activity.findViewById<View>(R.id.vehicle_dropdown).performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<SingleSelectBottomSheet<*>>().singleOrNull()?.view }
        awaitMain { sheet()?.findViewById<RecyclerView>(R.id.options_list_rv)?.adapter?.itemCount == 1 }

        assertEquals(View.GONE, sheet()!!.findViewById<View>(R.id.no_result_found_layout).visibility)
    }

    /** The filter bar offers All and the server's filters by name; a filter's tab asks for its notifications. */
    @Test
    fun aFilterTabAsksForThatFiltersNotifications() {
        val activity = Robolectric.buildActivity(NotificationCentreActivity::class.java).create().start().postCreate(null).get()
        val bar = activity.findViewById<ViewGroup>(R.id.filters_ll)
        awaitMain { bar.childCount == 2 }
        assertEquals(listOf("All", "Alerts"), (0..1).map { bar.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
        bar.getChildAt(1).performClick()

        val server = BackendStandIn::class.java.getDeclaredField("server").apply { isAccessible = true }.get(backend) as MockWebServer
        awaitMain {
            generateSequence { server.takeRequest(0, TimeUnit.MILLISECONDS) }
                .any { it.requestUrl?.encodedPath == "/notifications" && it.requestUrl?.queryParameter("state") == "alerts" }
        }
    }

    /** Settings, under the notice that push notifications are off, opens the app's settings, where they are turned on. */
    @Test
    fun settingsUnderTheNotificationsOffNoticeOpensTheAppsSettings() {
        val activity = Robolectric.buildActivity(NotificationCentreActivity::class.java).create().start().postCreate(null).get()
        activity.findViewById<View>(R.id.settings_tv).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${activity.packageName}", opened.action to opened.dataString)
    }

    /** A full first page, scrolled to its end, asks for the page after it. */
    @Test
    fun aFullPageScrolledToItsEndAsksForTheNextPage() {
        backend.stop()
        val page = (1..20).joinToString(",") { """{"id": $it, "title": "Notice $it"}""" }
        backend = startSession("""{"notifications": {"data": [$page]}}""")
        val activity = Robolectric.buildActivity(NotificationCentreActivity::class.java).create().start().postCreate(null).get()
        val list = activity.findViewById<RecyclerView>(R.id.notification_list_rv)
        awaitMain { list.adapter?.itemCount == 20 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 300)
        list.scrollBy(0, 10_000)

        val server = BackendStandIn::class.java.getDeclaredField("server").apply { isAccessible = true }.get(backend) as MockWebServer
        awaitMain {
            generateSequence { server.takeRequest(0, TimeUnit.MILLISECONDS) }
                .any { it.requestUrl?.encodedPath == "/notifications" && it.requestUrl?.queryParameter("page_start") == "20" }
        }
    }
}
