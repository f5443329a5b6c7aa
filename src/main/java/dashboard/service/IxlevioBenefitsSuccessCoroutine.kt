/*
 * Puts a benefits-card response body into a Resource and emits that instance to a flow collector.
 */
package dashboard.service

import kotlinx.coroutines.flow.FlowCollector
import com.ixlevio.landing.dashboard.model.DashboardIxlevioBenefitsCardResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import viewmodel.Resource

class IxlevioBenefitsSuccessCoroutine(
    private val resource: Resource<DashboardIxlevioBenefitsCardResponse>,
    private val response: Response<DashboardIxlevioBenefitsCardResponse>?,
    private val emit: FlowCollector<Resource<DashboardIxlevioBenefitsCardResponse>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null response or body sets data to null, replacing any earlier value, and is still
        // emitted.
        resource.data = response?.body()
        emit.emit(resource)
    }
}
