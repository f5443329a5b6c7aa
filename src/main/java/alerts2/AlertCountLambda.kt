package alerts2

import kotlinx.coroutines.CoroutineScope

/**
 * Selects the tab that matches the filter controller's current selection,
 * or -1 when there is no filter controller.
 */
class AlertCountLambda(private val fragment: AlertsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null filter controller selects -1 rather than leaving the tab unchanged.
        fragment.selectTab(fragment.filterController?.selectedIndex ?: -1)
    }
}
