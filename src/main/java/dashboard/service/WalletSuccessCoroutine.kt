package dashboard.service

import bs.n_2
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
    private val collector: n_2<Resource<Wallet>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.success(response.body())
        collector.c(resource)
    }
}
