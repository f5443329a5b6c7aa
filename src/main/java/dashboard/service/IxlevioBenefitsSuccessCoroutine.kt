package dashboard.service

import bs.n_2
import com.ixlevio.landing.dashboard.model.DashboardIxlevioBenefitsCardResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import viewmodel.Resource

/**
 * The response may be null; then null data is stored and still emitted.
 */
class IxlevioBenefitsSuccessCoroutine(
    private val resource: Resource<DashboardIxlevioBenefitsCardResponse>,
    private val response: Response<DashboardIxlevioBenefitsCardResponse>?,
    private val emit: n_2<Resource<DashboardIxlevioBenefitsCardResponse>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.setData(response?.body())
        emit.c(resource)
    }
}
