/*
 * Records a failure on a banner-list Resource and emits that same instance to a flow collector; it
 * runs as a suspend function that ignores its scope argument.
 */
package dashboard.service

import app.landing.banner.BannerListResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import viewmodel.Resource

class BannersFailureCoroutine(
    private val resource: Resource<BannerListResponse>,
    private val throwable: Throwable,
    private val emit: FlowCollector<Resource<BannerListResponse>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.error = throwable
        emit.emit(resource)
    }
}
