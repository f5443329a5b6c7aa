package com.ixlevio.alertsAndSubscriptions.activities

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.prefs.SharedPrefs
import com.ixlevio.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewmodel.ListenerHolder
import java.net.InetAddress

/** Opening an alert shows its events, as the backend's alert search answers them. */
@RunWith(RobolectricTestRunner::class)
class AlertAndSubscriptionActivityTest {
    /** The backend's alert search: POST alerts answers the events of the alert asked for. */
    private val backend = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.method == "POST" && request.path == "/alerts") MockResponse().setBody(
                    """[{"id": 51, "comments_count": 0, "data": [{"label": "Vehicle", "value": "MH12 AB 1234"}]},
                        {"id": 52, "comments_count": 0, "data": [{"label": "Vehicle", "value": "KA01 C 77"}]}]"""
                ) else MockResponse().setResponseCode(404).setBody("""{"message": "none"}""")
        }
    }

    @Before
    fun signIn() {
        backend.start(InetAddress.getByName("127.0.0.1"), 0)
        SharedPrefs.getInstance().putString("authentication_token", "sample-session-token")
        ListenerHolder.getInstance().setClusterUrl(backend.url("/").toString())
        AppComponent.getInstance().resetNetworkService()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun anAlertsDetailsListItsEvents() {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openAlertDetails(app, 9L, "Overspeeding", 0, null)
        val intent = shadowOf(app).nextStartedActivity
        // Not resumed: onResume sends an app that the splash has not initialised back to the splash.
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, intent).create().start().postCreate(null).get()

        val list = activity.findViewById<RecyclerView>(R.id.alert_detail_rv)
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("MH12 AB 1234", list.getChildAt(0).findViewById<TextView>(R.id.vehicle_number_tv).text.toString())
    }
}
