package dashboard.service

import kotlinx.coroutines.flow.FlowCollector
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import viewmodel.Resource

/**
 * The response is non-null here, but its body may still be null and is passed on unchanged.
 */
class WalletSuccessCoroutine(
    private val resource: Resource<Wallet>,
    private val response: Response<Wallet>,
    private val collector: FlowCollector<Resource<Wallet>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.data = response.body()
        collector.emit(resource)
    }
}
