/*
 * Invoked as a suspend lambda, it passes the stored nullable value to the view model's
 * updateMarkerOnMap.
 */
package app.ixdetix

import kotlinx.coroutines.CoroutineScope

internal class StartMapUpdaterTask(
    private val vm: IxdeTixViewModel,
    private val value: Long?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm.updateMarkerOnMap(value)
    }
}
