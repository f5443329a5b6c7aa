package app.dialog.adddocument

import com.ixlevio.common.model.ActionableTab
import kotlinx.coroutines.CoroutineScope

internal class RefreshTabsCoroutine(
    private val fragment: DocumentListFragment,
    private val actionableTabs: List<ActionableTab>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Does nothing when tabAdapter is null, so tabs set before ApplyFiltersCoroutine runs are
     * dropped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.tabAdapter?.updateTabs(actionableTabs)
    }
}
