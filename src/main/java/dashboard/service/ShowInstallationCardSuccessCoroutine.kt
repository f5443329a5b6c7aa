/*
 * Suspend block that stores the install card response body on the shared resource and emits that
 * resource to the flow collector.
 */
package dashboard.service

import kotlinx.coroutines.flow.FlowCollector
import com.ixlevio.landing.dashboard.model.ShowInstallationCardResponseModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import viewmodel.Resource

class ShowInstallationCardSuccessCoroutine(
    private val resource: Resource<ShowInstallationCardResponseModel>,
    private val response: Response<ShowInstallationCardResponseModel>?,
    private val collector: FlowCollector<Resource<ShowInstallationCardResponseModel>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With a null response or an empty body, data becomes null and the resource is still
        // emitted.
        resource.data = response?.body()
        collector.emit(resource)
    }
}
