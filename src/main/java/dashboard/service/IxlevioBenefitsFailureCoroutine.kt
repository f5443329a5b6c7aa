package dashboard.service

import kotlinx.coroutines.flow.FlowCollector
import com.ixlevio.landing.dashboard.model.DashboardIxlevioBenefitsCardResponse
import kotlinx.coroutines.CoroutineScope
import viewmodel.Resource

/**
 * Sets the error on the shared resource and emits it to the collector.
 */
class IxlevioBenefitsFailureCoroutine(
    private val resource: Resource<DashboardIxlevioBenefitsCardResponse>,
    private val throwable: Throwable,
    private val emit: FlowCollector<Resource<DashboardIxlevioBenefitsCardResponse>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.error = throwable
        emit.emit(resource)
    }
}
