package app.dialog.adddocument

import accesscontrol.PermissionsManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.documents2.DocumentDataManager
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.PermissionsModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import permissionevents.PermissionsEvent

/** The documents tab opens on the vehicles' documents; its driver filter shows the drivers' documents instead, also once a search is emptied. */
@RunWith(RobolectricTestRunner::class)
class DocumentListFragmentTest {
    /**
     * One vehicle and one driver document are counted, and the single first page holds both, so a
     * loaded manager has exactly two entries.
     */
    private val backend: BackendStandIn = startSession(
        """{"document-type-counts": {"Vehicle": 1, "Driver": 1},
        "documents?page_size=0&limit=100": [{"id": 1, "name": "KA01 RC", "entity_type": "vehicle", "document_type_name": "RC"},
                                            {"id": 2, "name": "Ravi", "entity_type": "driver", "document_type_name": "Licence"}],
        "document-empty-state": {}}"""
    )

    @After
    fun stop() {
        // Both singletons are dropped before the session stops, so the next test builds new ones
        // against its own backend.
        DocumentDataManager.getInstance().destroyManager()
        PermissionsManager.getInstance().destroyManager()
        backend.stop()
    }

    @Test
    fun theDriverFilterShowsTheDriversDocuments() {
        PermissionsManager.getInstance().onPermissionsReceived(PermissionsEvent("nav_bar_permissions_received_success",
            Gson().fromJson("""{"vehicles": true}""", NavigationTabsPermissionsModel::class.java)))
        PermissionsManager.getInstance().onPermissionsReceived(PermissionsEvent("all_permissions_received_success",
            Gson().fromJson("""{"permissions": {"drivers": {"read": true}}}""", PermissionsModel::class.java)))
        // Rebuilt here, after the permissions are set, so the manager it creates starts from this
        // test's session and permissions.
        DocumentDataManager.getInstance().destroyManager()
        val manager = DocumentDataManager.getInstance()
        manager.refreshCounts()
        awaitMain { manager.isInitialised && manager.dataList.size == 2 }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val documents = DocumentListFragment.newInstance()
        // commitNow attaches the fragment and creates its view at once, so refresh() and
        // requireView() below have a view to work on.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, documents).commitNow()
        // The landing refreshes a tab when it is selected.
        documents.refresh()
        val list = documents.requireView().findViewById<RecyclerView>(R.id.service_reminder_rv)
        fun names(): List<String> {
            // Measuring unbounded and laying out into 1000 by 3000 makes the list bind rows for
            // its current items; childCount counts only those bound rows.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 3000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.details_name_tv).text.toString() }
        }
        awaitMain { names() == listOf("KA01 RC") }

        // The vehicle list's expiry banner, with its Request now, has no place on this tab.
        assertFalse(documents.requireView().findViewById<View>(R.id.btn_request_now).isShown)
        // Filter tabs carry their filter's id: 1 vehicles, 2 drivers.
        documents.requireView().findViewById<View>(R.id.action_widget).findViewById<View>(2).performClick()
        awaitMain { names() == listOf("Ravi") }

        // A search typed and emptied on the tab leaves the tab's documents.
        val search = documents.requireView().findViewById<SearchView>(R.id.document_search_view)
        search.setQuery("zz", false)
        // Advances the main looper's clock by 500 ms so the delayed search runs; "zz" matches
        // neither name, so the list empties.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) // the search waits for typing to pause
        awaitMain { names().isEmpty() }
        search.setQuery("", false)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        awaitMain { names().isNotEmpty() }
        // Only Ravi, not both documents, shows that the emptied search kept the driver filter.
        assertEquals(listOf("Ravi"), names())
    }
}
