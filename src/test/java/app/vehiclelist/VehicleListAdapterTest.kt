/*
 * Builds a VehicleListAdapter over four vehicles, binds it to a VehicleListViewModel, and checks
 * the order the adapter's current list settles on. It then checks how each status filter narrows
 * that list and how the accept-all filter restores it. Every list is read through shown(), which
 * waits for updates that land later through the main looper.
 */
package app.vehiclelist

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import vehiclelist.VehicleListViewModel
import viewmodel.ListenerHolder
import viewmodel.LoaderListener

/** The tracking tab's vehicle list: its order, the status filters the chart and chips pick. */
@RunWith(RobolectricTestRunner::class)
class VehicleListAdapterTest {
    /**
     * Builds a vehicle with the given movement status code; gps defaults to true, so vehicle 4
     * below is the only one without GPS.
     */
    private fun vehicle(id: Long, number: String, status: Int, gps: Boolean = true) = VehicleDataModel(
        id = id, number = number, isExpired = false, isGpsInstalled = gps,
        vehicleMovementStatus = VehicleMovementStatus(status)
    )

    /**
     * Kotlin runs init blocks and property initialisers in textual order, so the websocket URL is
     * set before the activity, adapter and view model below are built.
     */
    init {
        ListenerHolder.getInstance().setWebSocketUrl("ws://localhost/live")
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val adapter = VehicleListAdapter(
        listOf(vehicle(1, "KA01AB1234", 3), vehicle(2, "KA01CD5678", 10), vehicle(3, "MH12EF9012", 0), vehicle(4, "MH12GH3456", 1, gps = false)),
        activity.supportFragmentManager, LinearLayoutManager(activity),
        object : LoaderListener { override fun setLoading(isLoading: Boolean) {} }, null, null, null
    )
    private val viewModel = VehicleListViewModel().apply { setListAdapter(adapter) }

    /**
     * Polls up to 100 times, about two seconds of sleeps, for the ids to match. On a timeout it
     * returns the real ids, so the assertion's message shows them.
     */
    private fun shown(expected: List<Long>): List<Long?> {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (adapter.currentList.map { it.id } == expected) return expected
            Thread.sleep(20)
        }
        return adapter.currentList.map { it.id }
    }

    @Test
    fun theListRunsByMovementStatusAndTheChosenStatusFiltersIt() {
        assertEquals(listOf(2L, 4L, 1L, 3L), shown(listOf(2L, 4L, 1L, 3L)))
        // Vehicle 1 is the only one with status 3, so this filter keeps it alone; vehicle 4, built
        // with gps false, is the only one the next filter keeps.
        viewModel.applyMovementStatus3Filter()
        assertEquals(listOf(1L), shown(listOf(1L)))
        viewModel.applyGpsNotInstalledFilter()
        assertEquals(listOf(4L), shown(listOf(4L)))
        viewModel.applyAcceptAllFilter()
        assertEquals(listOf(2L, 4L, 1L, 3L), shown(listOf(2L, 4L, 1L, 3L)))
    }
}
