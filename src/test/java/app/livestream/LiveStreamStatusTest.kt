/*
 * Checks how LiveStreamStatus maps status words to states. updateStatusLists loads the initiated,
 * active and stopped words from a lookup object, and findByStatus then resolves a word against
 * them. "failed", "disabled" and "loading" resolve without any lookup entry. Unknown words and
 * null give null. The lists persist between calls, so each test loads its own lookup first.
 */
package app.livestream

import com.ixlevio.vt.model.LiveStreamStatusData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LiveStreamStatusTest {

    @Test
    fun statusWordsFromTheLookupAndTheFixedWordsFindTheirState() {
        // "queued" and "starting" both map to INITIATED, so a group can hold several words.
        LiveStreamStatus.updateStatusLists(
            LiveStreamStatusData(
                initiated = listOf("queued", "starting"),
                active = listOf("streaming"),
                stopped = listOf("ended")
            )
        )

        assertEquals(LiveStreamStatus.INITIATED, LiveStreamStatus.findByStatus("starting"))
        assertEquals(LiveStreamStatus.ACTIVE, LiveStreamStatus.findByStatus("streaming"))
        assertEquals(LiveStreamStatus.STOPPED, LiveStreamStatus.findByStatus("ended"))
        assertEquals(LiveStreamStatus.FAILED, LiveStreamStatus.findByStatus("failed"))
        assertEquals(LiveStreamStatus.DISABLED, LiveStreamStatus.findByStatus("disabled"))
        assertEquals(LiveStreamStatus.LOADING, LiveStreamStatus.findByStatus("loading"))
        // A word in no group and matching no fixed state has no state, rather than a default one.
        assertNull(LiveStreamStatus.findByStatus("unknown"))
        assertNull(LiveStreamStatus.findByStatus(null))
    }

    @Test
    fun aNewLookupReplacesTheOldWordsAndAMissingGroupMatchesNothing() {
        LiveStreamStatus.updateStatusLists(LiveStreamStatusData(initiated = listOf("starting")))
        // The second lookup has no initiated group, so "starting" from the first call no longer
        // resolves; the lists are replaced, not merged.
        LiveStreamStatus.updateStatusLists(LiveStreamStatusData(active = listOf("streaming")))

        assertNull(LiveStreamStatus.findByStatus("starting"))
        assertEquals(LiveStreamStatus.ACTIVE, LiveStreamStatus.findByStatus("streaming"))
        // Fixed words still resolve after the lookup changes.
        assertEquals(LiveStreamStatus.FAILED, LiveStreamStatus.findByStatus("failed"))
    }
}
