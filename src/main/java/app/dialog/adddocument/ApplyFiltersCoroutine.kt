/*
 * Builds a new tab adapter over the given tabs, the fragment's custom tabs bar and the fragment,
 * stores it on the fragment, then calls selectTab(1) on it.
 */
package app.dialog.adddocument

import app.documents.filter.ActionableTabAdapter
import com.ixlevio.common.model.ActionableTab
import kotlinx.coroutines.CoroutineScope

internal class ApplyFiltersCoroutine(
    private val fragment: DocumentListFragment,
    private val actionableTabs: List<ActionableTab>,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        fragment.tabAdapter = ActionableTabAdapter(
            actionableTabs,
            fragment.mCustomTabsBar,
            fragment
        )
        // Reads the property back, so the result is null if tabAdapter is null at this point.
        return fragment.tabAdapter?.selectTab(1)
    }
}
