package app.landing.tabs

import kotlinx.coroutines.CoroutineScope

/**
 * Applies the selected tab position on the landing fragment.
 */
internal class TabSelectCoroutine(
    private val fragment: V3LandingPrimaryFragment,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used; the position is applied directly to the fragment.
        fragment.selectTab(position)
    }
}
