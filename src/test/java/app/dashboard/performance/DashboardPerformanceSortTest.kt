package app.dashboard.performance

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.dialog.sorting.SortingDialogFragment
import app.helpers.ColorHelper
import app.performance.PerformanceAssetModel
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.dashboard.activity.DashboardActivity
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A dashboard performance card's list, opened from the home tab, and the sort its dialog picks. */
@RunWith(RobolectricTestRunner::class)
class DashboardPerformanceSortTest {
    private lateinit var backend: BackendStandIn

    @After
    fun stop() {
        backend.stop()
        appNotInitialised()
    }

    /** The sort and order that the list's requests asked the server for, oldest first. */
    private fun sortsAsked(): List<Pair<String?, String?>> =
        cardRequests().map { it.queryParameter("sort_key") to it.queryParameter("sort_order") }

    /** The card list's requests that the stand-in took since the last call. */
    private fun cardRequests(): List<HttpUrl> {
        val server = BackendStandIn::class.java.getDeclaredField("server").apply { isAccessible = true }.get(backend) as MockWebServer
        return generateSequence { server.takeRequest(0, TimeUnit.MILLISECONDS) }
            .mapNotNull { it.requestUrl }.filter { it.encodedPath == "/all-vehicles-dashboard-cards" }.toList()
    }

    /** Opens the Mileage card's screen with the stand-in's [cards]. */
    private fun openMileageCards(cards: String): DashboardPerformanceFragment {
        backend = startSession("""{"all-vehicles-dashboard-cards": $cards}""")
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openDashboardPrefDetail(app, PerformanceAssetModel(type = 2, title = "Mileage"))
        val screen = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return screen.supportFragmentManager.fragments.filterIsInstance<DashboardPerformanceFragment>().single()
    }

    @Test
    fun eachSortPickedInTheDialogAsksForTheListInThatOrder() {
        val fragment = openMileageCards("""[{"truck_id": 1}, {"truck_id": 2}]""")
        val sort = fragment.requireView().findViewById<View>(R.id.spinner_sort)

        // The list first comes from the server sorted by the card's measure, high to low.
        awaitMain { sort.hasOnClickListeners() }
        assertEquals(listOf("mileage" to "1"), sortsAsked())

        val options = listOf("Mileage: high to low", "Mileage: low to high", "Vehicle: A to Z", "Vehicle: Z to A")
        val asked = listOf("mileage" to "1", "mileage" to "0", "vehicle" to "0", "vehicle" to "1")
        var picked = 0
        for (pick in listOf(2, 3, 1, 0)) {
            sort.performClick()
            val dialog = { fragment.childFragmentManager.findFragmentByTag("sorting_tag") as SortingDialogFragment? }
            awaitMain { dialog()?.isResumed == true }
            val rows = dialog()!!.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
            val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_title) }
            assertEquals(options, titles.map { it.text.toString() })
            // The dialog opens on the sort last picked.
            assertEquals(ColorHelper.getPrimaryColor(), titles[picked].currentTextColor)

            rows.getChildAt(pick).performClick()
            awaitMain { dialog() == null && sortsAsked().lastOrNull()?.also { assertEquals(asked[pick], it) } != null }
            picked = pick
        }
    }

    /** A full page of vehicles is followed by the next page once the list is scrolled down. */
    @Test
    fun aFullPageIsFollowedByTheNextOnceTheListIsScrolled() {
        val fragment = openMileageCards("""[${(1..10).joinToString { """{"truck_id": $it}""" }}]""")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { (list.adapter?.itemCount ?: 0) >= 10 }
        val pages = mutableListOf<String?>()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 100)
        list.scrollBy(0, 1000)
        awaitMain {
            cardRequests().forEach { pages += it.queryParameter("page") }
            "10" in pages
        }
    }
}
