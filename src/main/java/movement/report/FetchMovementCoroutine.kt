/*
 * Loads movement entries into the report fragment. An empty list, a missing view model or a null
 * async result shows the no-data view; otherwise the awaited list and the player card are shown on
 * the main thread.
 */
package movement.report

import app.ui.tint.show
import com.ixlevio.reports.movement.model.MovementRequestResponse
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchMovementCoroutine(
    private val list: MutableList<MovementRequestResponse>,
    private val fragment: MovementReportFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (list.isEmpty()) {
            fragment.setNoDataMovementReportView(Dispatchers.Main)
            return
        }
        // Reverses the caller's list in place before it is converted.
        Collections.reverse(list)
        fragment.viewModel?.getListAsync(list)?.let { deferredList ->
            withContext(Dispatchers.Main) {
                fragment.showMovements(deferredList.await())
                fragment.binding.playerCard.completeSeekbarCardView.show()
            }
            return
        }
        fragment.setNoDataMovementReportView(Dispatchers.Main)
    }
}
