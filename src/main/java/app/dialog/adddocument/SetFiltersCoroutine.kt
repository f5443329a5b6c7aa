/*
 * Fetches actionable tabs from the fragment's view model in the caller's context, then switches to
 * the fragment's main dispatcher to build and apply the tab adapter.
 */
package app.dialog.adddocument

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class SetFiltersCoroutine(
    private val fragment: DocumentListFragment,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val actionableTabs = fragment.viewModel.getActionableTabs()
        return withContext(fragment.mainDispatcher, ApplyFiltersCoroutine(fragment, actionableTabs))
    }
}
