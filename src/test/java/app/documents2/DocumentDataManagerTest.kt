package app.documents2

import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The documents tab reads its list from DocumentDataManager, which fetches the counts, then the pages. */
@RunWith(RobolectricTestRunner::class)
class DocumentDataManagerTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        DocumentDataManager.getInstance().destroyManager()
        backend?.stop()
    }

    private fun loadedNames(records: String, expected: Int): List<String?> {
        backend = startSession(records)
        // A manager left by an earlier test holds the services of that test's backend.
        DocumentDataManager.getInstance().destroyManager()
        val manager = DocumentDataManager.getInstance()
        manager.refreshCounts()
        awaitMain { manager.isInitialised && manager.dataList.size == expected }
        return manager.dataList.map { it.name }.sortedBy { it }
    }

    @Test
    fun theDocumentsTabGetsEveryDocument() {
        val names = loadedNames(
            """{"document-type-counts": {"Vehicle": 1, "Driver": 1},
            "documents?page_size=0&limit=100": [{"id": 1, "name": "KA01 RC", "entity_type": "vehicle"},
                                                {"id": 2, "name": "Licence", "entity_type": "driver"}]}""",
            2
        )
        assertEquals(listOf("KA01 RC", "Licence"), names)
    }

    /** 150 documents take a full page of 100 and a second page. */
    @Test
    fun documentsBeyondOnePageAreFetchedPageByPage() {
        val names = loadedNames(
            """{"document-type-counts": {"Vehicle": 100, "Others": 50},
            "documents?page_size=0&limit=100": [{"id": 1, "name": "A"}, {"id": 2, "name": "B"}],
            "documents?page_size=100&limit=200": [{"id": 3, "name": "C"}]}""",
            3
        )
        assertEquals(listOf("A", "B", "C"), names)
    }
}
