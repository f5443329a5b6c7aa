/*
 * Adds HelpdeskFragment to a plain AppCompatActivity's content view and checks that the ticket
 * list fills from the backend's support-tickets answer. That answer holds one ticket. The backend
 * session starts when the test class is constructed and stops after each test.
 */
package helpdesk

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The helpdesk tab, in its host, opens on the ticket list, which shows the user's tickets. */
@RunWith(RobolectricTestRunner::class)
class HelpdeskFragmentTest {
    /**
     * There is one ticket, so the adapter must settle at exactly one row.
     */
    private val backend: BackendStandIn = startSession(
        """{"support-tickets": {"success": true, "data": [{"id": 11, "ticket_number": "T-11", "masked_status": "open"}]}}"""
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun theHelpdeskTabShowsTheTicketList() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow makes the fragment's view exist before findViewById looks for the list.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HelpdeskFragment.newInstance(Bundle()))
            .commitNow()

        val list = activity.findViewById<RecyclerView>(R.id.support_ticket_list_rv)
        awaitMain { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        // Layout creates the row that getChildAt(0) reads.
        list.layout(0, 0, 1000, 2000)
        assertEquals("T-11", list.getChildAt(0).findViewById<TextView>(R.id.ticket_number_tv).text.toString())
    }
}
