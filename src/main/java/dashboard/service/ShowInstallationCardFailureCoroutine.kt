package dashboard.service

import bs.n_2
import com.ixlevio.landing.dashboard.model.ShowInstallationCardResponseModel
import kotlinx.coroutines.CoroutineScope
import viewmodel.Resource

/**
 * Marks the resource as failed, then hands it to the collector; the order makes sure collectors
 * never see the old state.
 */
class ShowInstallationCardFailureCoroutine(
    private val resource: Resource<ShowInstallationCardResponseModel>,
    private val throwable: Throwable,
    private val collector: n_2<Resource<ShowInstallationCardResponseModel>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.error(throwable)
        collector.c(resource)
    }
}
