/*
 * Checks the two helpdesk tab helpers. buildTabs turns filter models into tabs whose ids are their
 * list positions and whose subtitle is the filter's count as text. colorForStatus maps ticket
 * status words to colour resources, with a grey fallback.
 */
package app.helpdesk.tabs

import com.ixlevio.R
import com.ixlevio.helpdesk.models.SupportTicketFilterModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SupportTicketTabsTest {

    @Test
    fun filtersBecomeTabsKeyedByPositionWithTheirCounts() {
        val tabs = SupportTicketTabs.buildTabs(
            mutableListOf(
                SupportTicketFilterModel(label = "Open", value = "open", count = 3),
                SupportTicketFilterModel(label = null, value = "closed", count = null)
            )
        )

        assertEquals(listOf(0, 1), tabs.map { it.id })
        assertEquals("Open", tabs[0].name)
        assertEquals("3", tabs[0].subTitle)
        // A null filter list gives an empty tab list.
        assertTrue(SupportTicketTabs.buildTabs(null).isEmpty())
    }

    @Test
    fun ticketStatusesMapToTheirColours() {
        assertEquals(R.color.green_01, SupportTicketTabs.colorForStatus("closed"))
        assertEquals(R.color.yellow_01, SupportTicketTabs.colorForStatus("open"))
        // "open" and "in_progress" share the same yellow, so these two statuses look alike in the
        // tabs.
        assertEquals(R.color.yellow_01, SupportTicketTabs.colorForStatus("in_progress"))
        assertEquals(R.color.red_01, SupportTicketTabs.colorForStatus("pending_on_client"))
        assertEquals(R.color.grey_02, SupportTicketTabs.colorForStatus(null))
    }
}
