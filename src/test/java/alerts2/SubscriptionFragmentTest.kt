package alerts2

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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

/** The subscriptions tab lists the user's alert subscriptions, as the backend's search answers them. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFragmentTest {
    /** The backend's subscription search: POST topic-groups/search answers one page. */
    private val backend = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.method == "POST" && request.path == "/topic-groups/search") MockResponse().setBody(
                    """{"success": true, "total_count": 2, "data": [
                        {"id": 5, "kind": "overspeed", "alert_name": "Overspeeding"},
                        {"id": 6, "kind": "geofence", "alert_name": "Geofence exit"}]}"""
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
    fun listsTheUsersSubscriptions() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SubscriptionFragment()).commitNow()

        val list = host.findViewById<RecyclerView>(R.id.subscriptions_rv)
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("Overspeeding", list.getChildAt(0).findViewById<TextView>(R.id.subscription_title_tv).text.toString())
    }
}
