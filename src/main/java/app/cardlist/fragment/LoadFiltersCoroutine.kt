/*
 * Loads the filter tabs from FilterUiProvider using the fragment's context. requireContext throws
 * when the fragment has no context.
 */
package app.cardlist.fragment

import com.ixlevio.common.model.ActionableTab
import sh.FilterUiProvider
import kotlinx.coroutines.CoroutineScope

internal class LoadFiltersCoroutine(
    private val fragment: CardListFragment,
) : suspend (CoroutineScope) -> ArrayList<ActionableTab> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<ActionableTab> {
        return FilterUiProvider.getFilterUiItems(context = fragment.requireContext())
    }
}
