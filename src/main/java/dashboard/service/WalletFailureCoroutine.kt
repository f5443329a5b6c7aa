/*
 * Suspend block for a failed wallet request. It sets the throwable as the shared resource's error
 * and emits that same resource to the collector.
 */
package dashboard.service

import kotlinx.coroutines.flow.FlowCollector
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import kotlinx.coroutines.CoroutineScope
import viewmodel.Resource

class WalletFailureCoroutine(
    private val resource: Resource<Wallet>,
    private val throwable: Throwable,
    private val collector: FlowCollector<Resource<Wallet>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.error = throwable
        collector.emit(resource)
    }
}
