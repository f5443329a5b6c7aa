package geofence

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import geofence.edit.GeofenceListController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The geofence tab's list: the presenter fetches the user's geofences and the list controller shows them. */
@RunWith(RobolectricTestRunner::class)
class GeofenceListPresenterTest {
    private lateinit var backend: BackendStandIn
    private val records =
        """{"geofences": [{"id": 1, "name": "Pune depot", "updated_at": 1700000000000},
                      {"id": 2, "name": "Mumbai port", "updated_at": 1700000000000}],
        "geofences?query=Nagpur&count=0&offset=25": []}"""

    @Before
    fun signIn() {
        backend = startSession(records)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theFetchedGeofencesAreListed() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(host).also { host.setContentView(it) }
        val presenter = GeofenceListPresenter()
        val controller = GeofenceListController(list, host, presenter)

        presenter.fetchGeofences()
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("Pune depot", list.getChildAt(0).findViewById<TextView>(R.id.geofence_name).text.toString())
        controller.unregister()
        presenter.unregisterNetworkReceiver()
    }

    /** A reload, as after adding a geofence, takes the old rows off the list before the new ones come. */
    @Test
    fun aReloadTakesTheOldRowsOffTheList() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(host).also { host.setContentView(it) }
        val presenter = GeofenceListPresenter()
        val controller = GeofenceListController(list, host, presenter)
        presenter.fetchGeofences()
        awaitMain { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        presenter.reloadGeofences()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(0, list.childCount)
        awaitMain { list.adapter?.itemCount == 2 }
        controller.unregister()
        presenter.unregisterNetworkReceiver()
    }

    @Test
    fun aSearchWithNoGeofenceSaysSo() {
        val presenter = GeofenceListPresenter()
        presenter.setSearchQuery("Nagpur")
        presenter.fetchGeofences()
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("No result found", ShadowToast.getTextOfLatestToast())
        assertEquals(0, presenter.getGeofences().size)
        presenter.unregisterNetworkReceiver()
    }
}
