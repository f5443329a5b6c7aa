package dashboard.service

import kotlinx.coroutines.flow.FlowCollector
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
    private val collector: FlowCollector<Resource<ShowInstallationCardResponseModel>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.error = throwable
        collector.emit(resource)
    }
}
