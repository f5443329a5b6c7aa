/*
 * Calls ValraVexViewModel directly, with no screen, on a reminder that has a due date and an empty
 * conditions list. It checks both the value the call returns and the body that BackendStandIn
 * keeps under valra-vex/42.
 */
package valraVex.viewmodels

import app.documents2.DocumentDataManager
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.valraVex.models.ValraVex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The document reminder screens share this view model; saving a new reminder sends it with its default conditions. */
@RunWith(RobolectricTestRunner::class)
class ValraVexViewModelTest {
    private val backend: BackendStandIn = startSession("{}")

    @After
    fun stop() {
        // The DocumentDataManager singleton is destroyed so that its state does not reach the next
        // test.
        DocumentDataManager.getInstance().destroyManager()
        backend.stop()
    }

    @Test
    fun aNewDocumentReminderIsSavedWithItsDefaultConditions() {
        val viewModel = ValraVexViewModel()
        viewModel.reminder = ValraVex(dueDate = 1_700_000_000_000L, reminderConditions = arrayListOf())

        val saved = viewModel.saveWithDefaultConditions(42)!!
        awaitMain { saved.value != null }

        assertEquals(1_700_000_000_000L, saved.value?.data?.dueDate)
        val sent = backend.record("valra-vex/42")!!.asJsonObject
        // The empty list goes out holding two conditions, with values 0 and 7 in that order.
        assertEquals(listOf(0, 7), sent.getAsJsonArray("document_reminder_conditions").map { it.asJsonObject["value"].asInt })
    }
}
