package alerts2

import kotlinx.coroutines.CoroutineScope

/**
 * Selects the tab that matches the filter controller's current selection.
 */
class AlertCountLambda(private val fragment: AlertsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.filterController?.let { it.selectTab(it.getSelectedIndex()) }
    }
}
